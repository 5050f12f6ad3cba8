/*
 * Binds BasePresenter to LoginStatusView without adding any methods.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

public interface LoginStatusContract extends BasePresenter<LoginStatusView> {

    // 作为占位，这里面都不需要写什么
}
