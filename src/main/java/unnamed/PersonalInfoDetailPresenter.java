/*
 * Loads two separate personal records: the details used for withdrawals, sent to
 * showPersonalExtract, and the monthly hedging information, sent to showHedging. Each request
 * passes through RxUtil.rxSchedulerHelper() and, on error, logs the message and shows its own
 * fixed text. Both subscriptions are registered with addDisposable. The two calls do not depend on
 * each other and can be made in either order.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 个人信息详情
 */
public class PersonalInfoDetailPresenter extends RxPresenter<InfoDetailContract.View> implements InfoDetailContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalInfoDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadPersonalInfo() {
        // The reply goes to showPersonalExtract, not to a callback named after loading personal
        // info.
        Disposable rxSubscribe = retrofitHelper.fetchPersonalInfoDetails()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.showPersonalExtract(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询个人信息有误(提取业务)");
                });

        addDisposable(rxSubscribe);
    }

    @Override
    public void loadHedgingBusiness() {
        // The hedging record goes to showHedging.
        Disposable rxSubscribe = retrofitHelper.fetchHedgingBusiness()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.showHedging(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询按月对冲信息有误");
                });

        addDisposable(rxSubscribe);
    }
}
