/*
 * Binds the two views of a welcome layout, an animation view and an image, under a LinearLayout
 * root. inflate builds the layout, optionally attaches it, and passes it to bind. bind checks
 * animation_view, then scale_view, and throws on the first absent one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysavex.tianshui.R;
import com.airbnb.lottie.LottieAnimationView;

import views.ViewLookup;

/**
 * Holds the views of R.layout.layout_welcome. The layout root must be a LinearLayout.
 */
public final class WelcomeLayoutBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView animationView;

  public final ImageView scaleView;

  public WelcomeLayoutBinding(LinearLayout rootView, LottieAnimationView animationView,
      ImageView scaleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.scaleView = scaleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unparented and unattached inflation.
   */
  public static WelcomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the root, not a parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_welcome, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeLayoutBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A break leaves id on the missing view. If both are missing, animation_view is the one
    // reported.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewLookup.findChildView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.scale_view;
      ImageView scaleView = (ImageView) ViewLookup.findChildView(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new WelcomeLayoutBinding((LinearLayout) rootView, animationView, scaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
