/*
 * Presenter and view pair for a unit deposit business flow. The view receives the business data
 * and the submission result as an untyped ResultDataBean. It also receives the authentication init
 * and certification outcome replies, which use the same bean types as CertificationFlowContract.
 * The presenter adds nothing to BasePresenter.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.UnitDepositBusinessBean;

public interface UnitDepositContract {
    interface UnitDepositPresenter extends BasePresenter<UnitDepositView>{
    }

    interface UnitDepositView extends BaseView{
        public void onUnitDepositBusiness(ResultDataBean<UnitDepositBusinessBean> unitDepositBusinessBeanResultDataBean);

        void onUnitDepositResult(ResultDataBean resultDataBean);

        void onAuthenticationInitResult(ResultDataBean<AuthenticationInitBean> authenticationInitBeanResultDataBean);

        void onCertificationOutcome(ResultDataBean<CertificationResultBean> certificationResultBeanResultDataBean);
    }
}
