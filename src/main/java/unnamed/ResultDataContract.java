package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import okhttp3.RequestBody;

/**
 * Contract whose view receives a raw ResultDataBean, so the payload type is unchecked.
 */
public interface ResultDataContract {
    interface ResultDataPresenter extends BasePresenter<ResultDataView>{
        void submitComplaintAndAdvice(RequestBody body);
    }
    interface ResultDataView extends BaseView {
        void onResultData(ResultDataBean resultDataBean);
    }
}
