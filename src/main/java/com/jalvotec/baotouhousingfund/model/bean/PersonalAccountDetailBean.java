package com.jalvotec.baotouhousingfund.model.bean;

public class PersonalAccountDetailBean {


    /**
     * GRZH :                      //个人账号
     * YWLX : 2                    //业务类型
     * DFJE : 618                  //贷方金额
     * JFJE : 0                    //借方金额
     * FSSJ : 20181015             //发生时间
     * ZY : 缴存                     //摘要
     */

    public String GRZH;
    public String YWLX;
    public double DFJE;
    public double JFJE;
    /**
     * Kept as eight-digit text such as 20181015, so parse it before comparing dates.
     */
    public String FSSJ;
    public String ZY;
}
