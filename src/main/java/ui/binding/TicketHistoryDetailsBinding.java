/*
 * Binds the eight views of a ticket history details screen whose root is a LinearLayout. inflate
 * produces the layout, optionally adds it to a parent, and passes the root to bind. bind fetches
 * each child in a fixed order and throws on the first missing one, naming its resource. Only after
 * that is the root cast, and the views are handed to the constructor, which just stores them.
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
 * Holds the views of R.layout.activity_get_ticket_history_detials.
 * The layout root must be a LinearLayout.
 */
public final class TicketHistoryDetailsBinding {
  public final LinearLayout rootView;

  /**
   * An ImageView here. The result screen binds an id of the same name as a Button, so each binding
   * casts to its own type.
   */
  public final ImageView btnBack;

  public final Button btnDetail;

  public final Button btnSend;

  public final LinearLayout llHistory;

  public final TextView tvCount;

  public final TextView tvEmail;

  public final TextView tvPhone;

  public final TextView tvState;

  public TicketHistoryDetailsBinding(LinearLayout rootView, ImageView btnBack, Button btnDetail,
      Button btnSend, LinearLayout llHistory, TextView tvCount, TextView tvEmail, TextView tvPhone,
      TextView tvState) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDetail = btnDetail;
    this.btnSend = btnSend;
    this.llHistory = llHistory;
    this.tvCount = tvCount;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is created detached, without parent layout params.
   */
  public static TicketHistoryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  public static TicketHistoryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_get_ticket_history_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketHistoryDetailsBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run btn_back, btn_detail, btn_send, ll_history, tv_count, tv_email, tv_phone,
    // tv_state. Each sets id first, so a break leaves it on the missing view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = (Button) ViewLookup.findChildView(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eight were found. A root of another type fails here by
      // ClassCastException.
      return new TicketHistoryDetailsBinding((LinearLayout) rootView, btnBack, btnDetail, btnSend,
          llHistory, tvCount, tvEmail, tvPhone, tvState);
    }
    // id is the failed lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
