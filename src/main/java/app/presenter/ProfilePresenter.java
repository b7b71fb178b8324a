/*
 * Updates the user's profile fields and uploads a profile image, reporting through a
 * PaymentPasswordView. Both methods call onPasswordStart, read the stored token and handle the
 * result on the main thread, with onPasswordDone marking the end of a request in the branches that
 * call it. attachView must run first, since both methods call the view at once.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import app.view.PaymentPasswordView;

import app.api.ApiService;

import app.base.BaseView;

import id.zelory.compressor.Compressor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;

import storage.UserStorage;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class ProfilePresenter {

    public ApiService api;

    public UserStorage userStorage;

    public PaymentPasswordView view;

    public Context context;

    public ProfilePresenter(Context context, ApiService api, UserStorage userStorage) {
        this.api = api;
        this.context = context;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (PaymentPasswordView) view;
    }

    /**
     * Sends the four fields unchanged. Code "0" calls only showPasswordHint, and codes -10000 and
     * -10001 call clearPassword after clearing storage; neither branch calls onPasswordDone. Other
     * codes and stream errors call both onPasswordDone and showPasswordResult, in opposite orders.
     */
    public void updateUserInfo(String realName, String nickName, String identityType, String identityNo) {
        this.view.onPasswordStart();
        String token = SharedPreferencesUtil.getToken(context);
        api.updateUserInfo(context, token, realName, nickName, identityType, identityNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equalsIgnoreCase(response.getCode())) {
                        this.view.showPasswordHint();
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        // codes -10000 / -10001 drop the stored user
                        this.view.showPasswordResult(response.getMessage());
                        this.userStorage.clear();
                        this.view.clearPassword();
                    } else {
                        this.view.onPasswordDone();
                        this.view.showPasswordResult(response.getMessage());
                    }
                }, throwable -> {
                    this.view.showPasswordResult("网络繁忙，请稍后再试");
                    this.view.onPasswordDone();
                });
    }

    /**
     * Compresses the image at path synchronously to fit 360 by 480, as PNG with quality 80, then
     * uploads it with type "3".
     */
    public void uploadHead(String path) {
        this.view.onPasswordStart();
        String token = SharedPreferencesUtil.getToken(this.context);
        api.uploadImage(context,token,
                new Compressor.Builder(this.context)
                        .setMaxWidth(360f)
                        .setMaxHeight(480f)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .build().compressToFile(new File(path)),"3")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.view.onPasswordDone();
                    if ("0".equalsIgnoreCase(response.getCode())) {
                        // The suffix checks are case-sensitive, so "head.jpg" reaches
                        // showPasswordError while "head.JPG" gets the unsupported-type tip.
                        // Non-zero codes show nothing beyond onPasswordDone.
                        if (response.getData().endsWith(".jpg") || response.getData().endsWith(".png") || response.getData().endsWith(".jpeg")) {
                            this.view.showPasswordError(response.getData());
                        } else {
                            this.view.showPasswordTip("不支持该类行图片");
                        }
                    }
                }, throwable -> {
                    this.view.onPasswordDone();
                });
    }

    public void detachView() {
    }
}
