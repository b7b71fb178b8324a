/*
 * Binds the message detail screen: inflate builds the tree from R.layout.activity_messagedetail
 * and bind finds delete_all, id_swipe_ly, rv and tv_no by id, keeping them with the root. Lookups
 * run in that order and the first one missing ends binding with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_messagedetail. The layout root must be a LinearLayout.
 */
public final class ActivityMessagedetailBinding {
  public final LinearLayout rootView;

  public final TextView deleteAll;

  public final SwipeRefreshLayout idSwipeLy;

  public final RecyclerView rv;

  public final TextView tvNo;

  public ActivityMessagedetailBinding(LinearLayout rootView, TextView deleteAll,
      SwipeRefreshLayout idSwipeLy, RecyclerView rv, TextView tvNo) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.idSwipeLy = idSwipeLy;
    this.rv = rv;
    this.tvNo = tvNo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessagedetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessagedetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.activity_messagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessagedetailBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.delete_all;
      TextView deleteAll = (TextView) ViewLookup.findChildView(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.id_swipe_ly;
      // A view with id_swipe_ly that is not a SwipeRefreshLayout fails this cast with
      // ClassCastException, not the missing-view error.
      SwipeRefreshLayout idSwipeLy = (SwipeRefreshLayout) ViewLookup.findChildView(rootView, id);
      if (idSwipeLy == null) {
        break missingId;
      }

      // Checked after the swipe layout, so with both absent the message names id_swipe_ly.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root is then cast to LinearLayout.
      return new ActivityMessagedetailBinding((LinearLayout) rootView, deleteAll, idSwipeLy, rv,
          tvNo);
    }
    // If only tv_no is missing, the three earlier lookups pass and id here is R.id.tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
