/*
 * Binds or updates a user's cars and uploads a car photo, reporting to a CarBindView2. Each
 * request reads the stored token, shows progress, calls ApiService and handles the result on the
 * main thread, hiding progress first in every callback. Each callback reads the view field again,
 * and each request null-checks it before starting. So attachView must run before either request
 * method; detachView leaves the field set.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import app.view.CarBindView2;

import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.UploadHeadBean;

import app.api.ApiService;

import app.base.BaseView;

import id.zelory.compressor.Compressor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import storage.UserStorage;

import com.sysavex.tianshui.util.SharedPreferencesUtil;


public final class CarBindPresenter {

    public final Context context;

    public final ApiService api;
    /**
     * Set by attachView; each callback reads this field again instead of capturing a local copy.
     */
    public CarBindView2 view;

    public CarBindPresenter(Context mContext, ApiService mRntingNowApi,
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
        this.view = (CarBindView2) view;
    }

    /**
     * Sends the car list and optType, unchanged, to updateCars. On code "0" the view gets
     * onCarsUpdated, on any other code the server message, and on a stream error a fixed
     * network-busy message.
     */
    public final void bindCars(List<? extends CarQueryResponse.DataBean> carNum, String optType) {
        Intrinsics.checkNotNullParameter(carNum, "carNum");
        Intrinsics.checkNotNullParameter(optType, "optType");
        String token = SharedPreferencesUtil.getToken(this.context);
        CarBindView2 view = this.view;
        // Throws if attachView has not run, before any progress is shown or request is made.
        Intrinsics.checkNotNull(view);
        view.showProgress();
        // The cast only changes the static element type; the same list object is passed to
        // updateCars.
        this.api.updateCars(context, token, optType, (List<CarQueryResponse.DataBean>) carNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NormalResponse>() {
                    @Override
                    public final void accept(NormalResponse ss) {
                        CarBindView2 view = CarBindPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideProgress();
                        Intrinsics.checkNotNullExpressionValue(ss, "ss");
                        // areEqual compares exactly, so only "0" succeeds; a null or any other
                        // code falls to the message branch.
                        if (Intrinsics.areEqual("0", ss.getCode())) {
                            CarBindView2 view2 = CarBindPresenter.this.view;
                            Intrinsics.checkNotNull(view2);
                            view2.onCarsUpdated();
                        } else {
                            CarBindView2 view2 = CarBindPresenter.this.view;
                            Intrinsics.checkNotNull(view2);
                            view2.showMessage(ss.getMessage());
                        }
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                CarBindView2 view = CarBindPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                view.hideProgress();
                                CarBindView2 view2 = CarBindPresenter.this.view;
                                Intrinsics.checkNotNull(view2);
                                view2.showMessage("网络繁忙，请稍后再试");
                                it.getMessage();
                            }
                        });
    }


    public void detachView() {
    }


    /**
     * Compresses the image at the given path and uploads the result with type "7". A "0" response
     * whose data ends in .png, .jpg or .jpeg, in any letter case, is passed to onPhotoUploaded.
     */
    public final void uploadCarPhoto(String file) {
        Intrinsics.checkNotNullParameter(file, "file");

        CarBindView2 view = this.view;
        Intrinsics.checkNotNull(view);
        view.showProgress();
        String token = SharedPreferencesUtil.getToken(this.context);
        ApiService service = this.api;
        Context context = this.context;

        // Compression runs synchronously on the calling thread before the upload is built: the
        // image is scaled to fit within 360 by 480 and written as PNG with quality 80.
        service.uploadImage(context, token,
                new Compressor.Builder(context)
                        .setMaxWidth(360f)
                        .setMaxHeight(480f)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .build().compressToFile(new File(file)), "7")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadHeadBean>() {
                    @Override
                    public final void accept(UploadHeadBean ss) {
                        CarBindView2 view = CarBindPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideProgress();
                        Intrinsics.checkNotNullExpressionValue(ss, "ss");
                        // The compare ignores case, and a null code simply fails it. A non-zero
                        // code returns silently: progress is already hidden and no message is
                        // shown.
                        if (!StringsKt.equals("0", ss.getCode(), true)) {
                            return;
                        }
                        String data = ss.getData();
                        // Throws if a "0" response carries null data, so the suffix tests never
                        // see null.
                        Intrinsics.checkNotNullExpressionValue(data, "ss.data");

                        // The suffix tests ignore case: "car/12.JPG" passes, while "car/12.gif"
                        // falls through to the unsupported-type message.
                        if (StringsKt.endsWith(data, ".png", true)
                                || StringsKt.endsWith(ss.getData(), ".jpg", true)
                                || StringsKt.endsWith(ss.getData(), ".jpeg", true)) {
                            CarBindView2 view2 = CarBindPresenter.this.view;
                            Intrinsics.checkNotNull(view2);
                            view2.onPhotoUploaded(ss.getData());
                            return;
                        }
                        CarBindView2 view3 = CarBindPresenter.this.view;
                        Intrinsics.checkNotNull(view3);
                        view3.showMessage("不支持该类行图片");
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable ss) {
                                // Upload failures only hide progress; unlike bindCars, no message
                                // is shown.
                                CarBindView2 view = CarBindPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                view.hideProgress();
                            }
                        });
    }

}
