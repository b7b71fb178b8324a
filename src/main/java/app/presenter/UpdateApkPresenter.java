/*
 * Asks the server for the latest app version and compares it with the installed versionCode.
 * checkUpdate sends the request and, on a "0" reply, hands the data to promptUpdate, which chooses
 * which view method to call. The subscription is kept in disposables, which detachView clears
 * before dropping the view.
 */
package app.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sysavex.tianshui.bean.UpdateApkResponse;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.UpdateApkView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class UpdateApkPresenter {
    public ApiService api;
    public UpdateApkView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;

    public UpdateApkPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (UpdateApkView)view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void checkUpdate() {
        // Any open update dialog is dismissed before the request starts, and both callbacks then
        // call onDownloadFinished.
        view.dismissUpdateDialog();
        // The literal "0" is the only argument besides the context, and no token is sent.
        disposables.add(api.queryUpdateApk(context, "0")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UpdateApkResponse updateApkResponse) -> {
                    view.onDownloadFinished();
                    if ("0".equals(updateApkResponse.getCode())) {
                        promptUpdate(updateApkResponse.getData());
                    }
                }, (Throwable e) -> {
                    view.onDownloadFinished();
                    e.getMessage();
                }));
    }

    /**
     * The server version is parsed with Integer.parseInt. For example, server "12" against an
     * installed 11 shows the update info, and server "11" calls onDownloadStart.
     */
    public final void promptUpdate(UpdateApkResponse.DataBean data) {
        try {
            // Looks up this app's own package to get the installed versionCode.
            int versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
            if (Integer.parseInt(data.getVersion()) > versionCode) {
                view.showUpdateInfo(data);
            } else {
                view.onDownloadStart();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
