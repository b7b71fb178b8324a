/*
 * Binds the shop-card layout under a LinearLayout root and keeps two buttons and one text field.
 * bind checks that six child views exist, but the binding exposes only some of them. inflate
 * builds the layout and delegates to bind, which either returns the finished binding or throws
 * naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class ShopCardBinding {
  public final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnLook;

  public final EditText et;

  public final EditText edtCardNbr;

  /**
   * rootLayout, imgScan, llRule and tvTitle are accepted but not stored; bind passes the same
   * object for rootLayout as for rootView. edtCardNbr is set to the same EditText as et, so both
   * fields edit one view.
   */
  public ShopCardBinding(LinearLayout rootView, LinearLayout rootLayout, Button btnBack,
      Button btnLook, EditText et, ImageView imgScan,
      LinearLayout llRule, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLook = btnLook;
    this.et = et;
    this.edtCardNbr = et;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShopCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShopCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopCardBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child can be reported; the other bindings here cast at
    // the end instead.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The button found under btn_submit is stored as btnBack.
      Button btnBack = (Button) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_look;
      Button btnLook = (Button) ViewLookup.findChildView(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = (EditText) ViewLookup.findChildView(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.imgScan;
      // imgScan, llRule and tvTitle must each exist for bind to succeed, even though the binding
      // does not keep them.
      ImageView imgScan = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The one cast root object fills both the rootView and rootLayout parameters.
      return new ShopCardBinding(rootLayout, rootLayout, btnBack, btnLook, et, imgScan, llRule,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
