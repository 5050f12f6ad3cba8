/*
 * Serializable push payload carried in the push broadcast. It holds a notification id, title and
 * content for notification messages, the raw pass-through text in extraMsg, and an optional
 * key-value map.
 */
package com.jalvotec.baotouhousingfund.getui;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息：通知消息带标题和内容；透传消息的原始内容在 extraMsg 中
 */
public class PushMessage implements Serializable {

    private int notifyId;
    private String title;
    private String content;
    private String extraMsg;
    /**
     * Has a setter but no getter, so the map is only read back through toString.
     */
    private Map<String, ?> keyValue;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public void setKeyValue(Map<String, ?> keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public String toString() {
        // Prints every field; a null field or map appears as null.
        return "PushMessage{notifyId=" + notifyId + ", title='" + title + "', content='" + content
                + "', extraMsg='" + extraMsg + "', keyValue=" + keyValue + "}";
    }
}
