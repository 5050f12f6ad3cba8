/*
 * Links one parameterless request, loadGridCheck, to one View callback that receives a
 * ResultListBean of GridCheckBean; everything else comes from BasePresenter and BaseView.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.GridCheckBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

public interface GridCheckContract {

    interface Presenter extends BasePresenter<View> {
        void loadGridCheck();
    }

    interface View extends BaseView {
        void showGridCheck(ResultListBean<GridCheckBean> resultBean);
    }
}
