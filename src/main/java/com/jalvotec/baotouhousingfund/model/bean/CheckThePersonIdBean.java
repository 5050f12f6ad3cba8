/*
 * Carries a canOpenAccount flag, which is false until it is set, and a message string.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 *  校验身份证是否可以在当前窗口进行开户
 */
public class CheckThePersonIdBean {
    public boolean canOpenAccount;
    public String message;

}
