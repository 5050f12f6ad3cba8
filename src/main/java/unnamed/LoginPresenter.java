/*
 * Runs the two login flows, personal and unit, each as one request on RetrofitHelper passed
 * through RxUtil.rxSchedulerHelper(). A result goes to a separate view callback for each flow, so
 * the view can tell which login answered. On error it logs the message and shows a flow-specific
 * failure text. Each subscription is registered with addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 登录
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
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
    public void loginPersonal(String IDCardNo, String password) {
        // The ID card number and password are forwarded unchanged; the reply goes to
        // showPersonalLoginResult.
        Disposable rxSubscriber = retrofitHelper.login(IDCardNo, password).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showPersonalLoginResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("个人登录失败");
                });
        addDisposable(rxSubscriber);
    }

    @Override
    public void loginUnit(String IDCardNo, String dwzh, String password) {
        // Unit login also sends dwzh, between the ID card number and the password; the reply goes
        // to showUnitLoginResult.
        Disposable rxSubscriber = retrofitHelper.unitLogin(IDCardNo, dwzh, password).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.showUnitLoginResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("单位登录失败");
                });
        addDisposable(rxSubscriber);
    }
}
