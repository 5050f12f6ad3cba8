/*
 * Presenter and view pair for the policy list. Results reach the view through onPolicyQueryList as
 * a ResultListBean of PolicyQueryBean items.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

public interface PolicyQueryListContract {
    interface PolicyQueryListPresenter extends BasePresenter<PolicyQueryListView> {
    }

    interface PolicyQueryListView extends BaseView{
        void onPolicyQueryList(ResultListBean<PolicyQueryBean> policyQueryBeans);
    }
}
