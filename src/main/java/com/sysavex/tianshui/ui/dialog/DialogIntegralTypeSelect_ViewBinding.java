/*
 * Connects the six views tv_one to tv_six of a DialogIntegralTypeSelect to its onClick(View)
 * method, so one handler serves all six and decides by the view's id. The constructor looks up
 * each view in order, stores it and sets a debouncing listener that forwards the tapped view.
 * unbind must follow at most once: it removes every listener, nulls every field and throws if the
 * bindings are already cleared.
 */
package com.sysavex.tianshui.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class DialogIntegralTypeSelect_ViewBinding implements Unbinder {
  public DialogIntegralTypeSelect target;

  public View viewTvOne;

  public View viewTvTwo;

  public View viewTvThree;

  public View viewTvFour;

  public View viewTvFive;

  public View viewTvSix;

  public DialogIntegralTypeSelect_ViewBinding(final DialogIntegralTypeSelect target, View source) {
    this.target = target;

    View view;
    // Throws if tv_one is not in source, so the layout must contain all six ids or binding fails
    // at the first missing one.
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    viewTvOne = view;
    // The debouncing listener blocks a second click while one is still being handled, so two quick
    // taps on different options produce only one onClick.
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
    // The fifth and sixth options follow the same pattern; adding an option means a new field, a
    // lookup here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.tv_five, "method 'onClick'");
    viewTvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "method 'onClick'");
    viewTvSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogIntegralTypeSelect target = this.target;
    // target is nulled only by unbind, so finding it null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the six views loses its listener and its field reference, so neither the dialog nor
    // the views are held by this object afterwards.
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewTvThree.setOnClickListener(null);
    viewTvThree = null;
    viewTvFour.setOnClickListener(null);
    viewTvFour = null;
    viewTvFive.setOnClickListener(null);
    viewTvFive = null;
    viewTvSix.setOnClickListener(null);
    viewTvSix = null;
  }
}
