/*
 * Turns a push-notification broadcast into a local system notification; tapping it reopens
 * IndexActivity with the frompush flag set. Broadcasts with any other action are ignored. After
 * posting, it reports the registration id and then a new-message event to the PushCallback. That
 * callback is called without a null check, so it has to be assigned before such a broadcast
 * arrives.
 */
package com.sysavex.tianshui.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.activity.IndexActivity;

/**
 * 推送接收：收到的推送显示为通知，点击后经首页进入消息页
 */
public class JPushReceiver extends BroadcastReceiver {

    public interface PushCallback {
        void onPushState(String alias);

        void onPushMessage();
    }

    public PushCallback pushCallback;

    public void setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Intent open = new Intent(context, IndexActivity.class);
            open.putExtra("frompush", true);
            // to the running main screen (its onNewIntent), not a second one
            open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent and refresh its extras. FLAG_IMMUTABLE keeps the system from altering
            // the Intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))
                    .setContentText(intent.getStringExtra("cn.jpush.android.ALERT"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The push's own notification id is reused, with 0 as the default, so a later push
            // with the same id replaces the earlier one instead of stacking.
            manager.notify(intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0), notification);
            pushCallback.onPushState(intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
            pushCallback.onPushMessage();
        }
    }
}
