/*
 * Declares the presenter and view pair for a certification flow. The presenter is bound to
 * CertificationFlowView through BasePresenter, and the view receives each server reply through its
 * own callback. Single-object replies arrive wrapped in ResultDataBean and lists in
 * ResultListBean. The presenter adds no methods of its own, so its requests come from
 * BasePresenter or the implementing class.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.AffirmAccountBean;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalDialogBean;
import com.jalvotec.baotouhousingfund.model.bean.CheckThePersonIdBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

public interface CertificationFlowContract {
    /**
     * Bound to CertificationFlowView, so an implementation can call the callbacks below on its
     * attached view.
     */
    interface CertificationFlowPresenter extends BasePresenter<CertificationFlowView> {
    }

    interface CertificationFlowView extends BaseView{

        void onCheckPersonId(ResultDataBean<CheckThePersonIdBean> checkThePersonIdBeanResultDataBean);

        /**
         * The marital status, education, title, occupation and duty lists all use
         * ChangePersonalDialogBean as element type, so the same item type can be shown for each of
         * them.
         */
        void onMaritalStatusList(ResultListBean<ChangePersonalDialogBean> changePersonalDialogBeanResultListBean);

        void onAffirmAccount(ResultDataBean<AffirmAccountBean> affirmAccountBeanResultDataBean);

        void onEducationList(ResultListBean<ChangePersonalDialogBean> changePersonalDialogBeanResultListBean);

        void onAuthenticationInit(ResultDataBean<AuthenticationInitBean> authenticationInitBeanResultDataBean);

        void onProfessionalTitleList(ResultListBean<ChangePersonalDialogBean> changePersonalDialogBeanResultListBean);

        void onCertificationResult(ResultDataBean<CertificationResultBean> certificationResultBeanResultDataBean);

        void onOccupationList(ResultListBean<ChangePersonalDialogBean> changePersonalDialogBeanResultListBean);

        void onDutyList(ResultListBean<ChangePersonalDialogBean> changePersonalDialogBeanResultListBean);
    }
}
