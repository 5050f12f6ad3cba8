/*
 * Carries the int flags passed as varargs, such as REFRESH_MyFragment; a call with no arguments
 * yields an empty array.
 */
package com.jalvotec.baotouhousingfund.model.event;

public class RefreshEvent {
    /**
     * 标识谁需要刷新
     **/
    public static final int REFRESH_MyFragment = 4;

    public int[] mEvents;

    public RefreshEvent(int... events) {
        this.mEvents = events;
    }

}
