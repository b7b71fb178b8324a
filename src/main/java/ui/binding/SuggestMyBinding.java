/*
 * Binds the screen that lists the user's own suggestions, with a LinearLayout root. bind requires
 * a container, a RecyclerView and a title to exist, and keeps only the first two. inflate creates
 * the layout and then calls bind. A missing view makes bind throw with that view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class SuggestMyBinding {
  public final LinearLayout rootView;

  public final LinearLayoutCompat container;

  public final RecyclerView rvSuggestions;

  public final RecyclerView rv;

  public final LinearLayoutCompat llEmpty;

  /**
   * tvTitle is required by bind but not stored. rv is the same RecyclerView as rvSuggestions, and
   * llEmpty the same LinearLayoutCompat as container, so each pair of fields names one view.
   */
  public SuggestMyBinding(LinearLayout rootView,
      LinearLayoutCompat container, RecyclerView rvSuggestions,
      TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvSuggestions = rvSuggestions;
    this.rv = rvSuggestions;
    this.llEmpty = container;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SuggestMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuggestMyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggest_my, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuggestMyBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.container;
      // The view under container must be a LinearLayoutCompat; a plain LinearLayout there throws
      // ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) ViewLookup.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // LinearLayout causes a ClassCastException.
      return new SuggestMyBinding((LinearLayout) rootView, container, rvSuggestions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
