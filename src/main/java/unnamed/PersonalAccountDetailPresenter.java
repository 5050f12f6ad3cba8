/*
 * Loads personal account entries between two times and passes the list to
 * onPersonalAccountDetails. On error it logs the message and shows a fixed text. The subscription
 * is registered with the base presenter's addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 个人账户明细
 */
public class PersonalAccountDetailPresenter extends RxPresenter<PersonalAccountDetailContract.PersonalAccountDetailView> implements PersonalAccountDetailContract.PersonalAccountDetailPresenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalAccountDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadPersonalAccountDetail(String startTime, String endTime) {
        // Both bounds are forwarded as strings without parsing or checking, so their format and
        // order must match what the server expects. Bad input surfaces only as a request error.
        Disposable rxSubscriber = retrofitHelper.fetchPersonalAccountDetail(startTime, endTime)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.onPersonalAccountDetails(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询个人明细失败");
                });
        addDisposable(rxSubscriber);
    }
}
