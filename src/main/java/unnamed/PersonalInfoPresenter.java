/*
 * Loads the personal basic information through RetrofitHelper and passes it to the bound
 * PersonalBasicInfoView's onPersonalBasicInfo. On failure the throwable's message is logged and
 * the view shows a fixed error text. In both cases the subscription is handed to RxPresenter's
 * addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PersonalInfoPresenter extends RxPresenter<PersonalBasicInfoContract.PersonalBasicInfoView>
implements PersonalBasicInfoContract.PersonalBasicInfoPresenter{

    /**
     * Injected by Dagger through the constructor.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalInfoPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    public void loadPersonalInfo() {
        Disposable disposable = retrofitHelper.fetchPersonalInformation()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> mView.onPersonalBasicInfo(result),
                        throwable -> {
                            LogUtil.logError(throwable.getMessage());
                            mView.showError("查询个人信息失败");
                        });
        addDisposable(disposable);
    }
}
