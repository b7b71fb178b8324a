/*
 * Two static setters give MessagedetailActivity its MessageDetailPresenter and DetailAdapter by
 * direct field writes. The calls are independent, so any order works.
 */
package injector;

import com.sysavex.tianshui.ui.activity.MessagedetailActivity;

import app.adapter.DetailAdapter;
import app.presenter.MessageDetailPresenter;

/** Injector for MessagedetailActivity */
public final class MessagedetailActivityInjector implements MembersInjector<MessagedetailActivity> {
  public static void injectPresenter(MessagedetailActivity instance, MessageDetailPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(MessagedetailActivity instance, DetailAdapter value) {
    instance.adapter = value;
  }
}
