/*
 * Wraps three views found under a given root; there is no inflate method, so the caller must
 * supply a tree that already contains these ids.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds views of R.layout.activity_login, looked up under the root it is given.
 */
public final class CodeLayoutBinding {
  public final View rootView;

  public final TextView btnGetcode;

  public final EditText etCode;

  public final LinearLayout llCode;

  /**
   * Stores the arguments unchecked; bind is the path that rejects missing views.
   */
  public CodeLayoutBinding(View rootView, TextView btnGetcode, EditText etCode,
      LinearLayout llCode) {
    this.rootView = rootView;
    this.btnGetcode = btnGetcode;
    this.etCode = etCode;
    this.llCode = llCode;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View without any cast, so any root type is accepted as long as the
   * three ids are found beneath it; a null lookup breaks out of the block with id naming that
   * view.
   */
  public static CodeLayoutBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_getcode;
      TextView btnGetcode = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) ViewLookup.findChildView(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      return new CodeLayoutBinding(rootView, btnGetcode, etCode, llCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
