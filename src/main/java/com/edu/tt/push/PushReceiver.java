/*
 * Handles the push service's broadcasts. A client id broadcast is saved under "cid" and handling
 * ends there. Any other broadcast is parsed as a JSON payload and dispatched on its type. Monitor
 * and report messages save their data to preferences and post a tap-to-open notification through
 * notify, while warn calls the application's startWarn.
 */
package com.edu.tt.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.edu.tt.activity.RealTimeMonitorActivity;
import com.edu.tt.activity.SleepReportActivity;
import com.edu.tt.utility.ShareUtils;

/**
 * 推送接收：推送服务通过广播交给应用客户端ID和透传消息。
 * ACTION_REGISTER（应用 -> 推送服务，附 EXTRA_PACKAGE）启动推送客户端；
 * ACTION_CLIENT_ID（附 EXTRA_CID）和 ACTION_MESSAGE（附 EXTRA_PAYLOAD）发给本接收器。
 * 消息 payload: {"type":"monitor"|"report"|"warn","text":"通知内容","data":{...}}，
 * monitor 的 data 为 {deviceid, token}，report 的 data 为 {content}。
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER = "com.edu.tt.push.action.REGISTER";
    public static final String ACTION_CLIENT_ID = "com.edu.tt.push.action.CLIENT_ID";
    public static final String ACTION_MESSAGE = "com.edu.tt.push.action.MESSAGE";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_PAYLOAD = "payload";
    /**
     * One channel id serves both notification kinds.
     */
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The client id broadcast carries no payload, so it returns before any parsing.
        if (ACTION_CLIENT_ID.equals(intent.getAction())) {
            ShareUtils.putString(context, "cid", intent.getStringExtra(EXTRA_CID));
            return;
        }
        // Every other action, not only ACTION_MESSAGE, is parsed as a payload.
        JSONObject message = JSONObject.parseObject(intent.getStringExtra(EXTRA_PAYLOAD));
        String text = message.getString("text");
        switch (message.getString("type")) {
            case "monitor":
                // data is stored as its raw JSON text, overwriting the previous push's value.
                ShareUtils.putString(context, "NotifData", message.getString("data"));
                notify(context, 1, "实时监测", text, RealTimeMonitorActivity.class);
                break;
            case "report":
                ShareUtils.putString(context, "NotifDataReport", message.getString("data"));
                notify(context, 2, "睡眠日报", text, SleepReportActivity.class);
                break;
            case "warn":
                // warn posts no notification; it only calls into the application.
                MyApplication.getInstance().startWarn();
                break;
        }
    }

    private void notify(Context context, int id, String title, String text, Class<?> screen) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward, and creating one again with the same id
            // leaves it in place.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code equals the notification id, so the monitor and report intents stay
        // separate.
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id replaces the previous notification of the same kind: two report pushes
        // leave one notification showing the later text.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_sleep)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
