/*
 * Shows a full-width prompt dialog with login and cancel controls, bound through ButterKnife to
 * the dialog_activity_no_login layout. onCreate inflates the layout, binds the annotated views,
 * then widens the window to the display width. Clicks on either control arrive in onViewClicked:
 * login opens LoginActivity and then dismisses, and cancel only dismisses. The Context given to
 * the constructor must be an Activity, because onCreate casts it to read the window manager's
 * display metrics.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.activity.LoginActivity;

public class DialogActivityNoLogin extends Dialog {

    @BindView(R.id.btn_cancle) public ImageView mBtnCancle;
    @BindView(R.id.btn_login) public Button mBtnLogin;
    @BindView(R.id.tv_content) public TextView mTvContent;
    @BindView(R.id.container) public LinearLayout mContainer;
    public Context mContext;


    public DialogActivityNoLogin(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_no_login);
        ButterKnife.bind(this);

        // stretch the dialog to the full screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is replaced; the height keeps whatever the theme's layout params already
        // hold.
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
    }

    @OnClick({R.id.btn_login, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The stored context is an Activity, so startActivity needs no new-task flag; the
                // activity is started before the dialog is dismissed.
                mContext.startActivity(new Intent(mContext,LoginActivity.class));
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }
}
