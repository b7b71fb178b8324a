/*
 * Builds one plain TextView per given coupon, showing only its card name, and appends it to
 * ll_coupons. Tapping btn_look opens CertificateMyActivity through the stored context and then
 * closes the dialog. Tapping btn_cancle only closes it.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.UserPersoGetCouponAndOpenBean;
import com.sysavex.tianshui.ui.activity.CertificateMyActivity;

import java.util.List;

/**
 * Tells a signed-in user which coupons the running promotion gave them; the button opens their
 * coupons, the close icon only closes.
 */
public class DialogActivityLogin extends Dialog {
    public Context context;
    /**
     * Iterated directly in onCreate, so it must not be null. An empty list leaves ll_coupons
     * without rows.
     */
    public List<UserPersoGetCouponAndOpenBean.DataBean.TdCCouponRuleDTOsBean> coupons;

    public DialogActivityLogin(Context context, int themeResId,
                               List<UserPersoGetCouponAndOpenBean.DataBean.TdCCouponRuleDTOsBean> coupons) {
        super(context, themeResId);
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_login);
        LinearLayout list = findViewById(R.id.ll_coupons);
        // Rows are appended to whatever the layout already holds. onCreate runs once per dialog
        // instance, so the rows are built once.
        for (UserPersoGetCouponAndOpenBean.DataBean.TdCCouponRuleDTOsBean coupon : coupons) {
            TextView name = new TextView(context);
            name.setText(coupon.getCardName());
            list.addView(name);
        }
        findViewById(R.id.btn_look).setOnClickListener(v -> {
            // The context given at construction starts the activity, so it must be one that can
            // launch activities, such as an Activity.
            context.startActivity(new Intent(context, CertificateMyActivity.class));
            dismiss();
        });
        findViewById(R.id.btn_cancle).setOnClickListener(v -> dismiss());
    }
}
