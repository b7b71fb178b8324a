/*
 * Binds the views of the banner screen: inflate builds the tree from the layout resource and hands
 * its root to bind, which finds banner and tv_next by id and wraps them with the root. Any view
 * missing from the tree ends binding with a NullPointerException naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_banner. The layout root must be a LinearLayout.
 */
public final class ActivityBannerBinding {
  public final LinearLayout rootView;

  public final ImageView banner;

  public final TextView tvNext;

  public ActivityBannerBinding(LinearLayout rootView, ImageView banner, TextView tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvNext = tvNext;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBannerBinding inflate(LayoutInflater inflater) {
    // Inflates detached; with a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attachment a separate step;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBannerBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) ViewLookup.findChildView(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityBannerBinding((LinearLayout) rootView, banner, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
