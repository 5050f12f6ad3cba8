/*
 * Detail holder with an id, a title, content text, a Date add_time, an attachId and a file_name.
 */
package com.jalvotec.baotouhousingfund.model.bean;

import java.util.Date;

public class PolicyQueryDetailBean {


    /**
     * id : 181
     * title : 我是一个示例的文章详情test
     * add_time :
     * attachId : 0
     * file_name : .......png
     */

    public int id;
    public String title;
    public Date add_time;
    public String content;
    /**
     * attachId is a primitive int, so an unset value reads 0.
     */
    public int attachId;
    public String file_name;
}
