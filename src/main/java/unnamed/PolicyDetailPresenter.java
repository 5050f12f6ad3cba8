/*
 * Fetches the detail of one policy article by id and hands it to the bound PolicyQueryDetailView's
 * onPolicyQueryDetail. The call runs through RxUtil's scheduler transformer. A failure is logged
 * and the user sees a fixed error text instead, and the subscription goes to addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
  * ****************************************************************
  * 文件名称 : PolicyDetailPresenter
  * 文件描述 : 具体政策查询详情
  * ******************************************************************
*/

public class PolicyDetailPresenter extends RxPresenter<PolicyQueryDetailContract.PolicyQueryDetailView>
implements PolicyQueryDetailContract.PolicyQueryDetailPresenter{

    private RetrofitHelper retrofitHelper;

    @Inject
    public PolicyDetailPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Public delegate to RxPresenter's version, so callers outside the hierarchy can register
     * subscriptions.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * articleId is forwarded unchanged; this class does not check it.
     */
    public void loadPolicyDetail(int articleId) {
        Disposable disposable = retrofitHelper.fetchPolicyQueryDetail(articleId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onPolicyQueryDetail(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询政策详情失败");
                        });
        addDisposable(disposable);
    }

}
