/*
 * Generic response envelope with a status code, a message, a success flag and a payload of the
 * caller-chosen type T.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class ResultDataBean<T> {


    /**
     * code : 0
     * msg : 查询成功
     * success : true
     * data : {"relationship":[{"key":"父","value":"父"},{"key":"母","value":"母"},{"key":"配偶","value":"配偶"},{"key":"子女","value":"子女"},{"key":"兄弟姐妹","value":"兄弟姐妹"},{"key":"其他","value":"其他"}],"gender":[{"key":"男","value":"男"},{"key":"女","value":"女"}],"safetyCode":[],"social":[],"credentialType":[]}
     */

    public int code;
    public String msg;
    public boolean success;
    /**
     * T is erased at runtime, so anything that builds data reflectively needs the full
     * parameterized type.
     */
    public T data;

}
