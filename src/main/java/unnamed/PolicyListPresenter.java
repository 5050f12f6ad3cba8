/*
 * Fetches a policy list for a cateId and start and hands it to the bound PolicyQueryListView's
 * onPolicyQueryList. Failures are logged and the view shows a fixed error text, and the
 * subscription goes to RxPresenter's addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
  * ****************************************************************
  * 文件名称 : PolicyListPresenter
  * 文件描述 : 查询政策列表
  * ******************************************************************
*/

public class PolicyListPresenter extends RxPresenter<PolicyQueryListContract.PolicyQueryListView>
implements PolicyQueryListContract.PolicyQueryListPresenter{

    private RetrofitHelper retrofitHelper;

    @Inject
    public PolicyListPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }


    /**
     * Both arguments pass unchanged to fetchPolicyQuery. Each call is a separate request with its
     * own subscription, so repeated calls are not merged.
     */
    public void loadPolicyList(int cateId, int start) {
        Disposable disposable = retrofitHelper.fetchPolicyQuery(cateId, start)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onPolicyQueryList(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询政策查询列表失败");
                        });
        addDisposable(disposable);
    }
}
