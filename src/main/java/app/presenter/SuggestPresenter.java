/*
 * Serves two views from one presenter. On the form side, loadTypes fetches the categories,
 * uploadPhoto compresses and uploads each picture, and submitSuggest sends the text with up to
 * three paths. uploadPhoto returns each URL paired with its local path. On the detail side,
 * loadSuggestDetail fetches one suggestion and submitReply posts a reply to it. Form methods
 * bracket requests with showLoading and hideLoading, and detail methods with showEmpty and
 * refreshDone.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysavex.tianshui.bean.CCustSuggestDetail;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.SuggestResponse;
import com.sysavex.tianshui.bean.UploadHeadBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.io.File;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.SuggestDetailView;
import app.view.SuggestSearchView;
import id.zelory.compressor.Compressor;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Serves both the suggestion form (a SuggestSearchView) and one suggestion's replies (a
 * SuggestDetailView); each method casts the view to the kind that calls it.
 */
public class SuggestPresenter {
    public ApiService api;
    public Context context;
    /**
     * Kept as the base type so either view kind can attach; each method narrows it with its own
     * cast.
     */
    public BaseView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SuggestPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    /**
     * No cast here, so a wrong view kind shows up only when a method casts it.
     */
    public void attachView(BaseView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadTypes() {
        // Copied into a local, so the callbacks keep this view even after detachView nulls the
        // field. Clearing the disposables stops them from running then. The cast throws
        // ClassCastException if a SuggestDetailView is attached.
        SuggestSearchView view = (SuggestSearchView) this.view;
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.querySuggestType(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((SuggestResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // The whole response goes to the view, not just its data.
                        view.showSuggestions(response);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * path1 to path3 are sent as given, so the caller decides what goes in a slot with no photo.
     */
    public void submitSuggest(String code, String content, String path1, String path2, String path3) {
        SuggestSearchView view = (SuggestSearchView) this.view;
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.submitSuggest(context, token, code, content, path1, path2, path3)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // clearSuggest is the only sign of success; no message is shown.
                        view.clearSuggest();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void uploadPhoto(String path) {
        SuggestSearchView view = (SuggestSearchView) this.view;
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // Compression runs on the calling thread while the arguments are evaluated, fitting the
        // image to 360 by 480 as a PNG at quality 80. An exception there is thrown from this
        // method rather than reaching the error callback. This upload passes type "9", where
        // RegisterUserPresenter passes "8".
        disposables.add(api.uploadImage(context, token,
                new Compressor.Builder(context)
                        .setMaxWidth(360f)
                        .setMaxHeight(480f)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .build().compressToFile(new File(path)), "9")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UploadHeadBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // The URL comes paired with the original path, so the caller can tell
                        // which picked photo it belongs to.
                        view.showSuggestResult(response.getData(), path);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void loadSuggestDetail(String suggestId) {
        // The detail methods need a SuggestDetailView attached, and the form methods need a
        // SuggestSearchView.
        SuggestDetailView view = (SuggestDetailView) this.view;
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCustSuggestDetail(context, token, suggestId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CCustSuggestDetail response) -> {
                    // refreshDone ends the wait on both reply and failure, before the code is
                    // checked.
                    view.refreshDone();
                    if ("0".equals(response.getCode())) {
                        view.showSuggestDetail(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.refreshDone();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * feedbackCode and suggestId are sent as given. Success only calls onReplySent, and this
     * method does not reload the detail afterwards.
     */
    public void submitReply(String feedbackCode, String suggestId, String content) {
        SuggestDetailView view = (SuggestDetailView) this.view;
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.submitSuggestReply(context, token, feedbackCode, suggestId, content)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.refreshDone();
                    if ("0".equals(response.getCode())) {
                        view.onReplySent();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.refreshDone();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
