/*
 * Collects the required child views of the activity_balance_charge layout into final fields so
 * callers can reach them directly. Either inflate overload creates the view tree and passes its
 * root to bind, or a caller passes an existing root to bind. bind finds each id in a fixed order
 * under that root, and the constructor only stores what bind found. The references are never
 * looked up again after construction.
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

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_balance_charge. The layout root must be a LinearLayout.
 */
public final class BalanceChargeBinding {
  /**
   * The root received by bind, cast to LinearLayout; getRoot returns this same object.
   */
  public final LinearLayout rootView;

  public final Button btnSubmit;

  public final ImageView imgBalance;

  public final ImageView imgWechat;

  public final ImageView imgYlPay;

  public final RelativeLayout rlBalance;

  public final RelativeLayout rlWechat;

  public final RelativeLayout rlYlPay;

  public final RecyclerView rvPrice;

  public final TextView tvActivity;

  public final TextView tvMoney;

  public final TextView tvReminder;

  /**
   * Stores the arguments without checks; only bind ensures that none of them is null.
   */
  public BalanceChargeBinding(LinearLayout rootView, Button btnSubmit, ImageView imgBalance,
      ImageView imgWechat, ImageView imgYlPay, RelativeLayout rlBalance, RelativeLayout rlWechat,
      RelativeLayout rlYlPay, RecyclerView rvPrice, TextView tvActivity, TextView tvMoney,
      TextView tvReminder) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBalance = imgBalance;
    this.imgWechat = imgWechat;
    this.imgYlPay = imgYlPay;
    this.rlBalance = rlBalance;
    this.rlWechat = rlWechat;
    this.rlYlPay = rlYlPay;
    this.rvPrice = rvPrice;
    this.tvActivity = tvActivity;
    this.tvMoney = tvMoney;
    this.tvReminder = tvReminder;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a container.
   */
  public static BalanceChargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BalanceChargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_balance_charge, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so a view with the right id but a different class
   * throws ClassCastException rather than the missing-view message.
   */
  public static BalanceChargeBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A null lookup breaks out of this block past the return, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_balance;
      ImageView imgBalance = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.img_yl_pay;
      ImageView imgYlPay = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgYlPay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_yl_pay;
      RelativeLayout rlYlPay = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (rlYlPay == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after all eleven lookups have succeeded.
      return new BalanceChargeBinding((LinearLayout) rootView, btnSubmit, imgBalance, imgWechat,
          imgYlPay, rlBalance, rlWechat, rlYlPay, rvPrice, tvActivity, tvMoney, tvReminder);
    }
    // Example: if rl_wechat is absent, id holds R.id.rl_wechat at the break, and the message ends
    // in "id/rl_wechat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
