/*
 * Presenter and view pair for account details over a time range. loadPersonalAccountDetail takes
 * the start and end as strings, and the rows come back as a ResultListBean through
 * onPersonalAccountDetails.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

public interface PersonalAccountDetailContract {
    interface PersonalAccountDetailPresenter extends BasePresenter<PersonalAccountDetailView> {
        void loadPersonalAccountDetail(String startTime, String endTime);
    }

    interface PersonalAccountDetailView extends BaseView{

        void onPersonalAccountDetails(ResultListBean<PersonalAccountDetailBean> resultListBean);
    }
}
