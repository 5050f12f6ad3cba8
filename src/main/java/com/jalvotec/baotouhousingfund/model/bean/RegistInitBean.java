package com.jalvotec.baotouhousingfund.model.bean;

/**
 * Both fields are Strings and stay null until assigned.
 */
public class RegistInitBean {
    public String bizNo;
    public String url;

}
