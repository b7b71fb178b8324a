/*
 * ButterKnife binder for ParkRecordActivity: the constructor finds the RecyclerView and the hint
 * TextView in the source view and stores them on the activity. unbind clears both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class ParkRecordActivity_ViewBinding implements Unbinder {
  public ParkRecordActivity target;

  public ParkRecordActivity_ViewBinding(ParkRecordActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.tv_content = null;
  }
}
