/*
 * Wraps the password-change screen's view tree. inflate builds the tree and passes it to bind,
 * which looks up eight children by id in a fixed order and builds an instance holding them as
 * final fields. Fields are set once in the constructor and never change, so one instance stays
 * tied to one tree. getRoot returns the same root that was bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_modify_login_psd. The layout root must be a LinearLayout.
 */
public final class ActivityModifyLoginPsdBinding {
  public final LinearLayout rootView;

  public final ImageView btnBack;

  public final Button btnConfirm;

  public final CheckBox cbShowNewPsd;

  public final CheckBox cbShowOldPsd;

  public final EditText psdNew;

  public final EditText psdNewAgain;

  public final EditText psdOld;

  public final TextView tvForgetPsd;

  public ActivityModifyLoginPsdBinding(LinearLayout rootView, ImageView btnBack, Button btnConfirm,
      CheckBox cbShowNewPsd, CheckBox cbShowOldPsd, EditText psdNew, EditText psdNewAgain,
      EditText psdOld, TextView tvForgetPsd) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.cbShowNewPsd = cbShowNewPsd;
    this.cbShowOldPsd = cbShowOldPsd;
    this.psdNew = psdNew;
    this.psdNewAgain = psdNewAgain;
    this.psdOld = psdOld;
    this.tvForgetPsd = tvForgetPsd;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityModifyLoginPsdBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityModifyLoginPsdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can derive the root's layout
    // params from it. Attaching is done by hand afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_login_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as an exception from bind, possibly after root was already
    // added to parent.
    return bind(root);
  }

  public static ActivityModifyLoginPsdBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block sends every failed lookup to one error path, with id still holding the id
    // that failed. Reaching the end of the block means all eight views were found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewLookup.findChildView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_show_new_psd;
      CheckBox cbShowNewPsd = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowNewPsd == null) {
        break missingId;
      }

      id = R.id.cb_show_old_psd;
      CheckBox cbShowOldPsd = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowOldPsd == null) {
        break missingId;
      }

      id = R.id.psd_new;
      EditText psdNew = (EditText) ViewLookup.findChildView(rootView, id);
      if (psdNew == null) {
        break missingId;
      }

      id = R.id.psd_new_again;
      EditText psdNewAgain = (EditText) ViewLookup.findChildView(rootView, id);
      if (psdNewAgain == null) {
        break missingId;
      }

      id = R.id.psd_old;
      EditText psdOld = (EditText) ViewLookup.findChildView(rootView, id);
      if (psdOld == null) {
        break missingId;
      }

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new ActivityModifyLoginPsdBinding((LinearLayout) rootView, btnBack, btnConfirm,
          cbShowNewPsd, cbShowOldPsd, psdNew, psdNewAgain, psdOld, tvForgetPsd);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
