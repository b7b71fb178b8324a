/*
 * Loads the user's invoice history. loadInvoiceHistory shows a loading state, requests the list
 * with the stored token and handles the reply on the main thread. On code "0", onInvoiceHistory
 * shows the data; on an error, a fixed busy-network message is shown. attachView must run first
 * because both paths use view. detachView disposes pending requests before it drops view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.InvoiceHistoryView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * 开票记录
 */
public class InvoiceHistoryPresenter {

    // 网络接口
    public ApiService api;
    // 上下文
    public Context context;
    // View对象
    public InvoiceHistoryView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public InvoiceHistoryPresenter(Context c, ApiService a) {
        context = c;
        api = a;
    }

    // 开票历史
    private void onInvoiceHistory(QueryCustInvoiceHistoryListBean invoiceHistoryListBean) throws Throwable {
        // Loading is hidden before the code check, so a non-"0" code leaves the screen with no
        // data and no message.
        view.hideLoading();
        if ("0".equalsIgnoreCase(invoiceHistoryListBean.getCode())) {
            view.showInvoiceHistory(invoiceHistoryListBean.getData());
        }
    }

    // error
    private void onInvoiceHistoryError(Throwable throwable) throws Throwable {
        view.hideLoading();
        view.showMessage("网络繁忙，请稍后再试");
    }

    public void attachView(BaseView baseView) {
        view = (InvoiceHistoryView) baseView;
    }

    public void detachView() {
        // Cancels the pending history request so its handlers cannot run after view becomes null.
        disposables.clear();
        view = null;
    }

    // 加载开票记录
    public void loadInvoiceHistory() {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.queryCustInvoiceHistoryList(context , token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onInvoiceHistory, this::onInvoiceHistoryError));
    }
}
