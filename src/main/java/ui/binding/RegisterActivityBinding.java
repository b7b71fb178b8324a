/*
 * Gives typed access to the views of the registration screen, so callers use fields instead of
 * looking views up again. A binding comes either from inflate, which builds the layout and passes
 * its root to bind, or from bind called on a root that already exists. bind looks up every
 * required child in a fixed order. It either returns a binding with all views found or throws, so
 * a binding from bind holds no null view fields. The instance only keeps final references to views
 * inside the root's tree; it neither owns nor detaches them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class RegisterActivityBinding {
  public final NestedScrollView rootView;

  public final TextView btnGetcode;

  public final Button btnRegister;

  public final AppCompatCheckBox checkBox;

  /**
   * Holds the same AppCompatCheckBox object as checkBox, because the constructor assigns the one
   * argument to both fields; state or listeners set through either field act on the same view.
   */
  public final AppCompatCheckBox cbAdmin;

  public final CheckBox cbShowPsd;

  public final EditText etCode;

  public final EditText etPassword;

  public final EditText etPasswordAgain;

  public final EditText etPhone;

  public final ImageView imgClearPhone;

  public final LinearLayout llPasswordAgain;

  public final TextView tvReset;

  public final TextView tvRule2;

  public final TextView tvTitle;

  public final TextView tvUserRule;

  public final View viewPasswordAgain;

  /**
   * Stores the views that bind found. llCode and llPsd are accepted but not kept in any field, so
   * bind still requires those two views to exist even though the binding gives no access to them.
   */
  public RegisterActivityBinding(NestedScrollView rootView, TextView btnGetcode,
      Button btnRegister, AppCompatCheckBox checkBox, CheckBox cbShowPsd,
      EditText etCode, EditText etPassword, EditText etPasswordAgain,
      EditText etPhone, ImageView imgClearPhone, LinearLayout llCode,
      LinearLayout llPasswordAgain, LinearLayout llPsd, TextView tvReset,
      TextView tvRule2, TextView tvTitle, TextView tvUserRule,
      View viewPasswordAgain) {
    this.rootView = rootView;
    this.btnGetcode = btnGetcode;
    this.btnRegister = btnRegister;
    this.checkBox = checkBox;
    this.cbAdmin = checkBox;
    this.cbShowPsd = cbShowPsd;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.imgClearPhone = imgClearPhone;
    this.llPasswordAgain = llPasswordAgain;
    this.tvReset = tvReset;
    this.tvRule2 = tvRule2;
    this.tvTitle = tvTitle;
    this.tvUserRule = tvUserRule;
    this.viewPasswordAgain = viewPasswordAgain;
  }

  /**
   * After inflate with attachToParent true, this root is already a child of parent; otherwise the
   * caller still has to attach it.
   */
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays detached, so the caller
   * must add getRoot() to a container or window itself.
   */
  public static RegisterActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. Attaching by hand below means bind always receives the
    // layout's own root; with attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null and the block is left, id
   * still names that view. For example, if btn_getcode and btn_register are found but checkBox is
   * not, id equals R.id.checkBox at the throw. The root is cast to NestedScrollView only after
   * every lookup succeeds, so a root of the wrong type raises ClassCastException, not the
   * missing-view error.
   */
  public static RegisterActivityBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_getcode;
      // Each cast assumes the view under that id has the declared type. A view of another type
      // raises ClassCastException instead of being reported as missing.
      TextView btnGetcode = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = (Button) ViewLookup.findChildView(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewLookup.findChildView(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cb_show_psd;
      CheckBox cbShowPsd = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowPsd == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) ViewLookup.findChildView(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) ViewLookup.findChildView(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = (EditText) ViewLookup.findChildView(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewLookup.findChildView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_clear_phone;
      ImageView imgClearPhone = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgClearPhone == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_password_again;
      LinearLayout llPasswordAgain = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_psd;
      LinearLayout llPsd = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPsd == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      TextView tvRule2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_rule;
      TextView tvUserRule = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvUserRule == null) {
        break missingId;
      }

      id = R.id.view_password_again;
      // Kept as a plain View, so any view type under this id is accepted.
      View viewPasswordAgain = ViewLookup.findChildView(rootView, id);
      if (viewPasswordAgain == null) {
        break missingId;
      }

      return new RegisterActivityBinding((NestedScrollView) rootView, btnGetcode, btnRegister,
          checkBox, cbShowPsd, etCode, etPassword, etPasswordAgain, etPhone, imgClearPhone,
          llCode, llPasswordAgain, llPsd, tvReset, tvRule2, tvTitle, tvUserRule,
          viewPasswordAgain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and an incomplete layout
    // fails where bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
