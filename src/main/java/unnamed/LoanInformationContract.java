/*
 * Presenter and view pair for loan information. The presenter is bound to LoanInformationView, and
 * the reply arrives through onLoanInformation wrapped in ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface LoanInformationContract {
    interface LoanInformationPresenter extends BasePresenter<LoanInformationView> {
    }

    interface LoanInformationView extends BaseView{
        void onLoanInformation(ResultDataBean<LoanInformationBean> loanInformationBeanResultDataBean);
    }
}
