/*
 * Carries a single HedgingBusinessBean in a public field, stored by reference exactly as passed
 * in.
 */
package com.jalvotec.baotouhousingfund.model.event;

import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;

public class HedgingBusinessEvent {

    public HedgingBusinessBean hedgingBusinessBean;

    public HedgingBusinessEvent(HedgingBusinessBean hedgingBusinessBean) {
        this.hedgingBusinessBean = hedgingBusinessBean;
    }
}
