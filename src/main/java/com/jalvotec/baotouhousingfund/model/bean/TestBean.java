/*
 * Five string fields plus a selection flag, mIsSelected.
 */
package com.jalvotec.baotouhousingfund.model.bean;

public class TestBean {
    /**
     * test1 : 1111111111
     * test2 : 22222222
     * test3 : sdfdsdsdsdsds
     * test4 : 666666666
     * test5 : 1010101010100101
     */

    public String test1;
    public String test2;
    public String test3;
    public String test4;
    public String test5;


    /**
     * The explicit false matches the default, so each new instance starts unselected.
     */
    public boolean mIsSelected = false;

}
