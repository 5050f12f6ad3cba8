/*
 * Fetches the list of service outlets and passes it to showGridCheck. On error it logs the message
 * and shows a fixed text. The subscription is registered through the base presenter's
 * addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 网点查询
 */
public class GridCheckPresenter extends RxPresenter<GridCheckContract.View> implements GridCheckContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public GridCheckPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadGridCheck() {
        // Takes no parameters, so any filtering of the list is left to the server or the view.
        Disposable disposable = retrofitHelper.fetchGridCheck()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showGridCheck(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询网点失败");
                });

        addDisposable(disposable);
    }
}
