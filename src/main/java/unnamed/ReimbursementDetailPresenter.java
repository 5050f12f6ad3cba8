package unnamed;

import com.jalvotec.baotouhousingfund.base.RxPresenter;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;

import javax.inject.Inject;

/**
 * The view type is PlainView, and no request methods are declared here.
 */
public class ReimbursementDetailPresenter extends RxPresenter<PlainView> implements ReimbursementDetailContract{

    //    使用@Inject，有@Inject注解的类，Dagger2可以对其进行依赖注入
    private RetrofitHelper retrofitHelper;

    //    构造函数处，需要写一个标注了@Inject的提供者，以便Dagger2生成依赖链
    @Inject
    public ReimbursementDetailPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

}
