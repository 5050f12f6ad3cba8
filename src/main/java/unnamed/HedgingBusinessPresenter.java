/*
 * Handles a hedging request in three independent steps: submitting it by the account holder's ID
 * card number, starting face authentication and fetching the certification result. Each step
 * passes through RxUtil.rxSchedulerHelper() and reports to a view callback. On error it logs the
 * message and shows a fixed text. The class keeps no state between calls, so the view must carry
 * values such as bizNo from one step to the next.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HedgingBusinessPresenter extends RxPresenter<HedgingBusinessContract.View> implements HedgingBusinessContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public HedgingBusinessPresenter(RetrofitHelper mRetrofitHelper) {
        this.retrofitHelper = mRetrofitHelper;
    }

    /**
     * Only delegates to RxPresenter, adding no behaviour of its own.
     */
    @Override
    public void addDisposable(Disposable subscription) {
        super.addDisposable(subscription);
    }

    @Override
    public void commitHedgingBusiness(String hostManIDCardNo) {
        // The ID card number is the only input sent; the reply goes to showStringResult.
        Disposable rxSubscribe = retrofitHelper.commitHedgingBusiness(hostManIDCardNo).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showStringResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("提交对冲业务失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadAuthenticationInit(String returnAddress) {
        // returnAddress is forwarded unchanged, and the reply goes to showFaceAuthInit.
        Disposable rxSubscribe = retrofitHelper.fetchAuthenticationInit(returnAddress).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showFaceAuthInit(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("扫脸认证初始化失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadCertificationResult(String bizNo) {
        // Looks up the result by bizNo alone and passes it to showCertificationResult.
        Disposable rxSubscribe = retrofitHelper.fetchCertificationResult(bizNo).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showCertificationResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询认证结果失败");
                });
        addDisposable(rxSubscribe);
    }
}
