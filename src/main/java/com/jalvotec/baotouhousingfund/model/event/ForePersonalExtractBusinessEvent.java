/*
 * Carries one ForePersonalExtractBusinessBean in a public field, storing the reference as given,
 * so the bean travels between components as a single object.
 */
package com.jalvotec.baotouhousingfund.model.event;

import com.jalvotec.baotouhousingfund.model.bean.ForePersonalExtractBusinessBean;

public class ForePersonalExtractBusinessEvent {
    public ForePersonalExtractBusinessBean mForePersonalExtractBusinessBean;

    public ForePersonalExtractBusinessEvent(ForePersonalExtractBusinessBean forePersonalExtractBusinessBean) {
        this.mForePersonalExtractBusinessBean = forePersonalExtractBusinessBean;
    }

}
