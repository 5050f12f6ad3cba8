/*
 * Adds nothing to BaseView; gives HousingLoanContract its own view type.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BaseView;

public interface HousingLoanView extends BaseView {

    // 作为占位，这里面都不需要写什么
}
