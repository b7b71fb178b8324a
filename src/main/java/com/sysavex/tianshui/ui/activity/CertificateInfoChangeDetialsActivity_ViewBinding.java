/*
 * Binds the title bar's right text view so a debounced click calls
 * CertificateInfoChangeDetialsActivity.onViewClicked(); unbind() detaches it and may run only
 * once.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CertificateInfoChangeDetialsActivity_ViewBinding implements Unbinder {
  public CertificateInfoChangeDetialsActivity target;

  public View titleRightView;

  public CertificateInfoChangeDetialsActivity_ViewBinding(final CertificateInfoChangeDetialsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and nulled first, so a repeated unbind() throws here before reaching
    // titleRightView, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
