/*
 * Binds BasePresenter to PersonalQueryView without adding any methods.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

public interface PersonalQueryContract extends BasePresenter<PersonalQueryView> {

    // 作为占位，这里面都不需要写什么
}
