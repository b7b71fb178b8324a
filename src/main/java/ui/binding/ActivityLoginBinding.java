/*
 * Binds the login screen: inflate builds the tree from R.layout.activity_login and bind looks up
 * the login button, two check boxes, the phone input, three images and four text views by id,
 * storing them with the root. A missing view aborts with a NullPointerException naming its id, so
 * a returned binding has every field set.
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

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_login. The layout root must be a LinearLayout.
 */
public final class ActivityLoginBinding {
  public final LinearLayout rootView;

  public final Button btnLogin;

  public final CheckBox cbAdmin;

  public final CheckBox cbChange;

  /**
   * Typed as EditText, so bind requires the et_phone view to be an EditText or a subclass of it.
   */
  public final EditText etPhone;

  public final ImageView ivClearPhone;

  public final ImageView ivQqLogin;

  public final ImageView ivWechatLogin;

  public final TextView tvAgreement;

  public final TextView tvPrivacy;

  public final TextView tvRegister;

  public final TextView tvTitle;

  public ActivityLoginBinding(LinearLayout rootView, Button btnLogin, CheckBox cbAdmin,
      CheckBox cbChange, EditText etPhone, ImageView ivClearPhone, ImageView ivQqLogin,
      ImageView ivWechatLogin, TextView tvAgreement, TextView tvPrivacy, TextView tvRegister,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAdmin = cbAdmin;
    this.cbChange = cbChange;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.ivQqLogin = ivQqLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Eleven lookups in constructor order; any null breaks out with id set to the id being tried.
    missingId: {
      // Checked first, so a layout missing every view reports btn_login.
      id = R.id.btn_login;
      Button btnLogin = (Button) ViewLookup.findChildView(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // cb_admin and cb_change are separate CheckBox fields; binding neither links them nor reads
      // their state.
      id = R.id.cb_admin;
      CheckBox cbAdmin = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbAdmin == null) {
        break missingId;
      }

      id = R.id.cb_change;
      CheckBox cbChange = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbChange == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewLookup.findChildView(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Last lookup; passing it means all eleven views exist and only the root cast can still
      // fail.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // tvPrivacy and tvRegister, would compile but bind the wrong views.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbAdmin, cbChange, etPhone,
          ivClearPhone, ivQqLogin, ivWechatLogin, tvAgreement, tvPrivacy, tvRegister, tvTitle);
    }
    // id holds the failed view's id, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the missing id; a wrong view type instead throws
    // ClassCastException at its cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
