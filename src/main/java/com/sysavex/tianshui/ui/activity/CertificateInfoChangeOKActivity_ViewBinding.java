/*
 * Routes clicks on the back view to the activity's onViewClicked through a debounced listener, and
 * keeps the view so unbind, callable once, can remove that listener.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CertificateInfoChangeOKActivity_ViewBinding implements Unbinder {
  public CertificateInfoChangeOKActivity target;

  public View titleView;

  public CertificateInfoChangeOKActivity_ViewBinding(final CertificateInfoChangeOKActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws IllegalStateException before it dereferences the now-null
    // titleView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
