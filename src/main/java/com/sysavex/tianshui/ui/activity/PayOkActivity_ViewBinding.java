/*
 * Binds PayOkActivity's views once its layout is inflated. The constructor puts each required view
 * into the activity's fields and sends clicks on the back title and the back-to-park row to
 * onViewClicked. unbind undoes all of this, and it can run only once. The two clickable views are
 * kept in fields only so that unbind can remove their listeners.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class PayOkActivity_ViewBinding implements Unbinder {

    public PayOkActivity target;
    public View viewTitle;
    public View viewBtnOk;

    public PayOkActivity_ViewBinding(PayOkActivity target, View view) {
        this.target = target;

        View view1;
        // Each lookup throws if the id is missing from the hierarchy or the view has a different
        // widget type, so a layout change fails at bind time instead of leaving a null field.
        target.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mLlRule = Utils.findRequiredViewAsType(view, R.id.ll_rule, "field 'mLlRule'", LinearLayout.class);
        target.mTvJifen = Utils.findRequiredViewAsType(view, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
        target.mLlInteg = Utils.findRequiredViewAsType(view, R.id.ll_integ, "field 'mLlInteg'", LinearLayout.class);
        view1 = Utils.findRequiredView(view, R.id.tv_activity_back, "method 'onViewClicked'");
        viewTitle = view1;
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not run onViewClicked twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_back_park, "method 'onViewClicked'");
        viewBtnOk = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayOkActivity target = this.target;
        // Clearing target first means a second unbind call fails this check and throws, so the
        // bindings are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMoney = null;
        target.mTvTime = null;
        target.mTvPayType = null;
        target.mTvContent = null;
        target.mLlRule = null;
        target.mTvJifen = null;
        target.mLlInteg = null;

        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
