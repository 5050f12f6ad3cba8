/*
 * Connects a RepaymentScheduleFragment to its inflated layout. The constructor finds each required
 * view in source and stores it in the fragment's fields. It also attaches debounced click
 * listeners to four views, all of which forward to the fragment's onViewClicked, and it loads the
 * loan period and payment method string arrays from resources. The four clickable views are also
 * kept here so that unbind can detach their listeners. unbind is meant to run once after
 * construction: it clears the fragment's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.jalvotec.baotouhousingfund.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepaymentScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the fragment's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private RepaymentScheduleFragment target;

  /**
   * This field and the next three hold the clickable views only so that unbind can remove their
   * listeners afterwards.
   */
  private View btnCalculateView;

  private View loanPeriodView;

  private View paymentMethodView;

  private View toTrialView;

  @UiThread
  public RepaymentScheduleFragment_ViewBinding(final RepaymentScheduleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in source or the view is not of the given
    // class; the description string names the field in that error.
    target.txtLoanPeriod = Utils.findRequiredViewAsType(source, R.id.txt_loan_period, "field 'txtLoanPeriod'", TextView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMethod'", TextView.class);
    target.txtPaymentMethodIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_payment_method_introduce, "field 'txtPaymentMethodIntroduce'", TextView.class);
    target.cetLoanAmount = Utils.findRequiredViewAsType(source, R.id.cet_loan_amount, "field 'cetLoanAmount'", CustomEditText.class);
    View view;
    // A single lookup serves both the field and the click binding, so the description names both;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable message runs on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.lytTrialResult = Utils.findRequiredViewAsType(source, R.id.lyt_trial_result, "field 'lytTrialResult'", AutoLinearLayout.class);
    target.txtResultMonthlyPayments = Utils.findRequiredViewAsType(source, R.id.txt_result_monthly_payments, "field 'txtResultMonthlyPayments'", TextView.class);
    target.txtResultTotalPaymentInterest = Utils.findRequiredViewAsType(source, R.id.txt_result_total_payment_interest, "field 'txtResultTotalPaymentInterest'", TextView.class);
    target.txtResultSumPrincipalInterest = Utils.findRequiredViewAsType(source, R.id.txt_result_sum_principal_interest, "field 'txtResultSumPrincipalInterest'", TextView.class);
    target.txtResultFirstEveryMonth = Utils.findRequiredViewAsType(source, R.id.txt_result_first_every_month, "field 'txtResultFirstEveryMonth'", TextView.class);
    target.lytResultMonthlyDecline = Utils.findRequiredViewAsType(source, R.id.lyt_result_monthly_decline, "field 'lytResultMonthlyDecline'", AutoLinearLayout.class);
    target.txtResultMonthlyDecline = Utils.findRequiredViewAsType(source, R.id.txt_result_monthly_decline, "field 'txtResultMonthlyDecline'", TextView.class);
    // This layout and the two below are bound only for clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.lyt_loan_period, "method 'onViewClicked'");
    loanPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_payment_method, "method 'onViewClicked'");
    paymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_to_trial, "method 'onViewClicked'");
    toTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The arrays are read through the source view's context, so they follow that context's
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are set once here, and unbind does not clear them, so they stay on the fragment
    // after unbinding.
    target.mLoanPeriods = res.getStringArray(R.array.loan_period);
    target.mPaymentMethods = res.getStringArray(R.array.payment_method);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentScheduleFragment target = this.target;
    // The null check must come before any field is touched, so a second unbind fails fast instead
    // of throwing NullPointerException part way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoanPeriod = null;
    target.txtPaymentMethod = null;
    target.txtPaymentMethodIntroduce = null;
    target.cetLoanAmount = null;
    target.btnCalculate = null;
    target.lytTrialResult = null;
    target.txtResultMonthlyPayments = null;
    target.txtResultTotalPaymentInterest = null;
    target.txtResultSumPrincipalInterest = null;
    target.txtResultFirstEveryMonth = null;
    target.lytResultMonthlyDecline = null;
    target.txtResultMonthlyDecline = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the fragment.
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
    loanPeriodView.setOnClickListener(null);
    loanPeriodView = null;
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    toTrialView.setOnClickListener(null);
    toTrialView = null;
  }
}
