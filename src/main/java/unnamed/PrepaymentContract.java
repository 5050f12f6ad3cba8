/*
 * Presenter type bound to PrepaymentView, declaring nothing beyond BasePresenter.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

public interface PrepaymentContract extends BasePresenter<PrepaymentView> {
}
