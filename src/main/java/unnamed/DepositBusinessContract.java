/*
 * Declares the deposit business exchange between presenter and view: load the deposit businesses,
 * commit one as a raw okhttp RequestBody, start face authentication with a return address, and
 * query a certification result by bizNo. The View gets the list as a ResultListBean, the commit
 * outcome as an untyped ResultDataBean, and the two face steps as typed ResultDataBeans.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.DepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import okhttp3.RequestBody;

public interface DepositBusinessContract {

    interface Presenter extends BasePresenter<View> {
        void loadDepositBusiness();
        void commitDepositBusiness(RequestBody body);
        void loadAuthenticationInit(String returnAddress);
        void loadCertificationResult(String bizNo);
    }

    interface View extends BaseView {
        void showOperationResult(ResultDataBean bean);
        void showDepositBusinesses(ResultListBean<DepositBusinessBean> resultBean);
        void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> resultBean);
        void showCertificationResult(ResultDataBean<CertificationResultBean> resultBean);
    }
}
