/*
 * Presenter type for the repayment schedule, bound to the callback-free PlainView.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

public interface RepaymentScheduleContract extends BasePresenter<PlainView> {
}
