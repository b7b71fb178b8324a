/*
 * Connects the title's right text and the second-handle-card text of SetLoginPsdForOldUserActivity
 * to the activity's onClick() with debounced listeners. The fields keep both views so unbind() can
 * strip the listeners and drop the references.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class SetLoginPsdForOldUserActivity_ViewBinding implements Unbinder {
  public SetLoginPsdForOldUserActivity target;

  public View titleRightView;

  public View secondHandleCardView;

  /**
   * Both views call onClick(); a missing id throws IllegalStateException while binding.
   */
  public SetLoginPsdForOldUserActivity_ViewBinding(final SetLoginPsdForOldUserActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same argument-less onClick(), so the activity cannot tell from the
        // call which of the two was tapped.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_handle_card, "method 'onClick'");
    secondHandleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before the already-null view fields would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    secondHandleCardView.setOnClickListener(null);
    secondHandleCardView = null;
  }
}
