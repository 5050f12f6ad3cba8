/*
 * Requests the personal loan information through RetrofitHelper and delivers it to the bound
 * LoanInformationView. Success goes to onLoanInformation, while failure logs the throwable's
 * message and shows a fixed error text. The subscription is handed to RxPresenter's addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LoanInfoPresenter extends RxPresenter<LoanInformationContract.LoanInformationView>
implements LoanInformationContract.LoanInformationPresenter{

    /**
     * Injected through the constructor; this class makes its network calls only through it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public LoanInfoPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    public void loadLoanInfo() {
        Disposable disposable = retrofitHelper.fetchPersonalLoanInformation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onLoanInformation(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询贷款信息失败");
                        });
        addDisposable(disposable);
    }
}
