package com.jalvotec.baotouhousingfund.getui;

import java.io.Serializable;

/**
 * 推送命令的执行结果（如绑定别名）
 */
public class PushCommand implements Serializable {

    private String action;
    private String result;

    public PushCommand(String action, String result) {
        this.action = action;
        this.result = result;
    }

    @Override
    public String toString() {
        return "PushCommand{action='" + action + "', result='" + result + "'}";
    }
}
