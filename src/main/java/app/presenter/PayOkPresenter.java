/*
 * Holds the API service and context and keeps the attached view as a PayOkView; it starts no
 * requests and has nothing to cancel.
 */
package app.presenter;

import android.content.Context;

import app.api.ApiService;
import app.base.BaseView;
import app.view.PayOkView;

public class PayOkPresenter {
    public ApiService api;
    public Context context;
    public PayOkView view;

    public PayOkPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (PayOkView) view;
    }
}
