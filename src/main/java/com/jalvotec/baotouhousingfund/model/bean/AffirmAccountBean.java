/*
 * Holds one string field, result, which this class keeps as raw text and never parses.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class AffirmAccountBean {


    /**
     * result : [{"解析出来为json的数据"}]
     */

    public String result;

}
