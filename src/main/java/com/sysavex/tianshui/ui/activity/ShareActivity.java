/*
 * Loads share details from the presenter on start and shows their title and content. The share
 * button sends them through the system chooser as plain text. shareInfo holds the last result and
 * clearList resets it, so the button does nothing until data has arrived.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.ShareInfoResponse;

import app.component.ActivityComponentImpl;
import app.presenter.SharePresenter;
import app.view.ShareInfoView;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity implements ShareInfoView {

    public SharePresenter presenter;
    public ShareInfoResponse.DataBean shareInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_share;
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
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            // Before the first result, or after clearList, shareInfo is null and the tap is
            // ignored.
            if (shareInfo == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getShareTitle());
            // Content and URL are joined by one space to form the text body; string concatenation
            // writes a null part as "null".
            intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getShareContent() + " " + shareInfo.getShareUrl());
            startActivity(Intent.createChooser(intent, "分享"));
        });
        presenter.attachView(this);
        // The query is sent after attachView, so its result has a view to report to.
        presenter.queryShareInfo();
    }

    @Override
    public void showShareInfo(ShareInfoResponse.DataBean data) {
        shareInfo = data;
        ((TextView) findViewById(R.id.tv_share_title)).setText(data.getShareTitle());
        ((TextView) findViewById(R.id.tv_share_content)).setText(data.getShareContent());
    }

    @Override
    public void clearList() {
        // Setting shareInfo to null disables the share button again as well as blanking the
        // labels.
        shareInfo = null;
        ((TextView) findViewById(R.id.tv_share_title)).setText("");
        ((TextView) findViewById(R.id.tv_share_content)).setText("");
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
