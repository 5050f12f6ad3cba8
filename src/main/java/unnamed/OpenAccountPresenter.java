/*
 * Drives the account-opening form against RetrofitHelper. Five lookups fetch the option lists for
 * marital status, education, professional title, occupation and duty; checkIdCardOpened and
 * confirmAccount post raw request bodies; initFaceAuth and queryCertificationResult cover face
 * authentication. Every method follows one pattern: build the call, apply RxUtil's scheduler
 * transformer, route the result to a dedicated CertificationFlowView callback, on failure log the
 * message and show a fixed error text, and pass the subscription to addDisposable. No state is
 * shared between calls beyond the injected helper and the view, and the class enforces no call
 * order.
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
  * 文件名称 : OpenAccountPresenter
  * 文件描述 : 开户流程
  * ******************************************************************
*/

public class OpenAccountPresenter extends RxPresenter<CertificationFlowContract.CertificationFlowView>
implements CertificationFlowContract.CertificationFlowPresenter{

    /**
     * Set once by Dagger through the constructor and used by every request method.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public OpenAccountPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Public override that delegates unchanged, so code outside the presenter hierarchy can
     * register subscriptions here too.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * Each of the five option lookups takes no arguments and reports to its own callback, so the
     * class lets them be issued in any order.
     */
    public void loadMaritalStatus() {
        Disposable disposable = retrofitHelper.fetchMaritalStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onMaritalStatusList(result),
                        throwable -> {
                            // getMessage may return null; the user only ever sees the fixed text,
                            // not the exception detail.
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询婚姻状况有误");
                        });
        addDisposable(disposable);
    }

    public void loadEducation() {
        Disposable disposable = retrofitHelper.fetchEducation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onEducationList(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询学历有误");
                        });
        addDisposable(disposable);
    }

    public void loadProfessionalTitle() {
        Disposable disposable = retrofitHelper.fetchProfessional()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onProfessionalTitleList(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询职称有误");
                        });
        addDisposable(disposable);
    }

    public void loadOccupation() {
        Disposable disposable = retrofitHelper.fetchOccupation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onOccupationList(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询职业有误");
                        });
        addDisposable(disposable);
    }

    public void loadDuty() {
        Disposable disposable = retrofitHelper.fetchDuty()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onDutyList(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询职务有误");
                        });
        addDisposable(disposable);
    }

    /**
     * Sends the caller-built RequestBody as is; this class neither builds nor inspects it, and
     * onCheckPersonId receives the server's answer.
     */
    public void checkIdCardOpened(RequestBody request) {
        Disposable disposable = retrofitHelper.checkThePersonaIdBean(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onCheckPersonId(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询证件号码是否开户有误失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Same pass-through as checkIdCardOpened, but the body goes to affirmAccount and the answer to
     * onAffirmAccount.
     */
    public void confirmAccount(RequestBody request) {
        Disposable disposable = retrofitHelper.affirmAccount(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onAffirmAccount(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("个人开户失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Unlike UnitDepositPresenter's face init, this one also sends the name and ID card number,
     * via fetchAuthenticationInitAccount; returnAddress is forwarded unchanged.
     */
    public void initFaceAuth(String xingming, String IDCardNo, String returnAddress) {
        Disposable disposable = retrofitHelper.fetchAuthenticationInitAccount(xingming, IDCardNo, returnAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onAuthenticationInit(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("扫脸认证初始化失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Queries by bizNo through fetchCertificationResult, the same helper call UnitDepositPresenter
     * uses; here the outcome goes to onCertificationResult.
     */
    public void queryCertificationResult(String bizNo) {
        Disposable disposable = retrofitHelper.fetchCertificationResult(bizNo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onCertificationResult(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询认证结果失败");
                        });
        addDisposable(disposable);
    }


}
