/*
 * Binds the suggestion-reply screen, whose root must be a RelativeLayout. bind checks that ten
 * child views exist, in a fixed order, but the binding keeps only the button, the list container,
 * the RecyclerView, the text field and one text view. The others are checked for presence only.
 * inflate builds the layout and passes its root to bind, which either returns the binding or
 * throws naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class SuggestResponseBinding {
  public final RelativeLayout rootView;

  public final Button btnSubmit;

  public final LinearLayoutCompat container;

  public final RecyclerView rvSuggestions;

  public final EditText suggestedt;

  public final EditText etSuggestion;

  public final TextView tvOne;

  /**
   * frameLayout, linearLayout, llSuggest, relativeLayout and tvTitle are accepted but not stored,
   * so callers cannot reach them through the binding. etSuggestion is the same EditText as
   * suggestedt.
   */
  public SuggestResponseBinding(RelativeLayout rootView, Button btnSubmit,
      FrameLayout frameLayout, LinearLayout linearLayout,
      LinearLayoutCompat container, LinearLayout llSuggest,
      RelativeLayout relativeLayout, RecyclerView rvSuggestions,
      EditText suggestedt, TextView tvOne, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.rvSuggestions = rvSuggestions;
    this.suggestedt = suggestedt;
    this.etSuggestion = suggestedt;
    this.tvOne = tvOne;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SuggestResponseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuggestResponseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggest_response, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuggestResponseBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This and the next layout lookups only confirm that the containers exist; if one is absent,
      // bind fails even though the binding would not keep it.
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.container;
      // Requires a LinearLayoutCompat under container; a view of another type throws
      // ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) ViewLookup.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      // The child under relativeLayout is a separate lookup from the root, which is also cast to
      // RelativeLayout at the end.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildView(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.suggestedt;
      // The EditText found here fills both suggestedt and etSuggestion through the constructor.
      EditText suggestedt = (EditText) ViewLookup.findChildView(rootView, id);
      if (suggestedt == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new SuggestResponseBinding((RelativeLayout) rootView, btnSubmit, frameLayout,
          linearLayout, container, llSuggest, relativeLayout, rvSuggestions, suggestedt, tvOne,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, and that exception
    // takes the place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
