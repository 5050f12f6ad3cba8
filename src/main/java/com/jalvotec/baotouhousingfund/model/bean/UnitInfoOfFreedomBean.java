/*
 * Two double ratios plus the dwzh and dwmc strings, with no logic.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class UnitInfoOfFreedomBean {

    public double dwjcbl;
    public double grjcbl;
    public String dwzh;
    public String dwmc;

}
