/*
 * Binds the pay order screen: inflate builds the tree from R.layout.activity_pay_order and bind
 * looks up twenty-seven views by id, two buttons, five images, three linear and four relative
 * layouts, a PayPsdInputView and twelve text views, and stores them with the NestedScrollView
 * root. Lookups run in constructor order and the first view not found ends binding with a
 * NullPointerException naming its id; a found view of the wrong type fails its cast instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_pay_order. The layout root must be a NestedScrollView.
 */
public final class ActivityPayOrderBinding {
  /**
   * Returned by getRoot; bind casts the given root to NestedScrollView only after every child
   * lookup has passed.
   */
  public final NestedScrollView rootView;

  public final Button btnArrears;

  public final Button btnPay;

  public final ImageView ivAliCheck;

  public final ImageView ivBack;

  public final ImageView ivBalanceCheck;

  public final ImageView ivWxCheck;

  public final ImageView ivYlCheck;

  public final LinearLayout llCoupon;

  public final LinearLayout llTicketShop;

  public final LinearLayout llTime;

  /**
   * The only app-specific view type here; the pv_pwd2 view must be a PayPsdInputView or a subclass
   * of it.
   */
  public final PayPsdInputView pvPwd2;

  public final RelativeLayout rlAliPay;

  public final RelativeLayout rlBalancePay;

  public final RelativeLayout rlWxPay;

  public final RelativeLayout rlYlPay;

  public final TextView tvCarNum;

  public final TextView tvContent;

  public final TextView tvDiscout;

  public final TextView tvFee;

  public final TextView tvFeeFount;

  public final TextView tvFeeShop;

  public final TextView tvInTime;

  public final TextView tvOutTime;

  public final TextView tvParkName;

  public final TextView tvStay;

  public final TextView tvTime;

  public final TextView tvTitle2;

  /**
   * Takes the root plus twenty-seven views in the order bind finds them; bind passes arguments by
   * position, so reordering parameters of the same type compiles but binds the wrong views.
   */
  public ActivityPayOrderBinding(NestedScrollView rootView, Button btnArrears, Button btnPay,
      ImageView ivAliCheck, ImageView ivBack, ImageView ivBalanceCheck, ImageView ivWxCheck,
      ImageView ivYlCheck, LinearLayout llCoupon, LinearLayout llTicketShop, LinearLayout llTime,
      PayPsdInputView pvPwd2, RelativeLayout rlAliPay, RelativeLayout rlBalancePay,
      RelativeLayout rlWxPay, RelativeLayout rlYlPay, TextView tvCarNum, TextView tvContent,
      TextView tvDiscout, TextView tvFee, TextView tvFeeFount, TextView tvFeeShop,
      TextView tvInTime, TextView tvOutTime, TextView tvParkName, TextView tvStay, TextView tvTime,
      TextView tvTitle2) {
    this.rootView = rootView;
    this.btnArrears = btnArrears;
    this.btnPay = btnPay;
    this.ivAliCheck = ivAliCheck;
    this.ivBack = ivBack;
    this.ivBalanceCheck = ivBalanceCheck;
    this.ivWxCheck = ivWxCheck;
    this.ivYlCheck = ivYlCheck;
    this.llCoupon = llCoupon;
    this.llTicketShop = llTicketShop;
    this.llTime = llTime;
    this.pvPwd2 = pvPwd2;
    this.rlAliPay = rlAliPay;
    this.rlBalancePay = rlBalancePay;
    this.rlWxPay = rlWxPay;
    this.rlYlPay = rlYlPay;
    this.tvCarNum = tvCarNum;
    this.tvContent = tvContent;
    this.tvDiscout = tvDiscout;
    this.tvFee = tvFee;
    this.tvFeeFount = tvFeeFount;
    this.tvFeeShop = tvFeeShop;
    this.tvInTime = tvInTime;
    this.tvOutTime = tvOutTime;
    this.tvParkName = tvParkName;
    this.tvStay = tvStay;
    this.tvTime = tvTime;
    this.tvTitle2 = tvTitle2;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityPayOrderBinding inflate(LayoutInflater inflater) {
    // Creates the tree with no parent, so its root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityPayOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a caller passing attachToParent true must also pass a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPayOrderBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The label gives every lookup one exit: a break skips the return and lands on the throw with
    // id unchanged.
    missingId: {
      // First of twenty-seven lookups, so a layout lacking every view reports btn_arrears.
      id = R.id.btn_arrears;
      Button btnArrears = (Button) ViewLookup.findChildView(rootView, id);
      if (btnArrears == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = (Button) ViewLookup.findChildView(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_balance_check;
      ImageView ivBalanceCheck = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivBalanceCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.iv_yl_check;
      ImageView ivYlCheck = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivYlCheck == null) {
        break missingId;
      }

      // Lookups switch type by group, images first and then layouts; with ll_coupon missing, id is
      // R.id.ll_coupon when the block exits.
      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_ticket_shop;
      LinearLayout llTicketShop = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llTicketShop == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pv_pwd2;
      // A found view of another class fails this cast with ClassCastException before the null
      // check runs.
      PayPsdInputView pvPwd2 = (PayPsdInputView) ViewLookup.findChildView(rootView, id);
      if (pvPwd2 == null) {
        break missingId;
      }

      // The four relative layouts follow the input view; if rl_wx_pay alone is absent, thirteen
      // lookups pass before the break.
      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_balance_pay;
      RelativeLayout rlBalancePay = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlBalancePay == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.rl_yl_pay;
      RelativeLayout rlYlPay = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlYlPay == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      // tv_content comes before tv_time, so with both missing the message names tv_content.
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_discout;
      TextView tvDiscout = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvDiscout == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // Ids are matched exactly as spelled, such as tv_fee_fount and tv_discout; a layout using
      // another spelling triggers the missing-view error.
      id = R.id.tv_fee_fount;
      TextView tvFeeFount = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvFeeFount == null) {
        break missingId;
      }

      id = R.id.tv_fee_shop;
      TextView tvFeeShop = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvFeeShop == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView tvParkName = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkName == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      // tv_time is the second-to-last check; when only it is missing, twenty-five lookups have
      // passed.
      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; after it only the root cast in the return can fail.
      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Argument order matches the constructor; the root cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new ActivityPayOrderBinding((NestedScrollView) rootView, btnArrears, btnPay,
          ivAliCheck, ivBack, ivBalanceCheck, ivWxCheck, ivYlCheck, llCoupon, llTicketShop, llTime,
          pvPwd2, rlAliPay, rlBalancePay, rlWxPay, rlYlPay, tvCarNum, tvContent, tvDiscout, tvFee,
          tvFeeFount, tvFeeShop, tvInTime, tvOutTime, tvParkName, tvStay, tvTime, tvTitle2);
    }
    // Only reached through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // bind thus either returns a binding with all twenty-seven views set or throws; it never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
