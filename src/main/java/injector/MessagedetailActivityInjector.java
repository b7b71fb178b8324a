package injector;

import com.sysavex.tianshui.ui.activity.MessagedetailActivity;

import app.adapter.DetailAdapter;
import app.presenter.MessageDetailPresenter;

import d6.a_2;

/** Injector for MessagedetailActivity */
public final class MessagedetailActivityInjector implements a_2<MessagedetailActivity> {
  public static void injectPresenter(MessagedetailActivity instance, MessageDetailPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(MessagedetailActivity instance, DetailAdapter value) {
    instance.adapter = value;
  }
}
