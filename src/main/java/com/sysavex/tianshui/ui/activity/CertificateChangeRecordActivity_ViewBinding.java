/*
 * Fills four view fields of the change-record activity and routes three clickable views to its two
 * handlers. The title view and a second view go to onViewClicked, and the time-select view goes to
 * onClick. unbind clears the activity's fields and all listeners, and may run only once.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class CertificateChangeRecordActivity_ViewBinding implements Unbinder {
  public CertificateChangeRecordActivity target;

  public View titleView;

  public View detailsView;

  public View timeSelectView;

  public CertificateChangeRecordActivity_ViewBinding(final CertificateChangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding; castView throws if that view is
    // not a TextView.
    view = Utils.findRequiredView(source, 2131300184, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, 2131300184, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and type-checks in one step; a missing or wrongly typed view
    // throws at bind time with the field named in the message.
    target.mRv = Utils.findRequiredViewAsType(source, 2131299436, "field 'mRv'", RecyclerView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.mImgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'mImgNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131300185, "method 'onViewClicked'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity's onClick acts only when the clicked id equals R.id.tv_time_select, so this
    // view's id has to be that value for a tap to open the dialog.
    view = Utils.findRequiredView(source, 2131300172, "method 'onClick'");
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can still be nulled after
    // this.target is cleared.
    CertificateChangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even though the activity
    // object lives on.
    target.mTvTitle = null;
    target.mRv = null;
    target.ll_list = null;
    target.mImgNo = null;

    titleView.setOnClickListener(null);
    titleView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
  }
}
