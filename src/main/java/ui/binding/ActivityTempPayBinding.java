/*
 * Gathers the required child views of the activity_temp_pay layout into one object whose final
 * fields callers use instead of repeated lookups. Both inflate overloads create the view tree and
 * then hand its root to bind, while a caller that already has the tree calls bind directly. bind
 * searches for each id under the root in a fixed order and passes the results to the constructor,
 * which only stores them. The fields are set once and never refreshed, so they always refer to the
 * views that existed when bind ran.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_temp_pay. The layout root must be a NestedScrollView.
 */
public final class ActivityTempPayBinding {
  /**
   * The same object that bind received, cast to NestedScrollView; getRoot hands it back so the
   * caller can attach or display the tree.
   */
  public final NestedScrollView rootView;

  public final TextView btnCloseKeyboard;

  public final Button btnSearch;

  public final LinearLayout carList;

  public final CheckBox cbNewEnergy;

  public final LinearLayout imgAd;

  public final LinearLayout lineNum6;

  public final LinearLayout llHistory;

  public final LinearLayout llPlateInput;

  public final GridView mRecycle;

  public final RecyclerView rvCar;

  public final TextView tvNum1;

  public final TextView tvNum2;

  public final TextView tvNum3;

  public final TextView tvNum4;

  public final TextView tvNum5;

  public final TextView tvNum6;

  public final TextView tvOne;

  public final TextView tvProvince;

  public final TextView tvProvinceType;

  public final TextView tvTwo;

  /**
   * Stores every argument as given, with no checks; only bind guarantees that none is null, so
   * calling this constructor directly with a null argument leaves that field null.
   */
  public ActivityTempPayBinding(NestedScrollView rootView, TextView btnCloseKeyboard,
      Button btnSearch, LinearLayout carList, CheckBox cbNewEnergy, LinearLayout imgAd,
      LinearLayout lineNum6, LinearLayout llHistory, LinearLayout llPlateInput, GridView mRecycle,
      RecyclerView rvCar, TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4,
      TextView tvNum5, TextView tvNum6, TextView tvOne, TextView tvProvince,
      TextView tvProvinceType, TextView tvTwo) {
    this.rootView = rootView;
    this.btnCloseKeyboard = btnCloseKeyboard;
    this.btnSearch = btnSearch;
    this.carList = carList;
    this.cbNewEnergy = cbNewEnergy;
    this.imgAd = imgAd;
    this.lineNum6 = lineNum6;
    this.llHistory = llHistory;
    this.llPlateInput = llPlateInput;
    this.mRecycle = mRecycle;
    this.rvCar = rvCar;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvOne = tvOne;
    this.tvProvince = tvProvince;
    this.tvProvinceType = tvProvinceType;
    this.tvTwo = tvTwo;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  public static ActivityTempPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise the addView call below
   * fails with a NullPointerException.
   */
  public static ActivityTempPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_temp_pay, parent, false);
    // Attaching is done by hand after inflation rather than by the inflater, so the returned root
    // is always the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field's type; a view that has the right id but another class
   * fails with ClassCastException instead of the missing-view message.
   */
  public static ActivityTempPayBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the throw
    // below; the label and the later local String are both named missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id whose view was not
      // found.
      id = R.id.btn_close_keyboard;
      TextView btnCloseKeyboard = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnCloseKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.car_list;
      LinearLayout carList = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.cb_new_energy;
      CheckBox cbNewEnergy = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbNewEnergy == null) {
        break missingId;
      }

      id = R.id.img_ad;
      LinearLayout imgAd = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.line_num6;
      LinearLayout lineNum6 = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (lineNum6 == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_plate_input;
      LinearLayout llPlateInput = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPlateInput == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      GridView mRecycle = (GridView) ViewLookup.findChildView(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      TextView tvNum5 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      TextView tvNum6 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_type;
      TextView tvProvinceType = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvProvinceType == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast of rootView throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityTempPayBinding((NestedScrollView) rootView, btnCloseKeyboard, btnSearch,
          carList, cbNewEnergy, imgAd, lineNum6, llHistory, llPlateInput, mRecycle, rvCar, tvNum1,
          tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvOne, tvProvince, tvProvinceType, tvTwo);
    }
    // Example: if tv_num3 is absent, the lookups succeed up to tv_num2, id holds R.id.tv_num3, and
    // getResourceName produces the full name, so the message ends in "id/tv_num3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
