package com.jalvotec.baotouhousingfund.model.bean;

import java.util.List;

/**
 * 个人账号存、冲、提前调用接口返回bean
 */
public class PersonalAccountFirstBean {

    /**
     * policyInfo : [{"spgz":17586,"dwjcblxx":1,"grjcblxx":0,"grjcblsx":5,"dwjcblsx":5,"gzxx":6940}]
     */

    public List<PolicyInfoBean> policyInfo;
    /**
     * unitInfo stays null until assigned, and the sample above does not include it.
     */
    public List<UnitInfoBean> unitInfo;

    /**
     * In the sample, the bounds pair up as dwjcblxx 1 to dwjcblsx 5 and grjcblxx 0 to grjcblsx 5;
     * all are int.
     */
    public static class PolicyInfoBean {

        /**
         * spgz  审批工资
         * dwjcblxx 单位最低比例
         * grjcblxx 个人最低比例
         * grjcblsx 个人最大比例
         * dwjcblsx 单位最大比例
         * gzxx 员工最小缴存基数
         */
        public int spgz;
        public int dwjcblxx;
        public int grjcblxx;
        public int grjcblsx;
        public int dwjcblsx;
        public int gzxx;


    }

    public static class UnitInfoBean {

        public int dwjcbl;                          //单位缴存比例
        public int grjcbl;                         //个人缴存比例
        public String dwzh;                    //单位账号
        public String dwmc;              //单位名称
    }
}
