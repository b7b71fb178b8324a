/*
 * Holds the single tv_load_more_message view found under a given root; there is no inflate method,
 * so the caller supplies the tree.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds views of R.layout.activity_messagedetail, looked up under the root it is given.
 */
public final class LayoutFootBinding {
  public final View rootView;

  public final TextView tvLoadMoreMessage;

  public LayoutFootBinding(View rootView, TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The root is stored as a plain View with no cast, so any root type works; only the one text
   * view must be present.
   */
  public static LayoutFootBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_load_more_message;
      TextView tvLoadMoreMessage = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvLoadMoreMessage == null) {
        break missingId;
      }

      // Reached only when the lookup returned a view; otherwise the throw below names
      // tv_load_more_message.
      return new LayoutFootBinding(rootView, tvLoadMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
