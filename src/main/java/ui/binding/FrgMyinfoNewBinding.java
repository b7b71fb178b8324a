/*
 * Gathers the required child views of the frg_myinfo_new layout into final fields so callers do
 * not repeat lookups. Both inflate overloads create the tree and end in bind, and a caller holding
 * an existing tree calls bind directly. bind looks up twenty-one ids under the root in a fixed
 * order and gives them to the constructor, which stores them unchanged. The fields always point at
 * the views found at bind time and are never refreshed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.frg_myinfo_new. The layout root must be a NestedScrollView.
 */
public final class FrgMyinfoNewBinding {
  /**
   * The object that bind received, cast to NestedScrollView and returned by getRoot.
   */
  public final NestedScrollView rootView;

  public final ImageView headImage;

  public final ImageView imgLogout;

  public final ImageView imgMessage;

  public final LinearLayout llAboutUs;

  public final LinearLayout llAcct;

  public final LinearLayout llCardMine;

  public final LinearLayout llCertInfo;

  public final LinearLayout llCertificate;

  public final LinearLayout llClearCache;

  public final LinearLayout llIntegral;

  public final LinearLayout llMessage;

  public final LinearLayout llPhone;

  public final LinearLayout llPwd;

  public final LinearLayout llScore;

  public final LinearLayout llShare;

  public final LinearLayout llSuggest;

  public final LinearLayout llUserInfo;

  public final TextView tvContent;

  public final TextView tvJifen;

  public final TextView tvName;

  public final TextView tvPhone;

  /**
   * Assigns each argument as given, with no checks; a direct call with a null argument leaves that
   * field null, while bind never passes null.
   */
  public FrgMyinfoNewBinding(NestedScrollView rootView, ImageView headImage, ImageView imgLogout,
      ImageView imgMessage, LinearLayout llAboutUs, LinearLayout llAcct, LinearLayout llCardMine,
      LinearLayout llCertInfo, LinearLayout llCertificate, LinearLayout llClearCache,
      LinearLayout llIntegral, LinearLayout llMessage, LinearLayout llPhone, LinearLayout llPwd,
      LinearLayout llScore, LinearLayout llShare, LinearLayout llSuggest, LinearLayout llUserInfo,
      TextView tvContent, TextView tvJifen, TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.imgLogout = imgLogout;
    this.imgMessage = imgMessage;
    this.llAboutUs = llAboutUs;
    this.llAcct = llAcct;
    this.llCardMine = llCardMine;
    this.llCertInfo = llCertInfo;
    this.llCertificate = llCertificate;
    this.llClearCache = llClearCache;
    this.llIntegral = llIntegral;
    this.llMessage = llMessage;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llScore = llScore;
    this.llShare = llShare;
    this.llSuggest = llSuggest;
    this.llUserInfo = llUserInfo;
    this.tvContent = tvContent;
    this.tvJifen = tvJifen;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent layout params and stays
   * detached until the caller adds it.
   */
  public static FrgMyinfoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true.
   */
  public static FrgMyinfoNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, which bind expects; a
    // non-null parent only supplies that root's layout params.
    View root = inflater.inflate(R.layout.frg_myinfo_new, parent, false);
    // Attaching is done by hand after inflation; a null parent here throws a NullPointerException
    // before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a missing view throws after the parent has
    // been changed.
    return bind(root);
  }

  /**
   * Every result is cast to its field type; a view with the right id but a different class throws
   * ClassCastException instead of the missing-view message.
   */
  public static FrgMyinfoNewBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Any null result breaks out of this labeled block, skipping the return and reaching the
    // throw; the label shares its name with the later String, which Java permits.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view that failed when the block
      // breaks.
      id = R.id.head_image;
      ImageView headImage = (ImageView) ViewLookup.findChildView(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageView imgLogout = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = (ImageView) ViewLookup.findChildView(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_acct;
      LinearLayout llAcct = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llAcct == null) {
        break missingId;
      }

      id = R.id.ll_card_mine;
      LinearLayout llCardMine = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCardMine == null) {
        break missingId;
      }

      id = R.id.ll_cert_info;
      LinearLayout llCertInfo = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCertInfo == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; rootView must be a NestedScrollView, or
      // the cast throws ClassCastException.
      return new FrgMyinfoNewBinding((NestedScrollView) rootView, headImage, imgLogout, imgMessage,
          llAboutUs, llAcct, llCardMine, llCertInfo, llCertificate, llClearCache, llIntegral,
          llMessage, llPhone, llPwd, llScore, llShare, llSuggest, llUserInfo, tvContent, tvJifen,
          tvName, tvPhone);
    }
    // Example: if ll_pwd is absent, the lookups up to ll_phone succeed, id holds R.id.ll_pwd, and
    // the message ends in "id/ll_pwd". Views after ll_pwd in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
