/*
 * Static helper that forwards an alias binding request to PushService.
 */
package com.jalvotec.baotouhousingfund.getui;

import pushservice.PushService;

/**
 * 推送管理
 */
public class PushManagerTool {

    /**
     * 绑定别名
     */
    public static void bindAlias(String alias) {
        PushService.bindAlias(alias);
    }
}
