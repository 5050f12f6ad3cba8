/*
 * Receives push callbacks from BasePushReceiver and turns them into user-visible actions. A
 * displayed notification is logged and reported through MainActivity.sendPushLogBroadcast. A click
 * on a notification opens MainActivity with the message attached. A pass-through message is first
 * filled in from its JSON extra payload when it arrives without a title. It is then shown as a
 * local notification by showPushNotification. The same PushMessage object is mutated in place and
 * then attached to the intents, so the fields set during parsing are the ones MainActivity
 * receives.
 */
package com.jalvotec.baotouhousingfund.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.getui.BasePushReceiver;
import com.jalvotec.baotouhousingfund.getui.PushCommand;
import com.jalvotec.baotouhousingfund.getui.PushMessage;
import com.jalvotec.baotouhousingfund.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtil;

/**
 * 个推接收类
 */
public class PushReceiver extends BasePushReceiver {

    /**
     * The super call runs before the log broadcast, so base-class handling of the notification
     * happens first.
     */
    @Override
    @Deprecated
    public void onReceiveNotification(Context context, PushMessage pushMessage) {
        super.onReceiveNotification(context, pushMessage);
        Log.i("PushReceiver", "onReceiveNotification: " + pushMessage.toString());
        // 打印推送广播记录
        MainActivity.sendPushLogBroadcast(context, pushMessage);
    }

    @Override
    public void onReceiveNotificationClick(Context context, PushMessage pushMessage) {
        Log.i("PushReceiver", "onReceiveNotificationClick: " + pushMessage.toString());
        MainActivity.startFromPush(context, pushMessage);
    }

    /**
     * Pass-through messages show nothing on their own, which is why this method always ends by
     * building a notification itself.
     */
    @Override
    public void onReceiveMessage(Context context, PushMessage pushMessage) {
        Log.i("PushReceiver", "onReceiveMessage: " + pushMessage.toString());
        /* 透传消息，需自己解析并主动调用showPushNotification才会有消息提醒 */
        if (TextUtils.isEmpty(pushMessage.getTitle()) && !TextUtils.isEmpty(pushMessage.getExtraMsg())) {
            try {
                JSONObject jsonObject = new JSONObject(pushMessage.getExtraMsg());
                pushMessage.setTitle(jsonObject.getString("title"));
                pushMessage.setContent(jsonObject.getString("text"));
                pushMessage.setKeyValue(JsonUtil.toMap(jsonObject.getJSONObject("extra")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showPushNotification(context, pushMessage);
    }

    @Override
    public void onCommandResult(Context context, PushCommand pushCommand) {
    }

    /**
     * Posts a local notification whose tap reopens MainActivity with the message as an extra.
     */
    private void showPushNotification(Context context, PushMessage pushMessage) {
        // Builds an android.resource URI to the raw sound so it can be passed to setSound.
        String uriPath = "android.resource://" + context.getPackageName() + "/" + R.raw.ciciwin;
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, MainActivity.class);
        // 向Intent传递消息体
        notificationIntent.putExtra(BasePushReceiver.EXTRA_DATA, pushMessage);
        // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity starts,
        // so the tap lands on a fresh MainActivity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The notify id doubles as the request code, so messages with different ids get separate
        // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras when an id repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushMessage.getNotifyId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getContent())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setSound(Uri.parse(uriPath))
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{0, 200});

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting with an id that is already showing replaces that notification instead of adding
        // a new one.
        notificationManager.notify(pushMessage.getNotifyId(), builder.build());
    }
}
