/*
 * Requests a list of cooperation developments from a caller-given start value and shows it through
 * showCooperationList. On error it logs the message and shows a fixed text. The subscription goes
 * to the base presenter's addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 合作楼盘
 */
public class CooperationDevelopmentPresenter extends RxPresenter<CooperationDevelopmentContract.View> implements CooperationDevelopmentContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public CooperationDevelopmentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadCooperationDevelopment(int start) {

        // start is forwarded unchanged; whether it counts pages or rows is up to RetrofitHelper
        // and the server.
        Disposable disposable = retrofitHelper.fetchCooperationDevelopment(start)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showCooperationList(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询合作楼盘失败");
                });

        addDisposable(disposable);
    }
}
