/*
 * Binds the suggestion-entry screen under a LinearLayout root: a submit button, two RecyclerViews,
 * a text field and several text views. inflate builds the layout and hands the root to bind. bind
 * looks up eight child ids in order and throws naming the first missing one. The constructor
 * stores one looked-up view in two fields, so two fields of the binding refer to the same
 * TextView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class SuggestBinding {
  public final LinearLayout rootView;

  public final Button btnSubmit;

  public final RecyclerView rvPhoto;

  public final RecyclerView rvType;

  public final EditText suggestedt;

  public final TextView tvCountPhoto;

  public final TextView tvMyQuestion;

  public final TextView tv3;

  public final TextView tvTitle;

  /**
   * The tvTitle argument is not stored; the tvTitle field is filled from tv3 instead.
   */
  public SuggestBinding(LinearLayout rootView, Button btnSubmit,
      RecyclerView rvPhoto, RecyclerView rvType, EditText suggestedt,
      TextView tvCountPhoto, TextView tvMyQuestion, TextView tv3,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvPhoto = rvPhoto;
    this.rvType = rvType;
    this.suggestedt = suggestedt;
    this.tvCountPhoto = tvCountPhoto;
    this.tvMyQuestion = tvMyQuestion;
    this.tv3 = tv3;
    // After this line tv3 and tvTitle name one TextView, so text or visibility set through one
    // field shows through the other.
    this.tvTitle = tv3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SuggestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuggestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuggestBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      // rv_photo and rv_type must both be RecyclerViews, or the cast throws ClassCastException.
      RecyclerView rvPhoto = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.suggestedt;
      EditText suggestedt = (EditText) ViewLookup.findChildView(rootView, id);
      if (suggestedt == null) {
        break missingId;
      }

      // tv3 comes from tv_title.
      id = R.id.tv_count_photo;
      TextView tvCountPhoto = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCountPhoto == null) {
        break missingId;
      }

      id = R.id.tv_my_question;
      TextView tvMyQuestion = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvMyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tv3 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // A raw numeric id is used here instead of an R constant. If no child has it, bind throws,
      // and the message holds whatever name the resources give this id. If the resources do not
      // know the id at all, getResourceName throws Resources.NotFoundException instead.
      id = 2131300185;
      // This view must be present for bind to succeed, but the constructor does not keep it.
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new SuggestBinding((LinearLayout) rootView, btnSubmit, rvPhoto, rvType, suggestedt,
          tvCountPhoto, tvMyQuestion, tv3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
