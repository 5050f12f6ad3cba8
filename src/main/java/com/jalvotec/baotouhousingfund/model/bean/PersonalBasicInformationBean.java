/*
 * Holds one person's account snapshot as public fields, with text as strings and every numeric
 * field as double.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 个人基本信息查询
 */
public class PersonalBasicInformationBean {

    public String dwzh;
    /**
     * dwjcbl and grjcbl are double here, whereas DepositBusinessBean stores the same names as int.
     */
    public double dwjcbl;
    public String xingming;
    public String grzh;
    /**
     * ZHZT, BQYE, QCYE and GRJCJS are upper-case, unlike the rest.
     */
    public String ZHZT;
    public String zzjgdm;
    public String khrq;
    public String zjlx;
    public String zjhm;
    public String jczt;
    public String sjhm;
    public String yhzh;
    public double grjcbl;
    public String dwmc;
    public double gryjce;
    public String ksjcrq;

    public double dwyjce;

    public double zhye;
    public String jcz;
    public double jcehj;
    public double BQYE;
    public double QCYE;
    public double GRJCJS;

}
