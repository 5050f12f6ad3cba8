/*
 * Three string fields, xmmc, kfsmc and rzsj; rzsj stays text and is not parsed.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class CooperationDevelopmentBean {

    public String xmmc;
    public String kfsmc;
    public String rzsj;
}
