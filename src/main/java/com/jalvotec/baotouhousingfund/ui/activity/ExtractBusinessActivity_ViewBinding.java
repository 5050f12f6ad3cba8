/*
 * Binds an ExtractBusinessActivity to the views under a root view: each required view is looked up
 * by id, cast and stored in the activity's fields, and six clickable views get debounced listeners
 * that forward to the activity's onClickView. Five string arrays are also read from the root
 * view's resources into the activity. All binding happens in the constructor. unbind is the one
 * teardown step: it clears the view fields and detaches the six listeners, and may run only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release every binding with one unbind call.
 */
public class ExtractBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the marker that the bindings are
   * already cleared.
   */
  private ExtractBusinessActivity target;

  /**
   * These six fields hold the views that got click listeners, so unbind can detach them later; for
   * the credit card name row this reference is the only handle, since the activity has no field
   * for it.
   */
  private View viewExtractTheReason;

  private View viewRoomType;

  private View viewBuyHouseYear;

  private View viewTitleRegistrationDate;

  private View viewInvoiceDate;

  private View viewCreditCardName;

  /**
   * Must run on the UI thread. Any id missing from source makes the Utils lookups throw, and the
   * description string becomes part of the message, so a layout change that drops an id fails here
   * at bind time rather than later with a null field.
   */
  @UiThread
  public ExtractBusinessActivity_ViewBinding(final ExtractBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the same view is both stored in a field and
    // given a listener; the description names the field and the method so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.lyt_extract_the_reason, "field 'lytExtractTheReason' and method 'onClickView'");
    target.lytExtractTheReason = Utils.castView(view, R.id.lyt_extract_the_reason, "field 'lytExtractTheReason'", AutoLinearLayout.class);
    viewExtractTheReason = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six click targets call the same onClickView, so that method must tell them apart by
        // the clicked view's id.
        target.onClickView(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, used where the view only
    // needs a field and no listener.
    target.txtExtractTheReason = Utils.findRequiredViewAsType(source, R.id.txt_extract_the_reason, "field 'txtExtractTheReason'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", AutoLinearLayout.class);
    target.txtRoomType = Utils.findRequiredViewAsType(source, R.id.txt_room_type, "field 'txtRoomType'", TextView.class);
    target.txtBuyHouseYear = Utils.findRequiredViewAsType(source, R.id.txt_buy_house_year, "field 'txtBuyHouseYear'", TextView.class);
    target.txtTitleRegistrationDate = Utils.findRequiredViewAsType(source, R.id.txt_title_registration_date, "field 'txtTitleRegistrationDate'", TextView.class);
    target.txtInvoiceDate = Utils.findRequiredViewAsType(source, R.id.txt_invoice_date, "field 'txtInvoiceDate'", TextView.class);
    // The yes/no radio buttons and the two RadioGroups are bound only as fields; any check-change
    // handling must be set up by the activity itself.
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.rgWhetherOrNot = Utils.findRequiredViewAsType(source, R.id.rg_whether_or_not, "field 'rgWhetherOrNot'", RadioGroup.class);
    target.yearLimit = Utils.findRequiredViewAsType(source, R.id.year_limit, "field 'yearLimit'", RadioGroup.class);
    target.lytOtherInformation = Utils.findRequiredViewAsType(source, R.id.lyt_other_information, "field 'lytOtherInformation'", AutoLinearLayout.class);
    target.lytAddressThatBuyAHouse = Utils.findRequiredViewAsType(source, R.id.lyt_address_that_buy_a_house, "field 'lytAddressThatBuyAHouse'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_room_type, "field 'lytRoomType' and method 'onClickView'");
    target.lytRoomType = Utils.castView(view, R.id.lyt_room_type, "field 'lytRoomType'", AutoLinearLayout.class);
    viewRoomType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_buy_house_year, "field 'lytBuyHouseYear' and method 'onClickView'");
    target.lytBuyHouseYear = Utils.castView(view, R.id.lyt_buy_house_year, "field 'lytBuyHouseYear'", AutoLinearLayout.class);
    viewBuyHouseYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.lytHousePrice = Utils.findRequiredViewAsType(source, R.id.lyt_house_price, "field 'lytHousePrice'", AutoLinearLayout.class);
    target.lytPropertyRightCardNumber = Utils.findRequiredViewAsType(source, R.id.lyt_property_right_card_number, "field 'lytPropertyRightCardNumber'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_title_registration_date, "field 'lytTitleRegistrationDate' and method 'onClickView'");
    target.lytTitleRegistrationDate = Utils.castView(view, R.id.lyt_title_registration_date, "field 'lytTitleRegistrationDate'", AutoLinearLayout.class);
    viewTitleRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.lytInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.lyt_invoice_number, "field 'lytInvoiceNumber'", AutoLinearLayout.class);
    target.lytInvoiceCode = Utils.findRequiredViewAsType(source, R.id.lyt_invoice_code, "field 'lytInvoiceCode'", AutoLinearLayout.class);
    target.lytInvoiceCheckCode = Utils.findRequiredViewAsType(source, R.id.lyt_invoice_check_code, "field 'lytInvoiceCheckCode'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_invoice_date, "field 'lytInvoiceDate' and method 'onClickView'");
    target.lytInvoiceDate = Utils.castView(view, R.id.lyt_invoice_date, "field 'lytInvoiceDate'", AutoLinearLayout.class);
    viewInvoiceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.lytAppliedAmount = Utils.findRequiredViewAsType(source, R.id.lyt_applied_amount, "field 'lytAppliedAmount'", AutoLinearLayout.class);
    target.lytWhetherOrNot = Utils.findRequiredViewAsType(source, R.id.lyt_whether_or_not, "field 'lytWhetherOrNot'", AutoLinearLayout.class);
    target.lytLoanAccount = Utils.findRequiredViewAsType(source, R.id.lyt_loan_account, "field 'lytLoanAccount'", AutoLinearLayout.class);
    target.lytLoanAmount = Utils.findRequiredViewAsType(source, R.id.lyt_loan_amount, "field 'lytLoanAmount'", AutoLinearLayout.class);
    target.lytSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.lyt_spouse_id_number, "field 'lytSpouseIdNumber'", AutoLinearLayout.class);
    target.lytNameOfMinorChild = Utils.findRequiredViewAsType(source, R.id.lyt_name_of_minor_child, "field 'lytNameOfMinorChild'", AutoLinearLayout.class);
    target.lytChildIdNumber = Utils.findRequiredViewAsType(source, R.id.lyt_child_id_number, "field 'lytChildIdNumber'", AutoLinearLayout.class);
    target.lytNameOfSpouse = Utils.findRequiredViewAsType(source, R.id.lyt_name_of_spouse, "field 'lytNameOfSpouse'", AutoLinearLayout.class);
    target.lytPayOffTheCreditYear = Utils.findRequiredViewAsType(source, R.id.lyt_pay_off_the_credit_year, "field 'lytPayOffTheCreditYear'", AutoLinearLayout.class);
    target.lytPatientName = Utils.findRequiredViewAsType(source, R.id.lyt_patient_name, "field 'lytPatientName'", AutoLinearLayout.class);
    target.lytPatientIdNumber = Utils.findRequiredViewAsType(source, R.id.lyt_patient_id_number, "field 'lytPatientIdNumber'", AutoLinearLayout.class);
    target.lytPersonalCostAll = Utils.findRequiredViewAsType(source, R.id.lyt_personal_cost_all, "field 'lytPersonalCostAll'", AutoLinearLayout.class);
    target.btnExtract = Utils.findRequiredViewAsType(source, R.id.btn_extract, "field 'btnExtract'", Button.class);
    target.cetPersonalAccount = Utils.findRequiredViewAsType(source, R.id.cet_personal_account, "field 'cetPersonalAccount'", CustomEditText.class);
    target.cetPersonalName = Utils.findRequiredViewAsType(source, R.id.cet_personal_name, "field 'cetPersonalName'", CustomEditText.class);
    target.cetCertificateNumber = Utils.findRequiredViewAsType(source, R.id.cet_certificate_number, "field 'cetCertificateNumber'", CustomEditText.class);
    // Unlike the other cet fields, this one is cast to TextView, so the activity's field type must
    // accept a plain TextView or the cast fails at bind time.
    target.cetCreditCardName = Utils.findRequiredViewAsType(source, R.id.cet_credit_card_name, "field 'cetCreditCardName'", TextView.class);
    target.cetCreditCardNumbers = Utils.findRequiredViewAsType(source, R.id.cet_credit_card_numbers, "field 'cetCreditCardNumbers'", CustomEditText.class);
    target.cetMobilePhone = Utils.findRequiredViewAsType(source, R.id.cet_mobile_phone, "field 'cetMobilePhone'", CustomEditText.class);
    target.cetAppliedAmount = Utils.findRequiredViewAsType(source, R.id.cet_applied_amount, "field 'cetAppliedAmount'", CustomEditText.class);
    // This row gets only a click listener and no activity field, which is why the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.lyt_credit_card_name, "method 'onClickView'");
    viewCreditCardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });

    // The arrays come from the root view's context resources and are read once, at bind time;
    // unbind does not reset them, so they stay set on the activity afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCertificateType = res.getStringArray(R.array.certificate_type);
    target.mClearingForm = res.getStringArray(R.array.clearing_form);
    target.mExtractTheReason = res.getStringArray(R.array.extract_the_reason);
    target.mRoomType = res.getStringArray(R.array.room_type);
    target.mBuyHouseYear = res.getStringArray(R.array.buy_house_year);
  }

  /**
   * Teardown order: take the target, refuse a second call, clear the marker, then null the view
   * fields and remove the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExtractBusinessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any code in the activity
    // that reads these fields after unbind gets null.
    target.lytExtractTheReason = null;
    target.txtExtractTheReason = null;
    target.lytParent = null;
    target.txtRoomType = null;
    target.txtBuyHouseYear = null;
    target.txtTitleRegistrationDate = null;
    target.txtInvoiceDate = null;
    target.yes = null;
    target.no = null;
    target.rgWhetherOrNot = null;
    target.yearLimit = null;
    target.lytOtherInformation = null;
    target.lytAddressThatBuyAHouse = null;
    target.lytRoomType = null;
    target.lytBuyHouseYear = null;
    target.lytHousePrice = null;
    target.lytPropertyRightCardNumber = null;
    target.lytTitleRegistrationDate = null;
    target.lytInvoiceNumber = null;
    target.lytInvoiceCode = null;
    target.lytInvoiceCheckCode = null;
    target.lytInvoiceDate = null;
    target.lytAppliedAmount = null;
    target.lytWhetherOrNot = null;
    target.lytLoanAccount = null;
    target.lytLoanAmount = null;
    target.lytSpouseIdNumber = null;
    target.lytNameOfMinorChild = null;
    target.lytChildIdNumber = null;
    target.lytNameOfSpouse = null;
    target.lytPayOffTheCreditYear = null;
    target.lytPatientName = null;
    target.lytPatientIdNumber = null;
    target.lytPersonalCostAll = null;
    target.btnExtract = null;
    target.cetPersonalAccount = null;
    target.cetPersonalName = null;
    target.cetCertificateNumber = null;
    target.cetCreditCardName = null;
    target.cetCreditCardNumbers = null;
    target.cetMobilePhone = null;
    target.cetAppliedAmount = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the activity before the stored reference itself is dropped.
    viewExtractTheReason.setOnClickListener(null);
    viewExtractTheReason = null;
    viewRoomType.setOnClickListener(null);
    viewRoomType = null;
    viewBuyHouseYear.setOnClickListener(null);
    viewBuyHouseYear = null;
    viewTitleRegistrationDate.setOnClickListener(null);
    viewTitleRegistrationDate = null;
    viewInvoiceDate.setOnClickListener(null);
    viewInvoiceDate = null;
    viewCreditCardName.setOnClickListener(null);
    viewCreditCardName = null;
  }
}
