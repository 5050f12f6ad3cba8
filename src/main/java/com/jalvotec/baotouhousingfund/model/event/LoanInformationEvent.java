/*
 * Carries a list of LoanInformationBean.RepaymentBean entries in a public field, keeping the
 * caller's list reference rather than copying it.
 */
package com.jalvotec.baotouhousingfund.model.event;

import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;

import java.util.List;

public class LoanInformationEvent {
    public List<LoanInformationBean.RepaymentBean> repaymentBeans;

    public LoanInformationEvent(List<LoanInformationBean.RepaymentBean> repaymentBeans) {
        this.repaymentBeans = repaymentBeans;
    }
}
