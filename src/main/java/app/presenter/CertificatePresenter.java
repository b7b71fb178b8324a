/*
 * Drives a certificate screen over an ApiService. Each public request method reads the stored
 * token, calls one endpoint, moves the result to the main thread and hands it to a private handler
 * that updates the CertificateView. A response counts as a success only when its code equals "0",
 * ignoring case. attachView must run before any request, because every request and handler uses
 * view directly. Each subscription goes into disposables, so detachView can cancel pending
 * callbacks before it sets view to null.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AccountRechargeByParkCardResponse;
import com.sysavex.tianshui.bean.CertificateMyBean;
import com.sysavex.tianshui.bean.CertificateMyDeleteBean;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.CertificateView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * Presenter for the user's certificate list, certificate deletion and park-card recharge. Handlers
 * use view directly; detachView disposes the pending requests.
 */
public class CertificatePresenter {

    // 网络接口
    public ApiService api;
    // 上下文
    public Context context;
    // View对象
    public CertificateView view;
    /**
     * Holds every request subscription made here. detachView clears it, which disposes them so no
     * handler touches view after view is set to null.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CertificatePresenter(ApiService a, Context c) {
        api = a;
        context = c;
    }

//     停车卡充值
    private void onRechargeResponse(AccountRechargeByParkCardResponse accountRechargeByParkCardResponse) throws Throwable {
        // On code "0" the view's certificate list is cleared. Any other code shows the server's
        // message instead.
        if ("0".equalsIgnoreCase(accountRechargeByParkCardResponse.getCode())) {
            view.clearCertificates();
        } else {
            view.showMessage(accountRechargeByParkCardResponse.getMessage());
        }
    }

//     error
    private void onRechargeError(Throwable throwable) throws Throwable {
        view.showMessage(throwable.getMessage());
    }

//     删除我的证书处理
    private void onDeleteCertificate(CertificateMyDeleteBean myDeleteBean) throws Throwable {
        // Hides the indicator that deleteCertificate showed before it checks the code, so the
        // indicator goes away on both a success and a non-"0" code.
        view.hideEmpty();
        if ("0".equalsIgnoreCase(myDeleteBean.getCode())) {
            view.showCertificateEmpty();
        }
    }

//     error
    private void onDeleteError(Throwable throwable) throws Throwable {
        // A failed delete only hides the indicator and shows no message.
        view.hideEmpty();
    }

//     我的证书列表
    private void onCertificateList(CertificateMyBean certificateMyBean) throws Throwable {
        view.hideEmpty();
        if ("0".equalsIgnoreCase(certificateMyBean.getCode())) {
            view.showCertificates(certificateMyBean.getData());
        }
    }

//     Error
    private void onCertificateError(Throwable throwable) throws Throwable {
        view.hideEmpty();
    }

    public void attachView(BaseView baseView) {
        // The cast is unchecked, so a BaseView that is not a CertificateView throws
        // ClassCastException here.
        view = (CertificateView) baseView;
    }

//     停车卡充值
    public void rechargeByParkCard(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.accountRechargeByParkCard(context, token, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onRechargeResponse, this::onRechargeError));
    }

//     删除我的证书
    public void deleteCertificate(String certificateType, String certificateItemId) {
        // Shown here, then hidden by onDeleteCertificate or onDeleteError, whichever runs.
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.deleteMyCertificate(context, token, certificateType, certificateItemId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onDeleteCertificate, this::onDeleteError));
    }

    public void detachView() {
        // Clearing comes before nulling view so that pending handlers are disposed before they
        // could reach a null view. A cleared CompositeDisposable still accepts new requests
        // afterwards.
        disposables.clear();
        view = null;
    }

//    加载我的证书列表
    public void loadCertificates() {
        // loadCertificates shows this indicator and pairs it with hideEmpty in both
        // onCertificateList and onCertificateError.
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.queryMyCertificates(context, token, "2")
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onCertificateList, this::onCertificateError));
    }
}
