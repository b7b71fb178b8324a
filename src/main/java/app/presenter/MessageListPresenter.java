/*
 * Fetches the message summary list for a MessageListView. loadMessages reads the stored token,
 * shows loading, and hides loading in both callbacks on the main thread. A response's data goes
 * straight to showMessageList, and a stream error shows nothing further. attachView must run
 * before loadMessages, or the null check on the view throws.
 */
package app.presenter;

import android.content.Context;

import app.view.MessageListView;

import com.sysavex.tianshui.bean.MessageListResponse;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.sysavex.tianshui.util.SharedPreferencesUtil;


public final class MessageListPresenter {

    public final ApiService api;

    public final Context context;

    /**
     * Set by attachView and read again in each callback rather than captured.
     */
    public MessageListView view;

    public MessageListPresenter(ApiService api, Context mContext) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.api = api;
        this.context = mContext;
    }

    public void attachView(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = (MessageListView) view;
    }

    public final void loadMessages() {
        String token = SharedPreferencesUtil.getToken(this.context);
        MessageListView view = this.view;
        Intrinsics.checkNotNull(view);
        view.showLoading();
        this.api.queryMessageList(context, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageListResponse>() {
                    @Override
                    public final void accept(MessageListResponse s) {
                        MessageListView view = MessageListPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideLoading();
                        MessageListView view2 = MessageListPresenter.this.view;
                        Intrinsics.checkNotNull(view2);
                        Intrinsics.checkNotNullExpressionValue(s, "s");
                        // The response code is not inspected, so whatever data the server returns,
                        // even with an error code, is passed to the view.
                        view2.showMessageList(s.getData());
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable s) {
                                MessageListView view = MessageListPresenter.this.view;
                                Intrinsics.checkNotNull(view);
                                // A failure only ends the loading state; the list stays as it was.
                                view.hideLoading();
                                s.getMessage();
                            }
                        });
    }


    /**
     * Does nothing; the view stays attached.
     */
    public void detachView() {
    }

}
