/*
 * Dagger component for activity-level injection. It draws app-wide objects from AppComponent and
 * the current Activity from ActivityModule, and it declares one inject method per screen whose
 * presenter must be set. A listed activity has to call its matching inject before it touches its
 * presenter. Dagger selects the method by the static type of the argument, so each screen needs
 * its own overload here with its concrete class.
 */
package com.jalvotec.baotouhousingfund.di.component;

import android.app.Activity;

import com.jalvotec.baotouhousingfund.di.module.ActivityModule;
import com.jalvotec.baotouhousingfund.di.scope.ActivityScope;
import com.jalvotec.baotouhousingfund.ui.WelcomeActivity;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ChangePersonalInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ComplaintAndAdviceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.CooperationDevelopmentActivity;
import com.jalvotec.baotouhousingfund.ui.activity.DepositBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ExtractBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.GridCheckActivity;
import com.jalvotec.baotouhousingfund.ui.activity.GuidanceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.HedgingBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.HedgingBusinessCertificationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoanInformationQueryActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountDetailsAcitivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountFirstActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountSecondActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalBasicInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalLoanInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PolicyQueryActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PolicyQueryDetailActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PrepaymentActivity;
import com.jalvotec.baotouhousingfund.ui.activity.RegisterActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ReimbursementDetailActivity;
import com.jalvotec.baotouhousingfund.ui.activity.RepaymentScheduleActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositBusinessActivity;

import dagger.Component;

/**
 * Because AppComponent is a dependency rather than a module, this component sees only the objects
 * that AppComponent exposes through its provision methods. ActivityScope bindings live as long as
 * the component instance that holds them.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {
    // Returns the Activity supplied by ActivityModule. The implementation caches it, so repeated
    // calls on one component return the same object.
    Activity getActivity();

    // To add a screen, declare a new overload with its concrete type. An overload taking a
    // supertype would inject only that supertype's fields.
    void inject(WelcomeActivity activity);

    void inject(CooperationDevelopmentActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(GuidanceActivity activity);

    void inject(ExtractBusinessActivity activity);

    void inject(LoanInformationQueryActivity activity);

    void inject(ComplaintAndAdviceActivity activity);

    void inject(PersonalBasicInformationActivity activity);

    void inject(PersonalAccountDetailsAcitivity activity);

    void inject(BusinessHandingActivity activity);

    void inject(GridCheckActivity activity);

    void inject(PersonalLoanInformationActivity activity);

    void inject(ReimbursementDetailActivity activity);

    void inject(RepaymentScheduleActivity activity);

    void inject(ChangePersonalInformationActivity activity);

    void inject(DepositBusinessActivity activity);

    void inject(UnitDepositBusinessActivity activity);

    void inject(PersonalAccountFirstActivity activity);

    void inject(PersonalAccountSecondActivity activity);

    void inject(HedgingBusinessActivity activity);

    void inject(HedgingBusinessCertificationActivity activity);

    void inject(PrepaymentActivity activity);

    void inject(PolicyQueryActivity activity);

    void inject(PolicyQueryDetailActivity activity);

}
