/*
 * Declares callbacks for an app update: the update info bean, download start and finish signals,
 * and dismissing the update dialog.
 */
package app.view;

import com.sysavex.tianshui.bean.UpdateApkResponse;

import app.base.BaseView;

public interface UpdateApkView extends BaseView {
    void showUpdateInfo(UpdateApkResponse.DataBean data);

    void onDownloadStart();

    void onDownloadFinished();

    void dismissUpdateDialog();
}
