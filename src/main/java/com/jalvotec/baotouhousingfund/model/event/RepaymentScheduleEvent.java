/*
 * Carries a list of LoanInformationBean.ResiduePlayBean entries in a public field, keeping the
 * caller's list reference as given rather than a copy.
 */
package com.jalvotec.baotouhousingfund.model.event;

import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;

import java.util.List;

public class RepaymentScheduleEvent {
    public List<LoanInformationBean.ResiduePlayBean> residuePlayBeans;

    public RepaymentScheduleEvent(List<LoanInformationBean.ResiduePlayBean> residuePlayBeans) {
        this.residuePlayBeans = residuePlayBeans;
    }
}
