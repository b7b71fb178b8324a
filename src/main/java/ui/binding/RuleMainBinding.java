/*
 * Binds the rule layout, whose root must be a LinearLayout, and keeps one text view from it.
 * inflate builds the tree and hands its root to bind. bind looks up tv_rule and then tv_title, and
 * throws with the name of the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class RuleMainBinding {
  public final LinearLayout rootView;

  public final TextView tvRule;

  /**
   * tvTitle must exist for bind to succeed, but it is not stored, so only tvRule is reachable
   * through the binding.
   */
  public RuleMainBinding(LinearLayout rootView, TextView tvRule, TextView tvTitle) {
    this.rootView = rootView;
    this.tvRule = tvRule;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RuleMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RuleMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule_main, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RuleMainBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_rule;
      TextView tvRule = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RuleMainBinding((LinearLayout) rootView, tvRule, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
