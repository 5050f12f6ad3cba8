/*
 * Holds one record's names, account numbers and numeric values as public fields, with nothing
 * tying them together.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 冲抵业务bean（实还）
 */

public class HedgingBusinessBean {

    public String dwmc;
    public double yje;
    public String xm;
    public String kkyh;
    public double dkye;
    /**
     * qx and day are the only int fields; all other numbers, including hksxh, are double.
     */
    public int qx;
    public double zdklx;
    public double yhze;
    public double dkll;
    public String hksj;
    public double yqlx;
    public String sfzh;
    public String grzh;
    public String dklsh;
    public String ffrq;
    public double yhkhj;
    public String hkyhkh;
    public double yhbx;
    public double bj;
    public String dkzh;
    public String dwzh;
    /**
     * The pe-prefixed fields echo the names of unprefixed ones such as dwzh, dwmc and yje, and
     * nothing keeps the two sets in step.
     */
    public String pedwzh;
    public String pedwmc;
    public String pesfzh;
    public String pexm;
    public double xyqlvzs;
    public String pegrzh;
    public double yqlxhjs;		//应还利息

    public double dkje;			//贷款金额
    public double peyje;
    public double hksxh;		//还款数序号
    public int day;

}
