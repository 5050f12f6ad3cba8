/*
 * Submits the spouse's name and ID card together with dkzh for real-name certification, and later
 * asks for the outcome by dkzh. Each request passes through RxUtil.rxSchedulerHelper(). On error
 * it logs the message and shows a fixed text, and each subscription is registered with
 * addDisposable. The class keeps no state, so the caller must pass the same dkzh to both calls.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 配偶实名认证
 */
public class SpouseCertificationPresenter extends RxPresenter<SpouseCertificationContract.View> implements SpouseCertificationContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public SpouseCertificationPresenter(RetrofitHelper mRetrofitHelper) {
        this.retrofitHelper = mRetrofitHelper;
    }

    @Override
    public void submitSpouseCertification(String spouseName, String spouseIdCard, String dkzh) {
        // The submission reply goes unchanged to showRawResponse, leaving any parsing to the view.
        Disposable rxSubscribe = retrofitHelper.fetchSpouseCertification(spouseName, spouseIdCard, dkzh).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(responseBody -> mView.showRawResponse(responseBody), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("对冲配偶实名认证失败");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadSpouseCertificationResult(String dkzh) {
        // The lookup is keyed only on dkzh; the result goes to showCertificationResult.
        Disposable rxSubscribe = retrofitHelper.fetchSpouseCertificationResult(dkzh).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showCertificationResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询配偶认证结果失败");
                });
        addDisposable(rxSubscribe);
    }
}
