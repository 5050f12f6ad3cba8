/*
 * Binds RxPresenter to PlainView for WelcomeContract and keeps the injected RetrofitHelper; it
 * declares no requests of its own.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<PlainView> implements WelcomeContract{

    //    使用@Inject，有@Inject注解的类，Dagger2可以对其进行依赖注入
    private RetrofitHelper retrofitHelper;

    //    构造函数处，需要写一个标注了@Inject的提供者，以便Dagger2生成依赖链
    @Inject
    public WelcomePresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Public delegate to RxPresenter's version, so code outside the hierarchy can register
     * subscriptions.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
