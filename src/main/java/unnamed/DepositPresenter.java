/*
 * Serves a deposit screen with four independent requests: loading existing deposit records,
 * submitting a deposit body, starting face authentication and fetching the certification result.
 * Each request passes through RxUtil.rxSchedulerHelper() and sends its result to a view callback.
 * On error it logs the message and shows a fixed text, and each subscription is registered with
 * addDisposable. loadCertificationResult needs a bizNo, which this class never produces, so the
 * caller must supply it.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 缴存
 */
public class DepositPresenter extends RxPresenter<DepositBusinessContract.View> implements DepositBusinessContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public DepositPresenter(RetrofitHelper mRetrofitHelper) {
        this.retrofitHelper = mRetrofitHelper;
    }

    @Override
    public void loadDepositBusiness() {
        // Existing deposit records go to showDepositBusinesses.
        Disposable rxSubscribe = retrofitHelper.fetchDepositBusinessInformation().
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultListBean -> mView.showDepositBusinesses(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询缴存信息失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void commitDepositBusiness(RequestBody body) {
        // The prebuilt body is sent unchanged; the reply goes to showOperationResult.
        Disposable rxSubscribe = retrofitHelper.commitDepositBusiness(body).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showOperationResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("个人缴存失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadAuthenticationInit(String returnAddress) {
        // returnAddress is forwarded unchanged; the initialisation reply goes to showFaceAuthInit
        // for the view to act on.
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
        // The result is looked up only by bizNo and goes to showCertificationResult.
        Disposable rxSubscribe = retrofitHelper.fetchCertificationResult(bizNo).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showCertificationResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询认证结果失败");
                });
        addDisposable(rxSubscribe);
    }
}
