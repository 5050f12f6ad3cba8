/*
 * Sends a complaint or suggestion form, already built as a request body, and passes the reply to
 * onComplaintResult. On error it logs the message and shows a fixed failure text. The subscription
 * is registered through addDisposable.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ComplaintPresenter extends RxPresenter<ComplaintContract.View> implements ComplaintContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public ComplaintPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Only delegates to RxPresenter, so registration behaves exactly as in the base class.
     */
    @Override
    public void addDisposable(Disposable subscription) {
        super.addDisposable(subscription);
    }

    @Override
    public void submitComplaintAndAdvice(RequestBody body) {
        // The body is sent as given; this class does no building or checking of it.
        Disposable rxSubscribe = retrofitHelper.commitComplaintAndAdvice(body).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(resultDataBean -> mView.onComplaintResult(resultDataBean), throwable -> {
                    LogUtil.logError(throwable.getMessage());
                    mView.showError("常见问题咨询失败");
                });
        addDisposable(rxSubscribe);
    }
}
