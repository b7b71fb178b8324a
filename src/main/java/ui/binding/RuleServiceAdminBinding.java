/*
 * Binds the service-rule layout under a LinearLayout root by finding three text views by id and
 * wrapping them. inflate creates the view tree and delegates to bind. bind returns only when all
 * three views are found, and otherwise throws with the missing view's resource name. The
 * constructor assigns some views to two fields, so several fields share one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class RuleServiceAdminBinding {
  public final LinearLayout rootView;

  public final TextView btnAccept;

  public final TextView tvAccept;

  public final TextView tvContent;

  public final TextView btnFinish;

  public final TextView tvTitle;

  /**
   * btnFinish receives the same view as tvAccept, and tvTitle the same view as btnAccept, so each
   * pair names one view; text or listeners set through one field of a pair show through the other.
   */
  public RuleServiceAdminBinding(LinearLayout rootView, TextView btnAccept,
      TextView tvAccept, TextView tvContent) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvAccept = tvAccept;
    this.tvContent = tvContent;
    this.btnFinish = tvAccept;
    this.tvTitle = btnAccept;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RuleServiceAdminBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RuleServiceAdminBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule_service_admin, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RuleServiceAdminBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The view found under btn_submit becomes btnAccept, and through the constructor also
      // tvTitle.
      TextView btnAccept = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      // The view found under btn_finish becomes tvAccept and, through the constructor, btnFinish.
      TextView tvAccept = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Lookups come first, so a missing child is reported before a root that is not a
      // LinearLayout causes a ClassCastException.
      return new RuleServiceAdminBinding((LinearLayout) rootView, btnAccept, tvAccept, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
