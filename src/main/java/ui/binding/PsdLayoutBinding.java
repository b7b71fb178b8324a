/*
 * Collects the four views of a password entry row under a given root into final public fields.
 * bind searches for each id in turn and fails on the first one that comes back null, naming it in
 * a NullPointerException. The constructor stores its arguments unchecked. The root is kept as a
 * plain View, with no cast.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds views of R.layout.activity_login, looked up under the root it is given.
 */
public final class PsdLayoutBinding {
  public final View rootView;

  public final CheckBox cbShowPassword;

  public final EditText etPassword;

  public final LinearLayout llPsd;

  public final TextView tvForgetPassword;

  public PsdLayoutBinding(View rootView, CheckBox cbShowPassword, EditText etPassword,
      LinearLayout llPsd, TextView tvForgetPassword) {
    this.rootView = rootView;
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.llPsd = llPsd;
    this.tvForgetPassword = tvForgetPassword;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The lookup order is cb_show_password, et_password, ll_psd, tv_forget_password. Only the first
   * missing one in that order is reported.
   */
  public static PsdLayoutBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.cb_show_password;
      CheckBox cbShowPassword = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) ViewLookup.findChildView(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_psd;
      LinearLayout llPsd = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPsd == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      return new PsdLayoutBinding(rootView, cbShowPassword, etPassword, llPsd, tvForgetPassword);
    }
    // Reached only by a break, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
