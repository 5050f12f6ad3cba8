/*
 * Connects HedgingBusinessActivity to the views of its layout and sends taps on the next button
 * and the return text to its onClickView handler. The constructor finds each view by resource id
 * inside the given root view and writes it into the activity's fields. It keeps the two clickable
 * views itself so that unbind can later detach their listeners. The binding holds the activity
 * until unbind runs. It must be built on the UI thread before the activity reads any bound field,
 * and unbind may succeed only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HedgingBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. When it is null the bindings have been cleared, and a second unbind
   * call throws.
   */
  private HedgingBusinessActivity target;

  /**
   * Kept only so unbind can remove the listener set on the next button; the activity's own
   * mBtnNext field is cleared separately.
   */
  private View nextView;

  private View returnView;

  @UiThread
  public HedgingBusinessActivity_ViewBinding(final HedgingBusinessActivity target, View source) {
    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws if the id is missing from
    // source or the view is not of the given class, and the quoted text names the field in that
    // error.
    target.mTxtMonthlyPaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_monthly_payment_amount, "field 'mTxtMonthlyPaymentAmount'", TextView.class);
    target.mTxtLoanAmounts = Utils.findRequiredViewAsType(source, R.id.txt_loan_amounts, "field 'mTxtLoanAmounts'", TextView.class);
    target.mTxtLoanPeriods = Utils.findRequiredViewAsType(source, R.id.txt_loan_periods, "field 'mTxtLoanPeriods'", TextView.class);
    target.mTxtHasAlsoAmounts = Utils.findRequiredViewAsType(source, R.id.txt_has_also_amounts, "field 'mTxtHasAlsoAmounts'", TextView.class);
    target.mTxtToBeAlsoAmounts = Utils.findRequiredViewAsType(source, R.id.txt_to_be_also_amounts, "field 'mTxtToBeAlsoAmounts'", TextView.class);
    target.mTxtMainCreditPeople = Utils.findRequiredViewAsType(source, R.id.txt_main_credit_people, "field 'mTxtMainCreditPeople'", TextView.class);
    target.mTxtSecondBackground = Utils.findRequiredViewAsType(source, R.id.txt_second_background, "field 'mTxtSecondBackground'", TextView.class);
    target.mTxtSecondCreditPeople = Utils.findRequiredViewAsType(source, R.id.txt_second_credit_people, "field 'mTxtSecondCreditPeople'", TextView.class);
    target.mTxtMainCreditPeoples = Utils.findRequiredViewAsType(source, R.id.txt_main_credit_peoples, "field 'mTxtMainCreditPeoples'", TextView.class);
    target.mEdtMainCreditAmount = Utils.findRequiredViewAsType(source, R.id.edt_main_credit_amount, "field 'mEdtMainCreditAmount'", CustomEditText.class);
    target.mEdtSecondCreditAmount = Utils.findRequiredViewAsType(source, R.id.edt_second_credit_amount, "field 'mEdtSecondCreditAmount'", CustomEditText.class);
    target.mTxtHedgeAmount = Utils.findRequiredViewAsType(source, R.id.txt_hedge_amount, "field 'mTxtHedgeAmount'", TextView.class);
    target.mTxtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'mTxtBankName'", TextView.class);
    target.mTxtBankNumber = Utils.findRequiredViewAsType(source, R.id.txt_bank_number, "field 'mTxtBankNumber'", TextView.class);
    target.mTxtBankAmount = Utils.findRequiredViewAsType(source, R.id.txt_bank_amount, "field 'mTxtBankAmount'", TextView.class);
    target.mLytSecondCreditPeople = Utils.findRequiredViewAsType(source, R.id.lyt_second_credit_people, "field 'mLytSecondCreditPeople'", AutoLinearLayout.class);
    target.mLytSecondCreditPeoples = Utils.findRequiredViewAsType(source, R.id.lyt_second_credit_peoples, "field 'mLytSecondCreditPeoples'", AutoLinearLayout.class);
    // This field is looked up without a class, so it receives a plain View.
    target.mVSecondCreditPeoples = Utils.findRequiredView(source, R.id.v_second_credit_peoples, "field 'mVSecondCreditPeoples'");
    target.mTxtSecondCreditPeoples = Utils.findRequiredViewAsType(source, R.id.txt_second_credit_peoples, "field 'mTxtSecondCreditPeoples'", TextView.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'mImgBank'", ImageView.class);
    // The next button is both a field and a click target. It is found once as a View, then cast
    // for the field and reused for the listener, and the description string covers both uses in
    // any error.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickView'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts after each click, so a fast double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The return text has a click handler but no field on the activity, so only the view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.txt_return, "method 'onClickView'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and nulling it before anything else makes a repeated unbind
    // fail fast with IllegalStateException instead of clearing twice.
    HedgingBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so reading any of them
    // after unbind yields null.
    target.mTxtMonthlyPaymentAmount = null;
    target.mTxtLoanAmounts = null;
    target.mTxtLoanPeriods = null;
    target.mTxtHasAlsoAmounts = null;
    target.mTxtToBeAlsoAmounts = null;
    target.mTxtMainCreditPeople = null;
    target.mTxtSecondBackground = null;
    target.mTxtSecondCreditPeople = null;
    target.mTxtMainCreditPeoples = null;
    target.mEdtMainCreditAmount = null;
    target.mEdtSecondCreditAmount = null;
    target.mTxtHedgeAmount = null;
    target.mTxtBankName = null;
    target.mTxtBankNumber = null;
    target.mTxtBankAmount = null;
    target.mLytSecondCreditPeople = null;
    target.mLytSecondCreditPeoples = null;
    target.mVSecondCreditPeoples = null;
    target.mTxtSecondCreditPeoples = null;
    target.mImgBank = null;
    target.mBtnNext = null;

    // The listeners are removed from the kept views because the anonymous listeners still
    // reference the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
