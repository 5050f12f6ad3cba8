/*
 * Flat holder of one person's record as 54 public fields, 52 strings and two ints, with no
 * methods, validation or links between fields.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 前台个人信息Bean
 */
public class ForePersonalInfoBean {

    public String rzsb;
    public String xingming;
    public String xmqp;
    public String xingbie;
    public String csny;
    public String grzh;
    public String yzbm;
    /**
     * jtysr and zggz are the only int fields, so they hold whole numbers and read 0 when unset,
     * while every other field reads null.
     */
    public int jtysr;
    public String zjhm;
    public String sjhm;
    public String jcz;
    /**
     * xueLi, zhiYe and zhiWu use mixed case, unlike most fields, and renaming them changes the
     * field name seen through reflection.
     */
    public String xueLi;
    public String jtzz;
    public String dwzh;
    public String dzxx;
    public String hyzk;
    public String qfrq;
    public String zhiYe;
    public String zhiWu;
    /**
     * zhiCheng here and zhiChen further down are separate fields, so setting one leaves the other
     * unchanged.
     */
    public String zhiCheng;
    public String dcf;
    public String yhzh;
    public String data;
    public String zjlx;
    public String zyzyzlb;
    public String czy;
    public String jczt;
    public String fhbz;
    public String zhiChen;
    public String yhkbgrq;
    public int zggz;
    public String ksjcrq;
    public String gddhhm;
    public String zhyh;
    public String zhfcyy;
    public String zgdwpx;
    public String yhzhxm;
    public String yxtzhzt;
    public String yhkbgbz;
    public String lmkdcywbh;
    public String lmkdcywbz;
    public String jgrzh;
    public String jdwzh;
    public String dkfxdjbz;
    public String fcrq;
    public String qdjbz;
    public String czrq;
    public String djbz;
    public String yhcxzh;
    public String jtdz;
    public String oldSp;
    public String zhztbgsj;
    public String yhkkkrq;  //获取本人信息接口返回 新增当前开户的信息
    public String yhzhid; //获取本人信息接口返回 新增当前开户的信息

}
