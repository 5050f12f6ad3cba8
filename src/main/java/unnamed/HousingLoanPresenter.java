/*
 * Binds a housing-loan view to an injected RetrofitHelper but defines no requests of its own; any
 * other behaviour comes from RxPresenter.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;

import javax.inject.Inject;

public class HousingLoanPresenter extends RxPresenter<HousingLoanView> implements HousingLoanContract {

    private RetrofitHelper retrofitHelper;

    @Inject
    public HousingLoanPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
}
