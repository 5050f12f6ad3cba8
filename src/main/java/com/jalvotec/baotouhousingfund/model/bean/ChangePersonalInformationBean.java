/*
 * Mutable record of personal profile fields, all public, with no validation, defaults or links
 * between fields.
 */
package com.jalvotec.baotouhousingfund.model.bean;

/**
 * Only jtysr is a primitive double, so an unset value reads 0.0, while every unset String field
 * reads null.
 */
public class ChangePersonalInformationBean {
    /**
     * 年收入
     */
    public double jtysr;
    /**
     * 邮政编码
     */
    public String yzbm;
    /**
     * 联系电话
     */
    public String gddhhm;
    /**
     * 电子信箱
     */
    public String dzxx;
    /**
     * 所在单位名称及编号
     */
    public String dwzh;
    /**
     * 职位
     */
    public String zhiwu;
    /**
     * 职称
     */
    public String zhichen;
    /**
     * 家庭通讯地址
     */
    public String jtzz;
    /**
     * sjhm, zjhm, xingming and hyzk have no description here and are plain strings like their
     * neighbours.
     */
    public String sjhm;
    /**
     * 个人编号
     */
    public String grzh;
    public String zjhm;
    public String xingming;
    /**
     * 学历
     */
    public String xueli;
    public String hyzk;
    /**
     * 职业
     */
    public String zhiye;
    /**
     * 个人储蓄账户开户银行名称
     */
    public String grckzhkhyhmc;
    /**
     * 个人储蓄账号
     */
    public String grckzhhm;
}
