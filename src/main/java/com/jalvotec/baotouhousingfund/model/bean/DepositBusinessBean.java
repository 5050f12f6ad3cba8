/*
 * Flat holder of one person's deposit record as public fields, with no methods or validation.
 * Codes, names and identifiers are strings, and the numbers are a mix of int and double.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 存款业务返回Bean
 */
public class DepositBusinessBean {

    public double GRJCJS;
    public String ZHZT;
    public double bqye;          //当前余额
    public String csny;
    /**
     * dwjcbl, grjcbl, dwyjce, gryjce and jcehj are int, so they can't hold fractional values,
     * while balances such as bqye, grzhye and qcye are double.
     */
    public int dwjcbl;
    public String dwmc;
    public int dwyjce;
    public String dwzh;
    public String gddhhm;
    public int grjcbl;
    public int gryjce;              //个人月缴存额
    public String grzh;
    public double grzhye;       //个人账户余额
    public String grzhzt;
    public String hyzk;
    /**
     * The *_name strings sit beside the code fields hyzk, xueli, zhichen, zhiwu and zhiye, and
     * nothing here keeps each pair consistent.
     */
    public String hyzk_name;
    public int jcehj;
    public String jcz;
    public double jtysr;
    public String jtzz;
    public String khrq;
    public String ksjcrq;
    public double qcye;                     //上月余额
    public String sjhm;
    public String xingbie; //1为男   2为女
    public String xingming; //姓名
    public String xmqp;
    public String xueli;
    public String xueli_name;
    public String yhzhxm;
    public String yzbm;
    public double zggz;                 //总缴存基数
    public String zhichen;
    public String zhichen_name;
    public String zhiwu;
    public String zhiwu_name;
    public String zhiye;
    public String zhiye_name;
    public String zhyh;
    public String zjhm;
    public String zjlx;
    public String zjlxname;
}
