/*
 * Loads the personal account overview in one request and passes the result to
 * onPersonalAccountFirst. On error it logs the message and shows a fixed text. The subscription is
 * registered through addDisposable, which this class overrides only to delegate.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PersonalAccountInfoPresenter extends RxPresenter<PersonalAccountFirstContract.PersonalAccountFirstView>
        implements PersonalAccountFirstContract.PersonalAccountFirstPresenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalAccountInfoPresenter(RetrofitHelper mRetrofitHelper) {
        this.retrofitHelper = mRetrofitHelper;
    }

    /**
     * Delegates to RxPresenter and changes nothing.
     */
    @Override
    public void addDisposable(Disposable subscription) {
        super.addDisposable(subscription);
    }

    @Override
    public void loadPersonalAccountInformation() {
        // Takes no input, so RetrofitHelper itself decides which account is queried.
        Disposable rxSubscribe = retrofitHelper.fetchPersonalAccountInformation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.onPersonalAccountFirst(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("查询个人开户单位信息有误");
                });

        addDisposable(rxSubscribe);
    }
}
