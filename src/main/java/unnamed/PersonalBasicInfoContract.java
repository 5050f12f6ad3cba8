/*
 * Presenter and view pair for personal basic information. The presenter declares nothing beyond
 * BasePresenter, and the result reaches the view through onPersonalBasicInfo as a ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.PersonalBasicInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface PersonalBasicInfoContract {
    interface PersonalBasicInfoPresenter extends BasePresenter<PersonalBasicInfoView> {
    }
    interface PersonalBasicInfoView extends BaseView{
        void onPersonalBasicInfo(ResultDataBean<PersonalBasicInformationBean> personalBasicInformationBeanResultDataBean);
    }
}
