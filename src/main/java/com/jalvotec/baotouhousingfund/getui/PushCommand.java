package com.jalvotec.baotouhousingfund.getui;

import java.io.Serializable;

/**
 * 推送命令的执行结果（如绑定别名）
 */
public class PushCommand implements Serializable {
}
