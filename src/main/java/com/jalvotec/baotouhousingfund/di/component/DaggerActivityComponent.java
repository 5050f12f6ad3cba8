/*
 * Implements ActivityComponent by wiring each screen to its presenter. The Builder requires both
 * an ActivityModule and an AppComponent; initialize then wraps the module's Activity factory in
 * DoubleCheck and keeps the AppComponent. Each public inject call forwards to a private method,
 * which builds a new presenter from appComponent.retrofitHelper() and stores it in the activity
 * through BaseActivity_MembersInjector. Presenters are not cached, so every inject call creates a
 * fresh one. The RetrofitHelper passed in is whatever AppComponent hands back, so its lifetime is
 * decided there.
 */
package com.jalvotec.baotouhousingfund.di.component;

import android.app.Activity;

import com.jalvotec.baotouhousingfund.base.BaseActivity_MembersInjector;
import com.jalvotec.baotouhousingfund.di.module.ActivityModule;
import com.jalvotec.baotouhousingfund.di.module.ActivityModule_ProvideActivityFactory;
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

import unnamed.PrepaymentPresenter;
import unnamed.RepaymentSchedulePresenter;
import unnamed.ReimbursementDetailPresenter;
import unnamed.ChangePersonalInfoPresenter;
import unnamed.CooperationDevelopmentPresenter;
import unnamed.DepositPresenter;
import unnamed.WelcomePresenter;
import unnamed.GridCheckPresenter;
import unnamed.HedgingBusinessPresenter;
import unnamed.LoanInfoPresenter;
import unnamed.LoginPresenter;
import unnamed.LoginStatusPresenter;
import unnamed.ComplaintPresenter;
import unnamed.OpenAccountPresenter;
import unnamed.PersonalAccountDetailPresenter;
import unnamed.PersonalAccountInfoPresenter;
import unnamed.PersonalInfoDetailPresenter;
import unnamed.PersonalInfoPresenter;
import unnamed.PersonalQueryPresenter;
import unnamed.PolicyDetailPresenter;
import unnamed.PolicyListPresenter;
import unnamed.RegisterPresenter;
import unnamed.SpouseCertificationPresenter;
import unnamed.UnitDepositPresenter;
import unnamed.WithdrawalPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Because of DoubleCheck, the first get() calls the module's factory and every later get() on
   * this component returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Assigned once in initialize and read by every private inject method; only its retrofitHelper()
   * is used in this class.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * dependency.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory is bound to this component's own module instance. DoubleCheck caches the first
    // result, which gives the Activity binding one value per component, in line with
    // ActivityScope.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Like every public inject here, this only forwards to the private method and ignores the
   * instance it returns.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(CooperationDevelopmentActivity activity) {
    injectCooperationDevelopmentActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(GuidanceActivity activity) {
    injectGuidanceActivity(activity);
  }

  @Override
  public void inject(ExtractBusinessActivity activity) {
    injectExtractBusinessActivity(activity);
  }

  @Override
  public void inject(LoanInformationQueryActivity activity) {
    injectLoanInformationQueryActivity(activity);
  }

  @Override
  public void inject(ComplaintAndAdviceActivity activity) {
    injectComplaintAndAdviceActivity(activity);
  }

  @Override
  public void inject(PersonalBasicInformationActivity activity) {
    injectPersonalBasicInformationActivity(activity);
  }

  @Override
  public void inject(PersonalAccountDetailsAcitivity activity) {
    injectPersonalAccountDetailsAcitivity(activity);
  }

  @Override
  public void inject(BusinessHandingActivity activity) {
    injectBusinessHandingActivity(activity);
  }

  @Override
  public void inject(GridCheckActivity activity) {
    injectGridCheckActivity(activity);
  }

  @Override
  public void inject(PersonalLoanInformationActivity activity) {
    injectPersonalLoanInformationActivity(activity);
  }

  @Override
  public void inject(ReimbursementDetailActivity activity) {
    injectReimbursementDetailActivity(activity);
  }

  @Override
  public void inject(RepaymentScheduleActivity activity) {
    injectRepaymentScheduleActivity(activity);
  }

  @Override
  public void inject(ChangePersonalInformationActivity activity) {
    injectChangePersonalInformationActivity(activity);
  }

  @Override
  public void inject(DepositBusinessActivity activity) {
    injectDepositBusinessActivity(activity);
  }

  @Override
  public void inject(UnitDepositBusinessActivity activity) {
    injectUnitDepositBusinessActivity(activity);
  }

  @Override
  public void inject(PersonalAccountFirstActivity activity) {
    injectPersonalAccountFirstActivity(activity);
  }

  @Override
  public void inject(PersonalAccountSecondActivity activity) {
    injectPersonalAccountSecondActivity(activity);
  }

  @Override
  public void inject(HedgingBusinessActivity activity) {
    injectHedgingBusinessActivity(activity);
  }

  @Override
  public void inject(HedgingBusinessCertificationActivity activity) {
    injectHedgingBusinessCertificationActivity(activity);
  }

  @Override
  public void inject(PrepaymentActivity activity) {
    injectPrepaymentActivity(activity);
  }

  @Override
  public void inject(PolicyQueryActivity activity) {
    injectPolicyQueryActivity(activity);
  }

  @Override
  public void inject(PolicyQueryDetailActivity activity) {
    injectPolicyQueryDetailActivity(activity);
  }

  /**
   * Every private inject method follows these steps. It fetches RetrofitHelper from AppComponent;
   * if that is null, it throws a NullPointerException carrying the message shown. Otherwise it
   * wraps the helper in a new presenter and assigns the result to the activity. Calling inject a
   * second time replaces the presenter with another new one.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WelcomePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private CooperationDevelopmentActivity injectCooperationDevelopmentActivity(
      CooperationDevelopmentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new CooperationDevelopmentPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new LoginPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new RegisterPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Presenter classes are picked per activity in this class, not matched by name: GuidanceActivity
   * receives a PersonalQueryPresenter.
   */
  private GuidanceActivity injectGuidanceActivity(GuidanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalQueryPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ExtractBusinessActivity injectExtractBusinessActivity(ExtractBusinessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WithdrawalPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * LoanInformationQueryActivity receives a LoginStatusPresenter, again following the pairing set
   * here rather than the activity's name.
   */
  private LoanInformationQueryActivity injectLoanInformationQueryActivity(
      LoanInformationQueryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new LoginStatusPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ComplaintAndAdviceActivity injectComplaintAndAdviceActivity(
      ComplaintAndAdviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ComplaintPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalBasicInformationActivity injectPersonalBasicInformationActivity(
      PersonalBasicInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalInfoPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalAccountDetailsAcitivity injectPersonalAccountDetailsAcitivity(
      PersonalAccountDetailsAcitivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalAccountDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * BusinessHandingActivity receives a PersonalInfoDetailPresenter. It shares no presenter
   * instance with PersonalBasicInformationActivity, which gets its own PersonalInfoPresenter.
   */
  private BusinessHandingActivity injectBusinessHandingActivity(BusinessHandingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalInfoDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private GridCheckActivity injectGridCheckActivity(GridCheckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new GridCheckPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalLoanInformationActivity injectPersonalLoanInformationActivity(
      PersonalLoanInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new LoanInfoPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * PrepaymentActivity, ReimbursementDetailActivity and RepaymentScheduleActivity each get their
   * own presenter, and each presenter takes only RetrofitHelper.
   */
  private ReimbursementDetailActivity injectReimbursementDetailActivity(
      ReimbursementDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ReimbursementDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * RepaymentScheduleActivity receives RepaymentSchedulePresenter.
   */
  private RepaymentScheduleActivity injectRepaymentScheduleActivity(
      RepaymentScheduleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new RepaymentSchedulePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ChangePersonalInformationActivity injectChangePersonalInformationActivity(
      ChangePersonalInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ChangePersonalInfoPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private DepositBusinessActivity injectDepositBusinessActivity(DepositBusinessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new DepositPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private UnitDepositBusinessActivity injectUnitDepositBusinessActivity(
      UnitDepositBusinessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new UnitDepositPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The two account screens get different presenter classes: this one receives
   * PersonalAccountInfoPresenter, and the second receives OpenAccountPresenter.
   */
  private PersonalAccountFirstActivity injectPersonalAccountFirstActivity(
      PersonalAccountFirstActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalAccountInfoPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalAccountSecondActivity injectPersonalAccountSecondActivity(
      PersonalAccountSecondActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OpenAccountPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private HedgingBusinessActivity injectHedgingBusinessActivity(HedgingBusinessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new HedgingBusinessPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The certification screen receives SpouseCertificationPresenter, which is a separate class from
   * the HedgingBusinessPresenter given to HedgingBusinessActivity.
   */
  private HedgingBusinessCertificationActivity injectHedgingBusinessCertificationActivity(
      HedgingBusinessCertificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new SpouseCertificationPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * PrepaymentActivity receives PrepaymentPresenter.
   */
  private PrepaymentActivity injectPrepaymentActivity(PrepaymentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PrepaymentPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The list and detail policy screens each build their own presenter, PolicyListPresenter and
   * PolicyDetailPresenter, so no presenter object is shared between them.
   */
  private PolicyQueryActivity injectPolicyQueryActivity(PolicyQueryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PolicyListPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PolicyQueryDetailActivity injectPolicyQueryDetailActivity(
      PolicyQueryDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PolicyDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Collects the two required dependencies. Each setter rejects null immediately, and build()
   * rejects any that was never set, so a component can never exist with either one missing. For
   * example, builder().appComponent(app).build() throws IllegalStateException naming
   * ActivityModule, because activityModule was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in this order, so when both dependencies are missing the error names
     * ActivityModule. Each call returns a new component, and each component has its own cached
     * Activity.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here rather than at build(). If the setter is
      // called twice, the last module passed is the one used.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as activityModule: null fails at once, and the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
