/*
 * Submits a parking payment and shows the resulting certificates on a CertificateListView.
 * payParking forwards all six arguments unchanged with the stored token and handles the outcome on
 * the main thread. A "0" code passes the data to showCertificateList, other codes show nothing,
 * and stream errors show a fixed network-busy message. No loading indicator is used, and the
 * completion callback does nothing.
 */
package app.presenter;

import android.content.Context;

import app.view.CertificateListView;

import com.sysavex.tianshui.bean.CertificateMyBean;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import storage.UserStorage;

import com.sysavex.tianshui.util.SharedPreferencesUtil;


public final class ParkingPayPresenter {

    public final Context context;

    public final ApiService api;
    public CertificateListView view;

    public ParkingPayPresenter(Context mContext, ApiService mRntingNowApi,
                               UserStorage mUserStorage) {
        // A null argument is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mRntingNowApi, "mRntingNowApi");
        Intrinsics.checkNotNullParameter(mUserStorage, "mUserStorage");
        this.context = mContext;
        this.api = mRntingNowApi;
    }

    public void attachView(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = (CertificateListView) view;
    }

    /**
     * The view is not touched before the request, so a missing view surfaces only when a result
     * arrives.
     */
    public final void payParking(String plNo, String parkingDura, String parkingFee, String carNumber, String carType, String payType) {
        Intrinsics.checkNotNullParameter(plNo, "plNo");
        Intrinsics.checkNotNullParameter(parkingDura, "parkingDura");
        Intrinsics.checkNotNullParameter(parkingFee, "parkingFee");
        Intrinsics.checkNotNullParameter(carNumber, "carNumber");
        Intrinsics.checkNotNullParameter(carType, "carType");
        Intrinsics.checkNotNullParameter(payType, "payType");
        String token = SharedPreferencesUtil.getToken(this.context);
        this.api.payParking(context, token, plNo, parkingDura, parkingFee, carNumber, carType, payType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CertificateMyBean>() {
                    @Override
                    public final void accept(CertificateMyBean certificateMyBean) {
                        Intrinsics.checkNotNullExpressionValue(certificateMyBean, "s");
                        certificateMyBean.getMessage();
                        // Exact compare against "0"; a null or any other code leaves the view
                        // unchanged.
                        if (Intrinsics.areEqual("0", certificateMyBean.getCode())) {
                            CertificateListView view = ParkingPayPresenter.this.view;
                            Intrinsics.checkNotNull(view);
                            view.showCertificateList(certificateMyBean.getData());
                        }
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                CertificateListView view = ParkingPayPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                view.showMessage("网络繁忙，请稍后再试");
                            }
                        },
                        EmptyAction.INSTANCE);
    }

    /**
     * Stateless Action whose run does nothing, passed where RxJava takes a completion handler.
     */
    public final static class EmptyAction implements Action {

        /**
         * A single shared instance serves every call because the class holds no state.
         */
        public static final EmptyAction INSTANCE = new EmptyAction();

        @Override
        public final void run() {
        }
    }

    public void detachView() {
    }

}
