/*
 * Pairs a complaint presenter with its view: submitComplaintAndAdvice takes a prepared OkHttp
 * RequestBody, and the outcome comes back through onComplaintResult as an untyped ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import okhttp3.RequestBody;

public interface ComplaintContract {
    interface Presenter extends BasePresenter<View>{
        void submitComplaintAndAdvice(RequestBody body);
    }
    interface View extends BaseView {
        void onComplaintResult(ResultDataBean resultDataBean);
    }
}
