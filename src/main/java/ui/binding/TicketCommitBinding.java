/*
 * Binds the seven views of a ticket commit dialog whose root is a LinearLayout. Either inflate
 * overload builds the layout and optionally adds it to a parent before bind runs. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first absent one. The
 * constructor only stores its arguments.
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
 * Holds the views of R.layout.dialog_ticket_commit. The layout root must be a LinearLayout.
 */
public final class TicketCommitBinding {
  public final LinearLayout rootView;

  /**
   * A close control typed as ImageView, not as a button class.
   */
  public final ImageView btnClose;

  public final Button btnCommit;

  public final LinearLayout llCount;

  public final TextView tvCount;

  public final TextView tvMoney;

  public final TextView tvName;

  public final TextView tvType;

  public TicketCommitBinding(LinearLayout rootView, ImageView btnClose, Button btnCommit,
      LinearLayout llCount, TextView tvCount, TextView tvMoney, TextView tvName, TextView tvType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCommit = btnCommit;
    this.llCount = llCount;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent and leaves it unattached.
   */
  public static TicketCommitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TicketCommitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned View is always the layout root,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.dialog_ticket_commit, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketCommitBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Order is btn_close, btn_commit, ll_count, tv_count, tv_money, tv_name, tv_type. If, say,
    // tv_count and tv_type are both absent, only tv_count is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = (Button) ViewLookup.findChildView(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // LinearLayout fails with a ClassCastException.
      return new TicketCommitBinding((LinearLayout) rootView, btnClose, btnCommit, llCount, tvCount,
          tvMoney, tvName, tvType);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
