/*
 * Presenter and view pair for registering persons and units. Each kind has an init callback
 * carrying RegistInitBean and a result callback with an untyped ResultDataBean. The presenter adds
 * no methods.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.RegistInitBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

public interface RegistContract {

    interface RegistPresenter extends BasePresenter<RegistView> {

    }

    interface RegistView extends BaseView {

        void onPersonalRegistInit(ResultDataBean<RegistInitBean> registInitBean);

        void onPersonalRegistResult(ResultDataBean resultDataBean);

        void onUnitRegistInit(ResultDataBean<RegistInitBean> registInitBean);

        void onUnitRegistResult(ResultDataBean registInitBean);
    }
}
