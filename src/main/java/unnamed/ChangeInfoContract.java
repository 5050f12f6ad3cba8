/*
 * Defines the presenter and view sides of personal information maintenance. The Presenter declares
 * a load for the current personal record, five option lookups (marital status, education, job
 * title, profession, duty) and an update. The View declares a show callback for each: the record
 * arrives as a ResultDataBean, each option list as a ResultListBean of ChangePersonalDialogBean,
 * and the update outcome as a ResultDataBean of String.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalDialogBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import java.util.Map;

/**
  * ****************************************************************
  * 文件名称 : ChangeInfoContract
  * 文件描述 : 个人信息维护业务的契约类
  * ******************************************************************
*/

public interface ChangeInfoContract {

    interface Presenter extends BasePresenter<View> {
        void loadPersonalInfo();
        void loadMaritalStatus();
        void loadEducation();
        void loadJobTitle();
        void loadProfession();
        void loadDuty();
        /**
         * Takes the edited fields as a string-keyed map; this interface fixes neither the keys nor
         * the value types.
         */
        void updatePersonalInfo(Map<String, Object> map);
    }

    interface View extends BaseView {

        void showChangeInfo(ResultDataBean<ChangePersonalInformationBean> resultBean);
        void showMaritalStatusOptions(ResultListBean<ChangePersonalDialogBean> resultBean);
        void showChangeResult(ResultDataBean<String> resultBean);
        void showEducationOptions(ResultListBean<ChangePersonalDialogBean> resultBean);
        void showJobTitleOptions(ResultListBean<ChangePersonalDialogBean> resultBean);
        void showProfessionOptions(ResultListBean<ChangePersonalDialogBean> resultBean);
        void showDutyOptions(ResultListBean<ChangePersonalDialogBean> resultBean);
    }
}
