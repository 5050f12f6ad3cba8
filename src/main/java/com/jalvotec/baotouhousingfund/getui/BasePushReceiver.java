/*
 * Base broadcast receiver that turns push broadcasts into typed callbacks. onReceive ignores any
 * intent whose action is not ACTION_PUSH and reads the PUSH_TYPE extra. Command results go to
 * onCommandResult with the PushCommand extra. The message, notification and notification-click
 * types all read the PushMessage extra and go to their own handler. Subclasses must implement the
 * click, message and command handlers; notification arrival is optional and does nothing by
 * default.
 */
package com.jalvotec.baotouhousingfund.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推送接收基类。推送服务把消息作为广播送给应用：
 * action {@link #ACTION_PUSH}，extra {@link #EXTRA_TYPE} 为消息类型，
 * 消息体为 extra {@link #EXTRA_DATA}（PushMessage）或 {@link #EXTRA_COMMAND}（PushCommand）。
 */
public abstract class BasePushReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH = "com.jalvotec.baotouhousingfund.PUSH";
    public static final String EXTRA_TYPE = "PUSH_TYPE";
    public static final String EXTRA_DATA = "PUSH_DATA";
    public static final String EXTRA_COMMAND = "PUSH_COMMAND";

    /** 透传消息 */
    public static final String TYPE_MESSAGE = "message";
    /** 通知消息到达 */
    public static final String TYPE_NOTIFICATION = "notification";
    /** 通知消息被点击 */
    public static final String TYPE_NOTIFICATION_CLICK = "notification_click";
    /** 命令结果 */
    public static final String TYPE_COMMAND = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast delivered to a subclass is dropped without a callback.
        if (!ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        // Commands are checked first because their payload is a PushCommand under a different
        // extra key.
        if (TYPE_COMMAND.equals(type)) {
            onCommandResult(context, (PushCommand) intent.getSerializableExtra(EXTRA_COMMAND));
            return;
        }
        // Read once for the three message types. A missing extra yields null, which is passed to
        // the handler as is. An unknown or missing type reads the extra but calls nothing.
        PushMessage pushMessage = (PushMessage) intent.getSerializableExtra(EXTRA_DATA);
        if (TYPE_MESSAGE.equals(type)) {
            onReceiveMessage(context, pushMessage);
        } else if (TYPE_NOTIFICATION.equals(type)) {
            onReceiveNotification(context, pushMessage);
        } else if (TYPE_NOTIFICATION_CLICK.equals(type)) {
            onReceiveNotificationClick(context, pushMessage);
        }
    }

    /**
     * 通知消息到达（通知由推送服务展示）
     */
    public void onReceiveNotification(Context context, PushMessage pushMessage) {
    }

    /**
     * 通知消息被点击
     */
    public abstract void onReceiveNotificationClick(Context context, PushMessage pushMessage);

    /**
     * 透传消息到达，需自己展示
     */
    public abstract void onReceiveMessage(Context context, PushMessage pushMessage);

    /**
     * 命令执行结果
     */
    public abstract void onCommandResult(Context context, PushCommand pushCommand);
}
