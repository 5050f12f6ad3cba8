package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface StringResultContract {

    // 契约Presenter
    interface Presenter extends BasePresenter<View2> {
        void loginPersonal(String IDCardNo, String password);
        void loginUnit(String IDCardNo, String dwzh, String password);
    }

    // 契约View
    interface View2 extends BaseView {
        /**
         * Both callbacks take the same type, so only the method called tells the view which result
         * arrived.
         */
        void showFirstResult(ResultDataBean<String> resultBean);
        void showSecondResult(ResultDataBean<String> resultBean);
    }
}
