/*
 * Each query reads the token from SharedPreferencesUtil and posts its reply on the main thread to
 * the attached InvoiceInfoView. queryPayOrders and submitInvoice show loading and hide it on every
 * outcome, while queryInvoiceInfos shows no loading at all. A network failure in any of them ends
 * in a fixed network message. detachView drops requests still in flight, so the view must be
 * attached again before new calls.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QueryCustInvoiceInfoListBean;
import com.sysavex.tianshui.bean.QueryRntPayOrderForInvoiceBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.InvoiceInfoView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Paid orders that can still be invoiced, the user's saved invoice titles, and the invoice
 * request: an accepted request comes back through showInvoiceTip, a refused one through
 * showInvoiceError.
 */
public class InvoiceInfoPresenter {
    public ApiService api;
    public Context context;
    public InvoiceInfoView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public InvoiceInfoPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // Throws ClassCastException for a view that is not an InvoiceInfoView.
        this.view = (InvoiceInfoView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryPayOrders() {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryRntPayOrderForInvoice(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryRntPayOrderForInvoiceBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showPayOrders(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void queryInvoiceInfos() {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCustInvoiceInfoList(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryCustInvoiceInfoListBean response) -> {
                    // Non-zero codes are dropped silently, so neither showInvoiceInfos nor
                    // showMessage is called.
                    if ("0".equals(response.getCode())) {
                        view.showInvoiceInfos(response.getData());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    /**
     * Every field, including the amount as text and the list of order ids, is passed to
     * addCustInvoice unchecked.
     */
    public void submitInvoice(String invoiceType, String name, String taxid, String email, String money,
                              ArrayList<String> orderIds) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.addCustInvoice(context, token, invoiceType, name, taxid, email, money, orderIds)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // On success the server's own message becomes the tip text, so the view
                        // shows whatever wording the server returns.
                        view.showInvoiceTip(response.getMessage());
                    } else {
                        view.showInvoiceError(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    // A transport failure goes to showMessage, not showInvoiceError, so only
                    // refusals from the server reach the error path.
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
