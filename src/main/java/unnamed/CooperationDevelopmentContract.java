/*
 * Pairs one request, loadCooperationDevelopment taking an int start, with one View callback that
 * receives the results as a ResultListBean of CooperationDevelopmentBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

public interface CooperationDevelopmentContract {

    interface Presenter extends BasePresenter<View> {
        void loadCooperationDevelopment(int start);
    }

    interface View extends BaseView {
        void showCooperationList(ResultListBean<CooperationDevelopmentBean> resultBean);
    }
}
