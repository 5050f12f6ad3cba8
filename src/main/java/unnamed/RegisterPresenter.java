/*
 * Runs personal and unit registration against RetrofitHelper, each split into an init call and a
 * submit call that carries a bizNo. The class keeps no state between the two, so the caller
 * supplies the bizNo and decides the order. Every method applies RxUtil's scheduler transformer
 * and sends success to its own RegistView callback. On failure it logs the message and shows a
 * fixed error text, and every method hands the subscription to addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegistContract.RegistView> 
implements RegistContract.RegistPresenter{

//    使用@Inject，有@Inject注解的类，Dagger2可以对其进行依赖注入
    private RetrofitHelper retrofitHelper;

//    构造函数处，需要写一个标注了@Inject的提供者，以便Dagger2生成依赖链
    @Inject
    public RegisterPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Public delegate to RxPresenter's version, so callers outside the hierarchy can add
     * subscriptions.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * Sends the name, ID card number and returnAddress unchanged; the answer reaches
     * onPersonalRegistInit.
     */
    public void initPersonalRegister(String xingming, String IDCardNo, String returnAddress) {
        Disposable disposable = retrofitHelper.fetchPersonalRegisterInit(xingming, IDCardNo, returnAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(registResult -> mView.onPersonalRegistInit(registResult),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("个人注册初始化失败");
                        });
        addDisposable(disposable);    // 添加
    }

    /**
     * The helper takes the same argument order as this method (bizNo, ID card number, password,
     * name), and the password is passed as given.
     */
    public void submitPersonalRegister(String bizNo, String IDCardNo, String password, String xingming) {
        Disposable disposable = retrofitHelper.addPersonalRegister(bizNo, IDCardNo, password, xingming)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> mView.onPersonalRegistResult(bean),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("个人注册失败");
                        });
        addDisposable(disposable);
    }

    /**
     * Adds a leading dwzh compared with the personal init and reports to onUnitRegistInit instead.
     */
    public void initUnitRegister(String dwzh, String xingming, String IDCardNo, String returnAddress) {
        // returnAddress 不传给单位注册初始化接口
        Disposable disposable = retrofitHelper.fetchUnitRegisterInit(dwzh, xingming, IDCardNo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(registResult -> mView.onUnitRegistInit(registResult),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("单位注册初始化失败");
                        });
        addDisposable(disposable);
    }

    /**
     * The order to the helper is bizNo, dwzh, ID card number, password, name, matching this
     * method's parameters; the results reach onUnitRegistResult.
     */
    public void submitUnitRegister(String bizNo, String dwzh, String IDCardNo, String password, String xingming) {
        Disposable disposable = retrofitHelper.addUnitRegister(bizNo, dwzh, IDCardNo, password, xingming)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(registResult -> mView.onUnitRegistResult(registResult),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("单位注册失败");
                        });
        addDisposable(disposable);
    }
}
