/*
 * Two static setters give MessageActivity its MessageListPresenter and MessageAdapter by direct
 * field writes, independent of call order.
 */
package injector;

import com.sysavex.tianshui.ui.activity.MessageActivity;

import app.adapter.MessageAdapter;
import app.presenter.MessageListPresenter;

/** Injector for MessageActivity */
public final class MessageActivityInjector implements MembersInjector<MessageActivity> {
  public static void injectPresenter(MessageActivity instance, MessageListPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(MessageActivity instance, MessageAdapter value) {
    instance.adapter = value;
  }
}
