/*
 * Carries a list of UnitDepositBusinessBean.WorkersBean entries in a public field, keeping the
 * caller's list reference as given rather than a copy.
 */
package com.jalvotec.baotouhousingfund.model.event;

import com.jalvotec.baotouhousingfund.model.bean.UnitDepositBusinessBean;

import java.util.List;

public class UnitDepostiPersonEvent {
    public List<UnitDepositBusinessBean.WorkersBean> workersBeans;

    public UnitDepostiPersonEvent(List<UnitDepositBusinessBean.WorkersBean> workersBeans) {
        this.workersBeans = workersBeans;
    }
}
