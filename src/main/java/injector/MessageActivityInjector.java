package injector;

import com.sysavex.tianshui.ui.activity.MessageActivity;

import app.adapter.MessageAdapter;
import app.presenter.MessageListPresenter;

import d6.a_2;

/** Injector for MessageActivity */
public final class MessageActivityInjector implements a_2<MessageActivity> {
  public static void injectPresenter(MessageActivity instance, MessageListPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(MessageActivity instance, MessageAdapter value) {
    instance.adapter = value;
  }
}
