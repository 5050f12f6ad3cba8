/*
 * Binds BasePresenter to HousingLoanView without adding any methods.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

public interface HousingLoanContract extends BasePresenter<HousingLoanView> {

    // 作为占位，这里面都不需要写什么
}
