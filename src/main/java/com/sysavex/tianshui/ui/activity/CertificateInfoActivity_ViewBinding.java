/*
 * Routes clicks on the back, up, down and commit views to the activity's onViewClicked through
 * debounced listeners. It keeps each view only so that unbind, allowed once, can detach the
 * listeners. No view fields are set on the activity; this class only wires the listeners.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CertificateInfoActivity_ViewBinding implements Unbinder {
  public CertificateInfoActivity target;

  public View titleView;

  public View upView;

  public View downView;

  public View actionView;

  public CertificateInfoActivity_ViewBinding(final CertificateInfoActivity target, View source) {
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
    // Up and down share the one handler with the others, so onViewClicked has to branch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.img_up, "method 'onViewClicked'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleView.setOnClickListener(null);
    titleView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
