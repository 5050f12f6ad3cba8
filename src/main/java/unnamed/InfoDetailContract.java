/*
 * Declares two argument-free requests, loadPersonalInfo and loadHedgingBusiness, and two View
 * callbacks: showPersonalExtract receives a ForePersonalExtractBusinessBean and showHedging a
 * HedgingBusinessBean, each wrapped in a ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ForePersonalExtractBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

/**
  * ****************************************************************
  * 文件名称 : InfoDetailContract
  * 文件描述 : 查询个人提取子业务 契约接口
  * ******************************************************************
*/

public interface InfoDetailContract {

    interface Presenter extends BasePresenter<View> {
        void loadPersonalInfo();
        void loadHedgingBusiness();
    }

    interface View extends BaseView {
        void showPersonalExtract(ResultDataBean<ForePersonalExtractBusinessBean> resultBean);
        void showHedging(ResultDataBean<HedgingBusinessBean> resultBean);
    }
}
