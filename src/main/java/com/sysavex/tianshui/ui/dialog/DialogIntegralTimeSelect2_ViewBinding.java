/*
 * Wires the four views tv_one to tv_four of a DialogIntegralTimeSelect2 to its single onClick
 * method, passing the tapped view so onClick can tell them apart by id. The constructor looks up
 * each view in source, keeps it in a field and gives it a debouncing listener. unbind undoes all
 * of that, and it may run only once.
 */
package com.sysavex.tianshui.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class DialogIntegralTimeSelect2_ViewBinding implements Unbinder {
  public DialogIntegralTimeSelect2 target;

  public View viewTvOne;

  public View viewTvTwo;

  public View viewTvThree;

  public View viewTvFour;

  public DialogIntegralTimeSelect2_ViewBinding(final DialogIntegralTimeSelect2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_one is missing from source; the description string only names
    // the method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    viewTvOne = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onClick'");
    viewTvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "method 'onClick'");
    viewTvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogIntegralTimeSelect2 target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call fails
    // at once instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener holds the target, so clearing them stops the views from keeping the dialog
    // reachable after unbinding.
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
    viewTvFour.setOnClickListener(null);
    viewTvFour = null;
  }
}
