/*
 * Declares submitting a spouse certification with name, ID card and dkzh, and loading a
 * certification result by dkzh alone. The View has one callback for a parsed ResultDataBean of
 * CertificationResultBean and one for a raw okhttp ResponseBody.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import okhttp3.ResponseBody;

public interface SpouseCertificationContract {

    interface Presenter extends BasePresenter<View> {
        void submitSpouseCertification(String spouseName, String spouseIdCard, String dkzh);
        void loadSpouseCertificationResult(String dkzh);
    }

    interface View extends BaseView {
        void showCertificationResult(ResultDataBean<CertificationResultBean> resultBean);
        void showRawResponse(ResponseBody responseBody);
    }
}
