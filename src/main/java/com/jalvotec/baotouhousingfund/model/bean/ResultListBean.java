/*
 * Envelope like ResultDataBean, except data is a List<T>, which reads null when unset.
 */
package com.jalvotec.baotouhousingfund.model.bean;

import java.util.List;

public class ResultListBean<T> {

    /**
     * code : 0
     * msg : 请求成功
     * success : true
     */

    public int code;
    public String msg;
    public boolean success;
    public List<T> data;


}
