/*
 * Binds PersonalCenterActivity's menu rows and routes five of them to `onViewClicked`, using
 * ButterKnife's binding helpers. The constructor fills six layout fields on the activity. Three of
 * those rows also get click listeners, and two more rows, logout and downloads, get listeners
 * without being stored on the activity. Each row with a listener is also kept in a local field, so
 * that `unbind` can detach the listener later. `unbind` may run only once: it nulls the activity's
 * fields, clears those listeners and drops its references.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Null after `unbind`. This is what makes a second `unbind` call throw.
     */
    private PersonalCenterActivity target;

    /**
     * References kept only for the five rows that carry listeners, so `unbind` can remove each
     * listener.
     */
    private View viewPersonalBasicInformation;

    private View viewPersonalAccountDetails;

    private View viewBasicInformationPersonalLoans;

    private View viewLogout;

    private View viewCommonlyUsedToDownload;

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // This row is both a field and a click source. It is fetched untyped, cast for the field,
        // and then given the listener on the same view object. A missing id throws here, and the
        // quoted text appears in the error.
        view = Utils.findRequiredView(source, R.id.lyt_personal_basic_information, "field 'mLytPersonalBasicInformation' and method 'onViewClicked'");
        target.mLytPersonalBasicInformation = Utils.castView(view, R.id.lyt_personal_basic_information, "field 'mLytPersonalBasicInformation'", AutoLinearLayout.class);
        viewPersonalBasicInformation = view;
        // The listener forwards the clicked view, so `onViewClicked` switches on its id.
        // ButterKnife's debouncing base drops a click that arrives while another is still being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_personal_account_details, "field 'mLytPersonalAccountDetails' and method 'onViewClicked'");
        target.mLytPersonalAccountDetails = Utils.castView(view, R.id.lyt_personal_account_details, "field 'mLytPersonalAccountDetails'", AutoLinearLayout.class);
        viewPersonalAccountDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_basic_information_personal_loans, "field 'mLytBasicInformationPersonalLoans' and method 'onViewClicked'");
        target.mLytBasicInformationPersonalLoans = Utils.castView(view, R.id.lyt_basic_information_personal_loans, "field 'mLytBasicInformationPersonalLoans'", AutoLinearLayout.class);
        viewBasicInformationPersonalLoans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three rows are typed lookups with no listener. The activity only changes their
        // visibility.
        target.mLytOtherBusinessPrint = Utils.findRequiredViewAsType(source, R.id.lyt_other_business_print, "field 'mLytOtherBusinessPrint'", AutoLinearLayout.class);
        target.mLytCertificateOfDepositPrint = Utils.findRequiredViewAsType(source, R.id.lyt_certificate_of_deposit_print, "field 'mLytCertificateOfDepositPrint'", AutoLinearLayout.class);
        target.mLytSecuritySetting = Utils.findRequiredViewAsType(source, R.id.lyt_security_setting, "field 'mLytSecuritySetting'", AutoLinearLayout.class);
        // The logout and downloads rows are click-only: no activity field holds them, just this
        // binding's own reference.
        view = Utils.findRequiredView(source, R.id.lyt_logout, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_commonly_used_to_download, "method 'onViewClicked'");
        viewCommonlyUsedToDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // Binding state is cleared only once; repeated calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's layout fields are null, and any later access to them from the
        // activity would fail.
        target.mLytPersonalBasicInformation = null;
        target.mLytPersonalAccountDetails = null;
        target.mLytBasicInformationPersonalLoans = null;
        target.mLytOtherBusinessPrint = null;
        target.mLytCertificateOfDepositPrint = null;
        target.mLytSecuritySetting = null;

        // The anonymous listeners capture `target`, so removing them breaks the link from the
        // views back to the activity.
        viewPersonalBasicInformation.setOnClickListener(null);
        viewPersonalBasicInformation = null;
        viewPersonalAccountDetails.setOnClickListener(null);
        viewPersonalAccountDetails = null;
        viewBasicInformationPersonalLoans.setOnClickListener(null);
        viewBasicInformationPersonalLoans = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewCommonlyUsedToDownload.setOnClickListener(null);
        viewCommonlyUsedToDownload = null;
    }
}
