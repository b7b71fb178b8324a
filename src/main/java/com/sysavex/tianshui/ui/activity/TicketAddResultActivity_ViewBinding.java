/*
 * Sends clicks on the imageView view to TicketAddResultActivity.onViewClicked, and unbind detaches
 * that listener. unbind works once and throws if called again.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class TicketAddResultActivity_ViewBinding implements Unbinder {
  public TicketAddResultActivity target;

  public View imageViewView;

  public TicketAddResultActivity_ViewBinding(final TicketAddResultActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without the imageView id fails while binding. It is kept
    // in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketAddResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imageViewView.setOnClickListener(null);
    imageViewView = null;
  }
}
