/*
 * Shows the installed version name and lets the user ask UpdateApkPresenter for an update check.
 * The presenter is injected in setupActivityComponent and attached in initUiAndListener, before
 * the click listener can fire, and it is detached in onDestroy. It answers through the
 * UpdateApkView callbacks, which show an update dialog, a toast or the spot loading dialog.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.UpdateApkResponse;
import com.sysavex.tianshui.ui.dialog.DialogUpdate;

import app.component.ActivityComponentImpl;
import app.presenter.UpdateApkPresenter;
import app.view.UpdateApkView;

/**
 * 关于我们：版本号与检查更新
 */
public class AboutUsActivity extends BaseActivity implements UpdateApkView {

    public UpdateApkPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        try {
            // The version is read from the package manager, so the label always matches the
            // installed build; it is shown with a V prefix.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        presenter.attachView(this);
        findViewById(R.id.ll_update).setOnClickListener(v -> presenter.checkUpdate());
    }

    @Override
    public void showUpdateInfo(UpdateApkResponse.DataBean data) {
        DialogUpdate dialogUpdate = new DialogUpdate(this);
        dialogUpdate.setCancelable(false);
        // The dialog is shown first and its views are filled in afterwards. The remark may carry
        // escaped newlines, written as a backslash followed by n, and these are turned into real
        // line breaks.
        dialogUpdate.show();
        ((TextView) dialogUpdate.findViewById(R.id.tv_remark)).setText(data.getRemark().replace("\\n", "\n"));
        Button btnCancel = (Button) dialogUpdate.findViewById(R.id.btn_cancel);
        // When downType is 1 the cancel button is hidden. Since the dialog is also not cancelable,
        // the user's only choice is the download link.
        if (data.getDownType() == 1) {
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(v -> dialogUpdate.dismiss());
        // Confirm opens appUrl in whatever app handles ACTION_VIEW, and the dialog itself stays
        // open.
        dialogUpdate.findViewById(R.id.btn_confirm).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getAppUrl()))));
    }

    @Override
    public void onDownloadStart() {
        showToast("已是最新版本");
    }

    @Override
    public void onDownloadFinished() {
        dismissSpotDialog();
    }

    @Override
    public void dismissUpdateDialog() {
        showSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
