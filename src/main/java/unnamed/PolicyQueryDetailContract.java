/*
 * Presenter and view pair for one policy entry. The presenter adds nothing to BasePresenter, and
 * the detail arrives through onPolicyQueryDetail wrapped in ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface PolicyQueryDetailContract {
    interface PolicyQueryDetailPresenter extends BasePresenter<PolicyQueryDetailView>{
    }

    interface PolicyQueryDetailView extends BaseView{
        void onPolicyQueryDetail(ResultDataBean<PolicyQueryDetailBean> policyQueryDetailBeanResultDataBean);
    }
}
