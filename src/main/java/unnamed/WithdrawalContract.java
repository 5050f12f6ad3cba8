/*
 * Describes how the withdrawal screen and its presenter talk to each other. The presenter takes a
 * request body to submit, a return address to start face authentication, and a business number to
 * query the certification result. None of these calls returns a value. Answers come back to the
 * view wrapped in ResultDataBean: a plain string, the authentication start data, or the
 * certification result.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import okhttp3.RequestBody;

public interface WithdrawalContract {

    interface Presenter extends BasePresenter<View> {
        void submitPublicFundWithdrawal(RequestBody body);
        void loadAuthenticationInit(String returnAddress);
        void loadCertificationResult(String bizNo);
    }

    /**
     * Has the same three callbacks as HedgingBusinessContract, but a change to one is not carried
     * into the other.
     */
    interface View extends BaseView {
        void showStringResult(ResultDataBean<String> resultBean);
        void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> resultBean);
        void showCertificationResult(ResultDataBean<CertificationResultBean> resultBean);
    }
}
