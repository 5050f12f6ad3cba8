/*
 * Handles fund withdrawal in three independent requests: submitting a prebuilt withdrawal body,
 * starting face authentication with a return address and fetching the certification result by
 * bizNo. Each request passes through RxUtil.rxSchedulerHelper() and sends its result to a view
 * callback. On error it logs the message and shows a fixed text. Each subscription is registered
 * with addDisposable. The class holds no state between requests.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 提取
 */
public class WithdrawalPresenter extends RxPresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public WithdrawalPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void addDisposable(Disposable subscription) {
        super.addDisposable(subscription);
    }

    @Override
    public void submitPublicFundWithdrawal(RequestBody body) {

        // The body is sent as given; the reply goes to showStringResult.
        Disposable rxSubscribe = retrofitHelper.extractBusinessCommit(body).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showStringResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("公积金提取失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadAuthenticationInit(String returnAddress) {
        // returnAddress is forwarded unchanged; the reply goes to showFaceAuthInit.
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
        // The result is looked up by bizNo alone and goes to showCertificationResult, so the
        // caller must keep bizNo from the earlier step.
        Disposable rxSubscribe = retrofitHelper.fetchCertificationResult(bizNo).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(completeCertificationBean -> mView.showCertificationResult(completeCertificationBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询认证结果失败");
                });
        addDisposable(rxSubscribe);
    }
}
