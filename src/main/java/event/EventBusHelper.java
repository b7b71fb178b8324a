/*
 * One shared helper subscribes itself to the default EventBus and passes each PayResultEvent to
 * the single current ViewCallback on the main thread. Call register before results are expected
 * and unregister when the screen goes away. Events that arrive while no callback is set are
 * dropped.
 */
package event;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Delivers payment results posted on the EventBus (a PayResultEvent) to the registered screen.
 */
public class EventBusHelper {
    private static EventBusHelper instance;

    public ViewCallback callback;

    public static class PayResultEvent {
        public String resultCode;
        public String resultInfo;

        public PayResultEvent(String resultCode, String resultInfo) {
            this.resultCode = resultCode;
            this.resultInfo = resultInfo;
        }
    }

    public static EventBusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void register(ViewCallback callback) {
        this.callback = callback;
        // The check avoids a second registration, which EventBus rejects, when a later screen
        // replaces the callback.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
        callback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        if (callback != null) {
            callback.onPayResult(event.resultCode, event.resultInfo);
        }
    }
}
