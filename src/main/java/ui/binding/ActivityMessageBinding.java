/*
 * Binds the message list screen: bind finds backView, rv and tv_no under the root, inflate first
 * builds that root from R.layout.activity_message, and the three views are kept with the root as
 * final fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_message. The layout root must be a LinearLayout.
 */
public final class ActivityMessageBinding {
  public final LinearLayout rootView;

  public final ImageView backView;

  public final RecyclerView rv;

  public final TextView tvNo;

  public ActivityMessageBinding(LinearLayout rootView, ImageView backView, RecyclerView rv,
      TextView tvNo) {
    this.rootView = rootView;
    this.backView = backView;
    this.rv = rv;
    this.tvNo = tvNo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Created detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewLookup.findChildView(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.rv;
      // The view under R.id.rv must be a RecyclerView, or this cast throws ClassCastException
      // before the null check.
      RecyclerView rv = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityMessageBinding((LinearLayout) rootView, backView, rv, tvNo);
    }
    // With backView absent, id is still R.id.backView here, so the message names backView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
