/*
 * Collects the required child views of the fragment_near_by_map_new layout, including a map view,
 * into final fields so callers can use them directly. Either inflate overload creates the tree and
 * passes its root to bind, or a caller passes an existing root to bind. bind looks up twenty-five
 * ids in a fixed order and casts each to its field type, and the constructor only stores the
 * results. Nothing is looked up again, so the fields always refer to the views present when bind
 * ran.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sysavex.tianshui.R;
import com.baidu.mapapi.map.MapView;

import views.ViewLookup;

/**
 * Holds the views of R.layout.fragment_near_by_map_new. The layout root must be a LinearLayout.
 */
public final class NearByMapBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot returns this same reference.
   */
  public final LinearLayout rootView;

  public final TextView btnAbduction;

  public final TextView btnDetail;

  public final ImageView btnLocate;

  public final TextView btnNavi;

  public final TextView btnParkList;

  public final ImageView btnScan;

  public final TextView countOrder;

  public final CardView cvDetials;

  public final ImageView ivActivity;

  public final ImageView ivParkType;

  public final ImageView ivTraffic;

  public final LinearLayout ivTrafficToggle;

  public final LinearLayout llActivity;

  public final LinearLayout llCarList;

  public final LinearLayout llOrder;

  public final LinearLayout llPayBack;

  /**
   * Typed as MapView from the imported com.baidu.mapapi.map package, so the layout must declare
   * that class under map_main or the cast in bind fails.
   */
  public final MapView mapMain;

  public final TextView tvNotice;

  public final TextView tvParkAdd;

  public final TextView tvParkDis;

  public final TextView tvParkLeft;

  public final TextView tvParkLeft2;

  public final TextView tvParkName;

  public final TextView tvParkType;

  public final TextView tvSearch;

  /**
   * Assigns all twenty-six arguments as given; nothing checks for null here, and only bind
   * guarantees that every field is set.
   */
  public NearByMapBinding(LinearLayout rootView, TextView btnAbduction, TextView btnDetail,
      ImageView btnLocate, TextView btnNavi, TextView btnParkList, ImageView btnScan,
      TextView countOrder, CardView cvDetials, ImageView ivActivity, ImageView ivParkType,
      ImageView ivTraffic, LinearLayout ivTrafficToggle, LinearLayout llActivity,
      LinearLayout llCarList, LinearLayout llOrder, LinearLayout llPayBack, MapView mapMain,
      TextView tvNotice, TextView tvParkAdd, TextView tvParkDis, TextView tvParkLeft,
      TextView tvParkLeft2, TextView tvParkName, TextView tvParkType, TextView tvSearch) {
    this.rootView = rootView;
    this.btnAbduction = btnAbduction;
    this.btnDetail = btnDetail;
    this.btnLocate = btnLocate;
    this.btnNavi = btnNavi;
    this.btnParkList = btnParkList;
    this.btnScan = btnScan;
    this.countOrder = countOrder;
    this.cvDetials = cvDetials;
    this.ivActivity = ivActivity;
    this.ivParkType = ivParkType;
    this.ivTraffic = ivTraffic;
    this.ivTrafficToggle = ivTrafficToggle;
    this.llActivity = llActivity;
    this.llCarList = llCarList;
    this.llOrder = llOrder;
    this.llPayBack = llPayBack;
    this.mapMain = mapMain;
    this.tvNotice = tvNotice;
    this.tvParkAdd = tvParkAdd;
    this.tvParkDis = tvParkDis;
    this.tvParkLeft = tvParkLeft;
    this.tvParkLeft2 = tvParkLeft2;
    this.tvParkName = tvParkName;
    this.tvParkType = tvParkType;
    this.tvSearch = tvSearch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and has no layout params
   * from a parent.
   */
  public static NearByMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  public static NearByMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; a non-null parent
    // still provides that root's layout params.
    View root = inflater.inflate(R.layout.fragment_near_by_map_new, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field type; a view that has the right id but a different
   * class throws ClassCastException, not the missing-view message.
   */
  public static NearByMapBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A null lookup breaks out of this block past the return; the label and the later String share
    // the name missingId, which Java allows.
    missingId: {
      // id is assigned before every lookup so that after a break it names the view that failed.
      id = R.id.btn_abduction;
      TextView btnAbduction = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnAbduction == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      ImageView btnLocate = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      TextView btnNavi = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btn_park_list;
      TextView btnParkList = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnParkList == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.count_order;
      TextView countOrder = (TextView) ViewLookup.findChildView(rootView, id);
      if (countOrder == null) {
        break missingId;
      }

      id = R.id.cv_detials;
      CardView cvDetials = (CardView) ViewLookup.findChildView(rootView, id);
      if (cvDetials == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_park_type;
      ImageView ivParkType = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivParkType == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.iv_traffic_toggle;
      LinearLayout ivTrafficToggle = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (ivTrafficToggle == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_car_list;
      LinearLayout llCarList = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCarList == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_pay_back;
      LinearLayout llPayBack = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPayBack == null) {
        break missingId;
      }

      id = R.id.map_main;
      // A null result stops binding before any text views after map_main are looked up.
      MapView mapMain = (MapView) ViewLookup.findChildView(rootView, id);
      if (mapMain == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_park_add;
      TextView tvParkAdd = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkAdd == null) {
        break missingId;
      }

      id = R.id.tv_park_dis;
      TextView tvParkDis = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkDis == null) {
        break missingId;
      }

      id = R.id.tv_park_left;
      TextView tvParkLeft = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkLeft == null) {
        break missingId;
      }

      id = R.id.tv_park_left2;
      TextView tvParkLeft2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView tvParkName = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkName == null) {
        break missingId;
      }

      id = R.id.tv_park_type;
      TextView tvParkType = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvParkType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the root must be a LinearLayout, or
      // ClassCastException is thrown.
      return new NearByMapBinding((LinearLayout) rootView, btnAbduction, btnDetail, btnLocate,
          btnNavi, btnParkList, btnScan, countOrder, cvDetials, ivActivity, ivParkType, ivTraffic,
          ivTrafficToggle, llActivity, llCarList, llOrder, llPayBack, mapMain, tvNotice, tvParkAdd,
          tvParkDis, tvParkLeft, tvParkLeft2, tvParkName, tvParkType, tvSearch);
    }
    // Example: if tv_park_left2 is absent, the lookups through tv_park_left succeed, id holds
    // R.id.tv_park_left2, and the message ends in "id/tv_park_left2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
