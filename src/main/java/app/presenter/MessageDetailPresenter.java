/*
 * Loads one page of messages of a given type for a MessageDetailView, and deletes messages by type
 * before asking the view to reload. Both requests read the stored token, show loading and deliver
 * results on the main thread. The view must be attached first, because each method and callback
 * null-checks the field and throws otherwise. Loading is hidden in every callback, including
 * deletion failures.
 */
package app.presenter;

import android.content.Context;

import app.view.MessageDetailView;

import com.sysavex.tianshui.bean.DeleteMessageResponse;
import com.sysavex.tianshui.bean.MessageDetialsListResponse;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.sysavex.tianshui.util.SharedPreferencesUtil;


public final class MessageDetailPresenter {

    public final ApiService api;

    public final Context context;

    /**
     * Written by attachView and read again in each callback; detachView leaves it set.
     */
    public MessageDetailView view;

    public MessageDetailPresenter(ApiService api, Context mContext) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.api = api;
        this.context = mContext;
    }

    public void attachView(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = (MessageDetailView) view;
    }

    /**
     * Sends msgType and pageNum unchanged. On success the view receives the entry list and the
     * page count from the response's data; the response code is not checked here.
     */
    public final void loadMessageDetails(String msgType, int pageNum) {
        Intrinsics.checkNotNullParameter(msgType, "msgType");
        String token = SharedPreferencesUtil.getToken(this.context);
        // The token is read before the view check, but a missing view still fails before any
        // network call.
        MessageDetailView view = this.view;
        Intrinsics.checkNotNull(view);
        view.showLoading();
        this.api.queryMessageDetails(context, token, msgType, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageDetialsListResponse>() {
                    @Override
                    public final void accept(MessageDetialsListResponse s) {
                        MessageDetailView view = MessageDetailPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideLoading();
                        MessageDetailView view2 = MessageDetailPresenter.this.view;
                        Intrinsics.checkNotNull(view2);
                        Intrinsics.checkNotNullExpressionValue(s, "s");
                        // Both reads of s.getData() pass through null checks, so a response
                        // without data throws inside this callback instead of reaching the view.
                        MessageDetialsListResponse.DataEntity data = s.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "s.data");
                        // The list itself is passed on without a null check.
                        List<MessageDetialsListResponse.DataEntity.DataListEntity> dataList = data.getDataList();
                        MessageDetialsListResponse.DataEntity data2 = s.getData();
                        Intrinsics.checkNotNullExpressionValue(data2, "s.data");
                        view2.showMessageDetails(dataList, data2.getPages());
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                // On failure the view gets onLoadError before loading is hidden.
                                MessageDetailView view = MessageDetailPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                view.onLoadError();
                                MessageDetailView view2 = MessageDetailPresenter.this.view;
                                Intrinsics.checkNotNull(view2);
                                view2.hideLoading();
                                throwable.getMessage();
                            }
                        });
    }

    /**
     * On any response the view hides loading and reload is called. On a stream error only loading
     * is hidden, so nothing reloads and no message is shown.
     */
    public final void deleteMessages(String msgType) {

        Intrinsics.checkNotNullParameter(msgType, "msgType");
        String token = SharedPreferencesUtil.getToken(this.context);
        // Throws before the request if no view is attached.
        MessageDetailView view = this.view;
        Intrinsics.checkNotNull(view);
        view.showLoading();
        this.api.deleteMessages(context, token, msgType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteMessageResponse>() {
                    @Override
                    public final void accept(DeleteMessageResponse returnMessage) {
                        // The response body is not inspected, so reload runs for any
                        // response code.
                        MessageDetailView view = MessageDetailPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideLoading();
                        MessageDetailView view2 = MessageDetailPresenter.this.view;
                        Intrinsics.checkNotNull(view2);
                        view2.reload();
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable s) {
                                MessageDetailView view = MessageDetailPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                view.hideLoading();
                                s.getMessage();
                            }
                        });
    }


    /**
     * Does nothing; the view reference and any pending callbacks stay as they are.
     */
    public void detachView() {
    }

}
