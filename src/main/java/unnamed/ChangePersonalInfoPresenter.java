/*
 * Loads the current personal record and the option lists for editing it, and submits the edited
 * record. Each method starts one request on the shared RetrofitHelper and passes it through
 * RxUtil.rxSchedulerHelper(). It then sends the result to the matching view callback, or logs the
 * error message and calls showError with a fixed text. Each subscription is then handed to the
 * base presenter's addDisposable. Nothing here orders the option-list requests against each other,
 * so the view should not depend on which callback arrives first.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 更改信息
 */
public class ChangePersonalInfoPresenter extends RxPresenter<ChangeInfoContract.View> implements ChangeInfoContract.Presenter {
    /**
     * Injected once through the constructor and reused by every request in this class.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public ChangePersonalInfoPresenter(RetrofitHelper mRetrofitHelper) {
        this.retrofitHelper = mRetrofitHelper;
    }

    @Override
    public void loadPersonalInfo() {
        // The current values of the record go to showChangeInfo.
        Disposable rxSubscribe = retrofitHelper.fetchChangePersonalInformation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.showChangeInfo(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询个人信息有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadMaritalStatus() {
        // Marital-status options go to showMaritalStatusOptions; a failure shows its own message,
        // so the user can tell which list did not load.
        Disposable rxSubscribe = retrofitHelper.fetchMaritalStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showMaritalStatusOptions(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询婚姻状况有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadEducation() {
        // Education options go to showEducationOptions.
        Disposable rxSubscribe = retrofitHelper.fetchEducation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showEducationOptions(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询学历有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadJobTitle() {
        // The fetch method and the callback use different words: fetchProfessional feeds
        // showJobTitleOptions.
        Disposable rxSubscribe = retrofitHelper.fetchProfessional()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showJobTitleOptions(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询职称有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadProfession() {
        // Likewise, fetchOccupation feeds showProfessionOptions, so keep the two pairs apart when
        // changing either one.
        Disposable rxSubscribe = retrofitHelper.fetchOccupation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showProfessionOptions(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询职业有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void loadDuty() {
        // Duty options go to showDutyOptions.
        Disposable rxSubscribe = retrofitHelper.fetchDuty()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultListBean -> mView.showDutyOptions(resultListBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询职务有误");
                });
        addDisposable(rxSubscribe);
    }

    @Override
    public void updatePersonalInfo(Map<String, Object> map) {
        // The map is forwarded unchanged as the update payload, so the caller sets its keys and
        // value types. The reply goes to showChangeResult.
        Disposable rxSubscribe = retrofitHelper.updatePersonalInformation(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.showChangeResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("更改个人信息失败");
                });
        addDisposable(rxSubscribe);
    }
}
