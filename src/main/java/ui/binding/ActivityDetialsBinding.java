/*
 * Binds the activity details screen: bind finds btn_back, img_activity, tv_content and tv_time by
 * id under the given root and keeps them with it, while inflate first builds that root from
 * R.layout.activity_activity_detials. Lookups run in field order and stop at the first one that is
 * missing.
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
 * Holds the views of R.layout.activity_activity_detials. The layout root must be a LinearLayout.
 */
public final class ActivityDetialsBinding {
  public final LinearLayout rootView;

  /**
   * Declared and cast as a TextView even though its id is btn_back; a Button or any other TextView
   * subclass also passes the cast.
   */
  public final TextView btnBack;

  public final ImageView imgActivity;

  public final TextView tvContent;

  public final TextView tvTime;

  public ActivityDetialsBinding(LinearLayout rootView, TextView btnBack, ImageView imgActivity,
      TextView tvContent, TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgActivity = imgActivity;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDetialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetialsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachment is decided below; with parent null the root has no
    // container layout params.
    View root = inflater.inflate(R.layout.activity_activity_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetialsBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A break jumps past the return to the throw, with id naming the view not found.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_activity;
      ImageView imgActivity = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a missing child is reported before a wrong
      // root type is.
      return new ActivityDetialsBinding((LinearLayout) rootView, btnBack, imgActivity, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
