/*
 * One list row made of an int id, a title, a java.util.Date add_time and an int ROWS.
 */
package com.jalvotec.baotouhousingfund.model.bean;

import java.util.Date;

/**
 * 政策查询
 */
public class PolicyQueryBean {


    /**
     * id : 4
     * title : 唯一社信部门的电话？？？？？
     * add_time :
     */
    public int ROWS;
    public int id;
    public String title;
    public Date add_time;

}
