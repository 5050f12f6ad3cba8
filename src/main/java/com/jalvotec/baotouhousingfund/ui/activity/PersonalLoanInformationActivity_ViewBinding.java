/*
 * Connects PersonalLoanInformationActivity's annotated fields and its click handler to the views
 * of the inflated layout, following the ButterKnife Unbinder contract. The constructor looks up
 * every required view by id, assigns it to the matching field of the target, and attaches
 * debouncing click listeners to the two clickable rows. It keeps those two rows in fields so that
 * unbind can later remove their listeners. unbind clears every field and listener and may be
 * called only once per binding.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalLoanInformationActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from the constructor until unbind, and unbind uses it to detect a second
   * call.
   */
  private PersonalLoanInformationActivity target;

  /**
   * Holds the reimbursement-detail row so that unbind can detach its listener after the target's
   * own field has been set to null.
   */
  private View view2131296648;

  /**
   * Holds the repayment-schedule row for the same reason.
   */
  private View view2131296649;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup throws if its id
   * is missing from source or the view has the wrong type.
   */
  @UiThread
  public PersonalLoanInformationActivity_ViewBinding(final PersonalLoanInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the field, so a failed lookup reports which binding broke.
    target.mTxtFirstStep = Utils.findRequiredViewAsType(source, R.id.txt_first_step, "field 'mTxtFirstStep'", TextView.class);
    target.mTxtFirstStepContext = Utils.findRequiredViewAsType(source, R.id.txt_first_step_context, "field 'mTxtFirstStepContext'", TextView.class);
    target.mImgFirstStep = Utils.findRequiredViewAsType(source, R.id.img_first_step, "field 'mImgFirstStep'", ImageView.class);
    target.mTxtSecondStep = Utils.findRequiredViewAsType(source, R.id.txt_second_step, "field 'mTxtSecondStep'", TextView.class);
    target.mTxtSecondStepContext = Utils.findRequiredViewAsType(source, R.id.txt_second_step_context, "field 'mTxtSecondStepContext'", TextView.class);
    target.mImgSecondStep = Utils.findRequiredViewAsType(source, R.id.img_second_step, "field 'mImgSecondStep'", ImageView.class);
    target.mTxtThirdStep = Utils.findRequiredViewAsType(source, R.id.txt_third_step, "field 'mTxtThirdStep'", TextView.class);
    target.mTxtThirdStepContext = Utils.findRequiredViewAsType(source, R.id.txt_third_step_context, "field 'mTxtThirdStepContext'", TextView.class);
    target.mImgThirdStep = Utils.findRequiredViewAsType(source, R.id.img_third_step, "field 'mImgThirdStep'", ImageView.class);
    target.mTxtFourStep = Utils.findRequiredViewAsType(source, R.id.txt_four_step, "field 'mTxtFourStep'", TextView.class);
    target.mTxtFourStepContext = Utils.findRequiredViewAsType(source, R.id.txt_four_step_context, "field 'mTxtFourStepContext'", TextView.class);
    target.mImgFourStep = Utils.findRequiredViewAsType(source, R.id.img_four_step, "field 'mImgFourStep'", ImageView.class);
    target.mTxtFiveStep = Utils.findRequiredViewAsType(source, R.id.txt_five_step, "field 'mTxtFiveStep'", TextView.class);
    target.mTxtFiveStepContext = Utils.findRequiredViewAsType(source, R.id.txt_five_step_context, "field 'mTxtFiveStepContext'", TextView.class);
    target.mImgFiveStep = Utils.findRequiredViewAsType(source, R.id.img_five_step, "field 'mImgFiveStep'", ImageView.class);
    target.mLytLoanSchedule = Utils.findRequiredViewAsType(source, R.id.lyt_loan_schedule, "field 'mLytLoanSchedule'", AutoLinearLayout.class);
    target.lytLoanFreeInformation = Utils.findRequiredViewAsType(source, R.id.lyt_loan_free_information, "field 'lytLoanFreeInformation'", AutoLinearLayout.class);
    target.lytLoanDetail = Utils.findRequiredViewAsType(source, R.id.lyt_loan_detail, "field 'lytLoanDetail'", AutoLinearLayout.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'mTxtIdCard'", TextView.class);
    target.mTxtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'mTxtLoanAmount'", TextView.class);
    target.mTxtLoanPeriod = Utils.findRequiredViewAsType(source, R.id.txt_loan_period, "field 'mTxtLoanPeriod'", TextView.class);
    target.mTxtIssuedTime = Utils.findRequiredViewAsType(source, R.id.txt_issued_time, "field 'mTxtIssuedTime'", TextView.class);
    target.mTxtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'mTxtPaymentMethod'", TextView.class);
    target.mTxtIsAlsoPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_is_also_principal, "field 'mTxtIsAlsoPrincipal'", TextView.class);
    target.mTxtIsAlsoInterest = Utils.findRequiredViewAsType(source, R.id.txt_is_also_interest, "field 'mTxtIsAlsoInterest'", TextView.class);
    target.mTxtWhetherToPayOff = Utils.findRequiredViewAsType(source, R.id.txt_whether_to_pay_off, "field 'mTxtWhetherToPayOff'", TextView.class);
    target.mTxtRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_repayment_amount, "field 'mTxtRepaymentAmount'", TextView.class);
    // The row is looked up once and then cast for the field, because the same View object must
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.lyt_reimbursement_detail, "field 'mLytReimbursementDetail' and method 'onViewClicked'");
    target.mLytReimbursementDetail = Utils.castView(view, R.id.lyt_reimbursement_detail, "field 'mLytReimbursementDetail'", AutoLinearLayout.class);
    view2131296648 = view;
    // The anonymous listener captures the final target parameter and forwards each click to
    // onViewClicked, where the view id selects the action. DebouncingOnClickListener drops taps
    // that arrive while a previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtAmountToBeAlso = Utils.findRequiredViewAsType(source, R.id.txt_amount_to_be_also, "field 'mTxtAmountToBeAlso'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_repayment_schedule, "field 'mLytRepaymentSchedule' and method 'onViewClicked'");
    target.mLytRepaymentSchedule = Utils.castView(view, R.id.lyt_repayment_schedule, "field 'mLytRepaymentSchedule'", AutoLinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases all references to the activity's views. It should be called when the activity's views
   * are no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalLoanInformationActivity target = this.target;
    // A second call throws instead of failing silently on fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that any later call reaches the check above and fails there.
    this.target = null;

    target.mTxtFirstStep = null;
    target.mTxtFirstStepContext = null;
    target.mImgFirstStep = null;
    target.mTxtSecondStep = null;
    target.mTxtSecondStepContext = null;
    target.mImgSecondStep = null;
    target.mTxtThirdStep = null;
    target.mTxtThirdStepContext = null;
    target.mImgThirdStep = null;
    target.mTxtFourStep = null;
    target.mTxtFourStepContext = null;
    target.mImgFourStep = null;
    target.mTxtFiveStep = null;
    target.mTxtFiveStepContext = null;
    target.mImgFiveStep = null;
    target.mLytLoanSchedule = null;
    target.lytLoanFreeInformation = null;
    target.lytLoanDetail = null;
    target.mTxtName = null;
    target.mTxtIdCard = null;
    target.mTxtLoanAmount = null;
    target.mTxtLoanPeriod = null;
    target.mTxtIssuedTime = null;
    target.mTxtPaymentMethod = null;
    target.mTxtIsAlsoPrincipal = null;
    target.mTxtIsAlsoInterest = null;
    target.mTxtWhetherToPayOff = null;
    target.mTxtRepaymentAmount = null;
    target.mLytReimbursementDetail = null;
    target.mTxtAmountToBeAlso = null;
    target.mLytRepaymentSchedule = null;

    // The listeners hold the activity through the captured target, so they are removed here to
    // drop that reference from the views. The view fields are nulled afterwards.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
