/*
 * Presenter and view pair for account information. loadPersonalAccountInformation takes no
 * arguments, and the reply returns to the view through onPersonalAccountFirst wrapped in
 * ResultDataBean.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountFirstBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface PersonalAccountFirstContract {
    interface PersonalAccountFirstPresenter extends BasePresenter<PersonalAccountFirstView>{
        void loadPersonalAccountInformation();
    }

    interface PersonalAccountFirstView extends BaseView{
        public void onPersonalAccountFirst(ResultDataBean<PersonalAccountFirstBean> resultDataBean);
    }
}
