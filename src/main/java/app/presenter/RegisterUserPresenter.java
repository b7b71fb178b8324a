/*
 * Each registration photo is shrunk and uploaded on its own. The server returns a URL, which the
 * view receives paired with the local path so it can match results to the pictures picked.
 * registerUser later sends the collected RegisterSopPicBean list with the form fields and the
 * stored token. Both calls show loading before the request and hide it on every outcome, and
 * replies are delivered on the main thread.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.RegisterSopPicBean;
import com.sysavex.tianshui.bean.UploadHeadBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.PaymentResultView;
import id.zelory.compressor.Compressor;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Uploads the registration photos one at a time and submits a registration. The view hears of an
 * upload through showPayResult(url, path) and of a submitted registration through onPayRetry.
 */
public class RegisterUserPresenter {
    public ApiService api;
    public Context context;
    public PaymentResultView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterUserPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (PaymentResultView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Every field and the pics list go to the server as given, and no field is checked for
     * emptiness here.
     */
    public void registerUser(String businessType, String name, String shopName, String shopType, String licenseNo,
                             String phone, String address, String carNumber, ArrayList<RegisterSopPicBean> pics) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.addTdCCustBusiness(context, token, businessType, name, shopName, shopType, licenseNo, phone, address, carNumber, pics)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // Any non-zero code shows the server's message instead.
                        view.onPayRetry();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * The path is both the file to compress and the key handed back with the uploaded URL.
     */
    public void uploadImage(String path) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // The Compressor builder runs while the arguments are evaluated, so compression happens on
        // the calling thread before the request exists. It scales the image to fit 360 by 480 and
        // writes a PNG at quality 80, and that file is uploaded with type "8". An exception during
        // compression is thrown from this method rather than reaching the error callback.
        disposables.add(api.uploadImage(context, token,
                new Compressor.Builder(context)
                        .setMaxWidth(360f)
                        .setMaxHeight(480f)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .build().compressToFile(new File(path)), "8")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UploadHeadBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // The URL is paired with the original path, not with the compressed file.
                        view.showPayResult(response.getData(), path);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
