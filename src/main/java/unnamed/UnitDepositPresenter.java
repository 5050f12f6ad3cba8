/*
 * Handles unit deposit against RetrofitHelper: query the deposit information, commit a deposit,
 * and run face authentication through an init call and a result query. Each method applies
 * RxUtil's scheduler transformer and reports success to its own UnitDepositView callback. On
 * failure it logs the message and shows a fixed error text, then it hands the subscription to
 * addDisposable. The class keeps no state between calls, so any ordering, such as authenticating
 * before committing, is up to the caller.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
  * ****************************************************************
  * 文件名称 : UnitDepositPresenter
  * 文件描述 : 单位缴存业务
  * ******************************************************************
*/

public class UnitDepositPresenter extends RxPresenter<UnitDepositContract.UnitDepositView>
implements UnitDepositContract.UnitDepositPresenter{

    /**
     * Injected by Dagger and used by every request method.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public UnitDepositPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * The RequestBody is built by the caller and sent as is.
     */
    public void loadUnitDepositInfo(RequestBody request) {
        Disposable disposable = retrofitHelper.fetchUnitDepositBusinessInformation(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onUnitDepositBusiness(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询单位缴存信息失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Posts through the helper's commitDepositBusiness and reports to onUnitDepositResult; the
     * body is not inspected here.
     */
    public void commitUnitDeposit(RequestBody request) {
        Disposable disposable = retrofitHelper.commitDepositBusiness(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onUnitDepositResult(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("单位缴存失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Sends only returnAddress, unlike OpenAccountPresenter's face init, which also sends the name
     * and ID card number.
     */
    public void initFaceAuth(String returnAddress) {
        Disposable disposable = retrofitHelper.fetchAuthenticationInit(returnAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onAuthenticationInitResult(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("扫脸认证初始化失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Uses the same fetchCertificationResult call as OpenAccountPresenter, but reports to
     * onCertificationOutcome.
     */
    public void queryCertificationResult(String bizNo) {
        Disposable disposable = retrofitHelper.fetchCertificationResult(bizNo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onCertificationOutcome(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询认证结果失败");
                        });
        addDisposable(disposable);
    }
}
