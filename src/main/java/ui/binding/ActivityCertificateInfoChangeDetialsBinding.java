/*
 * Binds the certificate change details screen: inflate builds the view tree from
 * R.layout.activity_certificate_info_chanege_detials and hands its root to bind, which looks up
 * one back image and ten text views by id and stores them with the root. Binding is all or
 * nothing: either every field is set or a NullPointerException names the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds the views of R.layout.activity_certificate_info_chanege_detials.
 * The layout root must be a NestedScrollView.
 */
public final class ActivityCertificateInfoChangeDetialsBinding {
  /**
   * The inflated root itself; bind casts whatever view it receives to NestedScrollView, so any
   * other root type throws ClassCastException.
   */
  public final NestedScrollView rootView;

  public final ImageView ivBack;

  public final TextView tvCardNo;

  public final TextView tvContent;

  public final TextView tvContent2;

  public final TextView tvCount;

  public final TextView tvJifen;

  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvTimeCreate;

  public final TextView tvTimeEff;

  public final TextView tvTimeExp;

  public ActivityCertificateInfoChangeDetialsBinding(NestedScrollView rootView, ImageView ivBack,
      TextView tvCardNo, TextView tvContent, TextView tvContent2, TextView tvCount,
      TextView tvJifen, TextView tvName, TextView tvTime, TextView tvTimeCreate, TextView tvTimeEff,
      TextView tvTimeExp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCardNo = tvCardNo;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvCount = tvCount;
    this.tvJifen = tvJifen;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeCreate = tvTimeCreate;
    this.tvTimeEff = tvTimeEff;
    this.tvTimeExp = tvTimeExp;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityCertificateInfoChangeDetialsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityCertificateInfoChangeDetialsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below by hand, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_certificate_info_chanege_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCertificateInfoChangeDetialsBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below, with id still holding
    // the id that was being looked for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewLookup.findChildView(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      // Order sets the message: with both tv_content and tv_time absent, lookup stops here and
      // only tv_content is named.
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_time_eff;
      TextView tvTimeEff = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTimeEff == null) {
        break missingId;
      }

      id = R.id.tv_time_exp;
      TextView tvTimeExp = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvTimeExp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityCertificateInfoChangeDetialsBinding((NestedScrollView) rootView, ivBack,
          tvCardNo, tvContent, tvContent2, tvCount, tvJifen, tvName, tvTime, tvTimeCreate,
          tvTimeEff, tvTimeExp);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
