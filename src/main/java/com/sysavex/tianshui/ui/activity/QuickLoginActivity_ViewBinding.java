/*
 * Binds QuickLoginActivity's login form. The phone field, the get-code button, the agreement check
 * box and the img_login_qq and img_login_weixin icons go into its fields, and five views send
 * clicks to its OnClick with the clicked view. Two of the click sources, tv_rule2 and
 * tv_user_rule, have no field in the activity and are reachable only through this binding. unbind
 * clears the fields, then detaches all five listeners, and throws on a second call.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  public QuickLoginActivity target;

  /**
   * The binding's own handles on the click sources; three of them duplicate target fields, but all
   * five must survive until unbind removes their listeners.
   */
  public View viewBtnGetcode;

  public View viewTvRule2;

  public View viewTvUserRule;

  public View viewImgLoginQq;

  public View viewImgLoginWeixin;

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    // The id cb_commit fills the field checkBox, so renaming either side breaks the lookup or the
    // assignment.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_commit, "field 'checkBox'", CheckBox.class);
    target.img_login_qq = Utils.findRequiredViewAsType(source, R.id.img_login_qq, "field 'img_login_qq'", ImageView.class);
    target.img_login_weixin = Utils.findRequiredViewAsType(source, R.id.img_login_weixin, "field 'img_login_weixin'", ImageView.class);
    // The method is OnClick with a capital O, as the activity declares it; each lookup throws if
    // its id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'OnClick'");
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Click-only source: no target field is set for tv_rule2, and likewise for tv_user_rule below.
    view = Utils.findRequiredView(source, R.id.tv_rule2, "method 'OnClick'");
    viewTvRule2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'OnClick'");
    viewTvUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'OnClick'");
    viewImgLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_weixin, "method 'OnClick'");
    viewImgLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.btn_getcode = null;
    target.checkBox = null;
    target.img_login_qq = null;
    target.img_login_weixin = null;

    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewTvRule2.setOnClickListener(null);
    viewTvRule2 = null;
    viewTvUserRule.setOnClickListener(null);
    viewTvUserRule = null;
    viewImgLoginQq.setOnClickListener(null);
    viewImgLoginQq = null;
    viewImgLoginWeixin.setOnClickListener(null);
    viewImgLoginWeixin = null;
  }
}
