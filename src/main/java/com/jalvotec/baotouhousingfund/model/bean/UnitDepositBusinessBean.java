/*
 * Unit-level fields plus a workers list of nested WorkersBean rows.
 */
package com.jalvotec.baotouhousingfund.model.bean;

import java.util.List;

public class UnitDepositBusinessBean {

    public double grjcbl;
    public String jzny;
    public String dwmc;
    public String ksjcny;
    public double dwjcbl;
    /**
     * jcrs is a String, while the neighbouring numbers are double.
     */
    public String jcrs;
    public double yjcehj;
    public String dwzh;
    public double yjcje;		//月缴存金额

    /**
     * workers reads null until it is assigned, so check it before iterating.
     */
    public List<WorkersBean> workers;

    /**
     * Because the class is static nested, its instances can be created without an outer
     * UnitDepositBusinessBean.
     */
    public static class WorkersBean {
        public String fcrq;             //封存日期
        public double gryjce;          //个人月缴存额
        public String zhzt;
        public double grjcjs;
        public String jcz;
        public String grzhzt;
        public String ksjcrq;
        public double jcehj;
        public double dwyjce;              //单位月缴存金额
        public String qfrq;
        public String grzh;
        public String xingming;
    }
}
