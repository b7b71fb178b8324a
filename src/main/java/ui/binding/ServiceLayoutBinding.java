/*
 * Binds the fifteen views of a service screen whose root is itself the SwipeRefreshLayout. The
 * inflate overloads create the layout, optionally add it to a parent, then hand the root to bind.
 * bind looks up each child in a fixed order and fills the refresh-layout field from the root, with
 * no lookup. Any absent child ends the lookups with a NullPointerException naming that id. The
 * constructor only stores its arguments.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavex.tianshui.R;
import com.youth.banner.Banner;

import views.ViewLookup;

/**
 * Holds the views of R.layout.frg_service_new. The layout root must be a SwipeRefreshLayout.
 */
public final class ServiceLayoutBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the root. A root of any other type fails with a
   * ClassCastException rather than the missing-view message.
   */
  public final SwipeRefreshLayout rootView;

  public final TextView btnBalanceCharge;

  public final TextView btnBalanceDetails;

  public final TextView btnBus;

  public final TextView btnCarManager;

  public final TextView btnGasStation;

  public final TextView btnGetTicket;

  public final TextView btnInactiveEntry;

  public final TextView btnInactiveService;

  public final TextView btnParkRecord;

  public final TextView btnTempPay;

  public final Banner convenientBanner;

  /**
   * The same object as rootView, not a separate child found by id.
   */
  public final SwipeRefreshLayout idSwipeLy;

  public final ImageView imgNotice;

  public final LinearLayout llRoot;

  public final TextView tvMoneyService;

  public ServiceLayoutBinding(SwipeRefreshLayout rootView, TextView btnBalanceCharge,
      TextView btnBalanceDetails, TextView btnBus, TextView btnCarManager, TextView btnGasStation,
      TextView btnGetTicket, TextView btnInactiveEntry, TextView btnInactiveService,
      TextView btnParkRecord, TextView btnTempPay, Banner convenientBanner,
      SwipeRefreshLayout idSwipeLy, ImageView imgNotice, LinearLayout llRoot,
      TextView tvMoneyService) {
    this.rootView = rootView;
    this.btnBalanceCharge = btnBalanceCharge;
    this.btnBalanceDetails = btnBalanceDetails;
    this.btnBus = btnBus;
    this.btnCarManager = btnCarManager;
    this.btnGasStation = btnGasStation;
    this.btnGetTicket = btnGetTicket;
    this.btnInactiveEntry = btnInactiveEntry;
    this.btnInactiveService = btnInactiveService;
    this.btnParkRecord = btnParkRecord;
    this.btnTempPay = btnTempPay;
    this.convenientBanner = convenientBanner;
    this.idSwipeLy = idSwipeLy;
    this.imgNotice = imgNotice;
    this.llRoot = llRoot;
    this.tvMoneyService = tvMoneyService;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  public static ServiceLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.frg_service_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceLayoutBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Eleven child lookups run before the root cast and three after. A missing view in the first
    // group is reported before the root type is ever checked.
    missingId: {
      id = R.id.btn_balance_charge;
      TextView btnBalanceCharge = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnBalanceCharge == null) {
        break missingId;
      }

      id = R.id.btn_balance_details;
      TextView btnBalanceDetails = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnBalanceDetails == null) {
        break missingId;
      }

      id = R.id.btn_bus;
      TextView btnBus = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnBus == null) {
        break missingId;
      }

      id = R.id.btn_car_manager;
      TextView btnCarManager = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnCarManager == null) {
        break missingId;
      }

      id = R.id.btn_gas_station;
      TextView btnGasStation = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGasStation == null) {
        break missingId;
      }

      id = R.id.btn_get_ticket;
      TextView btnGetTicket = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGetTicket == null) {
        break missingId;
      }

      id = R.id.btn_inactive_entry;
      TextView btnInactiveEntry = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnInactiveEntry == null) {
        break missingId;
      }

      id = R.id.btn_inactive_service;
      TextView btnInactiveService = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnInactiveService == null) {
        break missingId;
      }

      id = R.id.btn_park_record;
      TextView btnParkRecord = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnParkRecord == null) {
        break missingId;
      }

      id = R.id.btn_temp_pay;
      TextView btnTempPay = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnTempPay == null) {
        break missingId;
      }

      id = R.id.convenient_banner;
      Banner convenientBanner = (Banner) ViewLookup.findChildView(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. It fails only by
      // ClassCastException.
      SwipeRefreshLayout idSwipeLy = (SwipeRefreshLayout) rootView;

      id = R.id.img_notice;
      ImageView imgNotice = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_money_service;
      TextView tvMoneyService = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvMoneyService == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts yield the same object as
      // idSwipeLy.
      return new ServiceLayoutBinding((SwipeRefreshLayout) rootView, btnBalanceCharge,
          btnBalanceDetails, btnBus, btnCarManager, btnGasStation, btnGetTicket, btnInactiveEntry,
          btnInactiveService, btnParkRecord, btnTempPay, convenientBanner, idSwipeLy, imgNotice,
          llRoot, tvMoneyService);
    }
    // id still holds the last id tried. That is the missing view, because each step sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
