/*
 * Seven string fields for one record; wd_name alone uses an underscore.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class GridCheckBean {

    public String wddz;
    public String wdbh;
    public String wdwd;
    public String wddh;
    public String wdjd;
    public String wdmc;
    public String wd_name;

}
