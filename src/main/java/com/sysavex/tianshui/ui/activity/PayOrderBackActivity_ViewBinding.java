/*
 * Binds the payment screen of PayOrderBackActivity. Seventeen views go into the activity's fields:
 * the list, the account, fee and balance texts, the four payment-method rows with their icons, and
 * a ChargeInputView. Five views send clicks to a single onClick. The pay button and the WeChat,
 * yl, aliPay and balance rows are both fields and click sources. The binding keeps its own
 * references to those five so unbind can clear the activity's fields first and then detach each
 * listener. unbind throws if called twice.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sysavex.tianshui.ui.view.ChargeInputView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class PayOrderBackActivity_ViewBinding implements Unbinder {
  public PayOrderBackActivity target;

  /**
   * These five hold the same view objects as the matching target fields, retained here because the
   * target fields are nulled before the listeners are removed.
   */
  public View viewBtnPay;

  public View viewRlWeChatPay;

  public View viewRlYlPay;

  public View viewRlAliPayPay;

  public View viewRlBalancePay;

  public PayOrderBackActivity_ViewBinding(final PayOrderBackActivity target, View source) {
    this.target = target;

    // Reused for each click lookup below; only its assignment to a named field keeps each view
    // reachable for unbind.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.rl_weChat_pay = Utils.findRequiredViewAsType(source, R.id.rl_weChat_pay, "field 'rl_weChat_pay'", RelativeLayout.class);
    target.rl_yl_pay = Utils.findRequiredViewAsType(source, R.id.rl_yl_pay, "field 'rl_yl_pay'", RelativeLayout.class);
    target.rl_aliPay_pay = Utils.findRequiredViewAsType(source, R.id.rl_aliPay_pay, "field 'rl_aliPay_pay'", RelativeLayout.class);
    // A required ChargeInputView; the layout must declare that exact type under pv_pwd or the
    // typed lookup throws.
    target.pv_pwd = Utils.findRequiredViewAsType(source, R.id.pv_pwd, "field 'pv_pwd'", ChargeInputView.class);
    // Field names do not always follow the ids: tv_title fills mTvTitle, tv_title2 fills mTvTitle2
    // and iv_aliPay fills iv_ali_pay.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.iv_weChat = Utils.findRequiredViewAsType(source, R.id.iv_weChat, "field 'iv_weChat'", ImageView.class);
    target.iv_yl = Utils.findRequiredViewAsType(source, R.id.iv_yl, "field 'iv_yl'", ImageView.class);
    // balanceimg and iv_balance are two distinct ImageViews with separate ids.
    target.balanceimg = Utils.findRequiredViewAsType(source, R.id.balanceimg, "field 'balanceimg'", ImageView.class);
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'iv_ali_pay'", ImageView.class);
    target.rl_balance_pay = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay, "field 'rl_balance_pay'", RelativeLayout.class);
    target.iv_balance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    // All five listeners call the same onClick, so the passed view is what tells a pay tap from a
    // method choice. The debouncing wrapper drops a click that follows another before the main
    // thread re-enables clicks, so a quick double tap on pay reaches onClick once.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChat_pay, "method 'onClick'");
    viewRlWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yl_pay, "method 'onClick'");
    viewRlYlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay_pay, "method 'onClick'");
    viewRlAliPayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "method 'onClick'");
    viewRlBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_account = null;
    target.tv_fee = null;
    target.tv_balance = null;
    target.btn_pay = null;
    target.rl_weChat_pay = null;
    target.rl_yl_pay = null;
    target.rl_aliPay_pay = null;
    target.pv_pwd = null;
    target.mTvTitle = null;
    target.mTvTitle2 = null;
    target.iv_weChat = null;
    target.iv_yl = null;
    target.balanceimg = null;
    target.iv_ali_pay = null;
    target.rl_balance_pay = null;
    target.iv_balance = null;

    // Listeners go last, after the target fields, since these references are the only ones still
    // set at this point.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRlWeChatPay.setOnClickListener(null);
    viewRlWeChatPay = null;
    viewRlYlPay.setOnClickListener(null);
    viewRlYlPay = null;
    viewRlAliPayPay.setOnClickListener(null);
    viewRlAliPayPay = null;
    viewRlBalancePay.setOnClickListener(null);
    viewRlBalancePay = null;
  }
}
