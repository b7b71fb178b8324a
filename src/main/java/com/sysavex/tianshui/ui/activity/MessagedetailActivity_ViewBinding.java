/*
 * Hooks the title's right text and the message detail text of MessagedetailActivity to its
 * onClick() through debounced listeners held in fields. unbind() removes both listeners and clears
 * the target, and may run only once.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class MessagedetailActivity_ViewBinding implements Unbinder {
  public MessagedetailActivity target;

  public View titleRightView;

  public View messageDetailView;

  /**
   * Both views call onClick().
   */
  public MessagedetailActivity_ViewBinding(final MessagedetailActivity target, View source) {
    this.target = target;

    View view;
    // Views are looked up in order, so if this required lookup throws, the second view never gets
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_detail, "method 'onClick'");
    messageDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed, not just the fields nulled, because each anonymous listener captures
    // the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    messageDetailView.setOnClickListener(null);
    messageDetailView = null;
  }
}
