/*
 * One key/value string pair; both fields read null until assigned.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class InformationBean {

    public String key;
    public String value;
}
