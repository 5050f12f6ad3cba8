package com.jalvotec.baotouhousingfund.model.bean;

/**
 * 变更个人尺寸信息通用类型接口
 */
public class ChangePersonalDialogBean {


    /**
     * dm : 0
     * mc : 未知
     */

    public String dm;
    /**
     * Both dm and mc are Strings, so a numeric dm is compared as text.
     */
    public String mc;


}
