package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface HedgingBusinessContract {

    interface Presenter extends BasePresenter<View> {
        void commitHedgingBusiness(String hostManIDCardNo);
        void loadAuthenticationInit(String returnAddress);
        void loadCertificationResult(String bizNo);
    }

    /**
     * Matches WithdrawalContract callback for callback, but the two are separate types, so a view of
     * one does not satisfy the other.
     */
    interface View extends BaseView {
        void showStringResult(ResultDataBean<String> resultBean);
        void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> resultBean);
        void showCertificationResult(ResultDataBean<CertificationResultBean> resultBean);
    }
}
