/*
 * Binds the screen for setting a login password, with a LinearLayout root, two password fields,
 * two show-password checkboxes, a submit button and a title. inflate builds the layout and passes
 * its root to bind. bind finds each view in a fixed order and builds the binding only when all six
 * are present. If one is missing, bind throws naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

public final class SetLoginPsdForOldUserBinding {
  public final LinearLayout rootView;

  public final Button btnSubmit;

  public final CheckBox cbShowPsd;

  public final CheckBox cbShowPsd2;

  public final EditText psdOld;

  public final EditText psdOldAgain;

  public final TextView tvTitle;

  /**
   * Each of the six views goes into its own field with no sharing between fields, so psdOld and
   * psdOldAgain, and cbShowPsd and cbShowPsd2, are always separate objects.
   */
  public SetLoginPsdForOldUserBinding(LinearLayout rootView, Button btnSubmit,
      CheckBox cbShowPsd, CheckBox cbShowPsd2, EditText psdOld,
      EditText psdOldAgain, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbShowPsd = cbShowPsd;
    this.cbShowPsd2 = cbShowPsd2;
    this.psdOld = psdOld;
    this.psdOldAgain = psdOldAgain;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SetLoginPsdForOldUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SetLoginPsdForOldUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_login_psd_for_old_user, parent, false);
    // With attachToParent true, parent must be non-null; null makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetLoginPsdForOldUserBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewLookup.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_show_psd;
      CheckBox cbShowPsd = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowPsd == null) {
        break missingId;
      }

      // The second checkbox has its own id, so a layout that has only cb_show_psd still fails here
      // with cb_show_psd2 named in the exception.
      id = R.id.cb_show_psd2;
      CheckBox cbShowPsd2 = (CheckBox) ViewLookup.findChildView(rootView, id);
      if (cbShowPsd2 == null) {
        break missingId;
      }

      id = R.id.psd_old;
      // A view under psd_old that is not an EditText raises ClassCastException rather than the
      // missing-view error.
      EditText psdOld = (EditText) ViewLookup.findChildView(rootView, id);
      if (psdOld == null) {
        break missingId;
      }

      id = R.id.psd_old_again;
      EditText psdOldAgain = (EditText) ViewLookup.findChildView(rootView, id);
      if (psdOldAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is always reported
      // before a wrong root type.
      return new SetLoginPsdForOldUserBinding((LinearLayout) rootView, btnSubmit, cbShowPsd,
          cbShowPsd2, psdOld, psdOldAgain, tvTitle);
    }
    // Resources.NotFoundException replaces the intended message if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
