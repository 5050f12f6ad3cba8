/*
 * Declares personal and unit login. The unit variant takes dwzh between the ID card number and the
 * password, and each variant has its own View callback receiving a ResultDataBean of String.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface LoginContract {

    // 契约Presenter
    interface Presenter extends BasePresenter<View> {
        void loginPersonal(String IDCardNo, String password);
        void loginUnit(String IDCardNo, String dwzh, String password);
    }

    // 契约View
    interface View extends BaseView {
        void showPersonalLoginResult(ResultDataBean<String> resultBean);
        void showUnitLoginResult(ResultDataBean<String> resultBean);
    }
}
