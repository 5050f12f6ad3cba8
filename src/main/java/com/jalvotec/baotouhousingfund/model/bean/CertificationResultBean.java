/*
 * Plain result holder made of status fields, a nested ParamsBean that wraps one biz_content
 * string, and several loosely typed fields.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class CertificationResultBean {

    /**
     * code : 0
     * msg : Success
     * success : true
     * errorCode : 1000
     */

    public String code;
    public String msg;
    public boolean success;
    public String errorCode;
    public String body;
    public ParamsBean params;
    public String attributeInfo;
    public String identityInfo;
    public String channelStatuses;
    /**
     * subCode, subMsg and failedReason are typed Object, so callers must check the runtime type
     * before using them.
     */
    public Object subCode;
    public Object subMsg;
    /**
     * passed is a String, unlike the boolean success.
     */
    public String passed;
    public Object failedReason;

    public static class ParamsBean {

        public String biz_content;
    }
}
