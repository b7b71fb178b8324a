/*
 * Binds the nine views of a ticket result screen whose root is a LinearLayout. inflate builds the
 * layout and passes its root to bind, optionally adding it to a parent first. bind fetches each
 * view by id in a fixed order and throws on the first one that is absent. Only after all are found
 * is the root cast to LinearLayout, so a wrong root type shows up as a ClassCastException, not a
 * missing-view message.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_get_ticket_history_result.
 * The layout root must be a LinearLayout.
 */
public final class TicketAddResultBinding {
  /**
   * Holds the cast root, so getRoot returns a LinearLayout without callers needing to cast.
   */
  public final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnHistory;

  public final ImageView ivStatus;

  public final TextView tvContent;

  public final TextView tvEmail;

  public final TextView tvMoney;

  public final TextView tvName;

  public final TextView tvTaxid;

  public final TextView tvTitle2;

  public TicketAddResultBinding(LinearLayout rootView, Button btnBack, Button btnHistory,
      ImageView ivStatus, TextView tvContent, TextView tvEmail, TextView tvMoney, TextView tvName,
      TextView tvTaxid, TextView tvTitle2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.ivStatus = ivStatus;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTaxid = tvTaxid;
    this.tvTitle2 = tvTitle2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, not attached. The root keeps whatever layout params inflation gives it without one.
   */
  public static TicketAddResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, and the root is added to it after
   * inflation.
   */
  public static TicketAddResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned View is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_get_ticket_history_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketAddResultBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run btn_back, btn_history, iv_status, tv_content, tv_email, tv_money, tv_name,
    // tv_taxid, tv_title2. A break leaves id on the first view that was not found.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = (Button) ViewLookup.findChildView(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_taxid;
      TextView tvTaxid = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTaxid == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast is the one type check made on
      // the root.
      return new TicketAddResultBinding((LinearLayout) rootView, btnBack, btnHistory, ivStatus,
          tvContent, tvEmail, tvMoney, tvName, tvTaxid, tvTitle2);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
