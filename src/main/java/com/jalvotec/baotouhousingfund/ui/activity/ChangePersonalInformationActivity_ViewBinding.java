/*
 * Wires a personal-information screen's views into the activity and later detaches them. The
 * constructor looks up fifteen text and edit fields by id in the given root view and stores each
 * directly on the activity. It then finds six clickable views (five selector layouts and the save
 * button) and routes their clicks to the activity's single onClickView handler. Those clickable
 * views are kept in this object so that unbind can remove their listeners. unbind may run only
 * once, and after it the activity's bound fields are null.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private ChangePersonalInformationActivity target;

  /**
   * Each clickable view is kept because the activity has no field for it, and unbind needs it to
   * detach the listener.
   */
  private View viewMaritalStatus;

  private View viewEducation;

  private View viewProfessional;

  private View viewOccupation;

  private View viewDuty;

  private View viewSave;

  @UiThread
  public ChangePersonalInformationActivity_ViewBinding(final ChangePersonalInformationActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup below; the matching field captures it before the next
    // lookup overwrites it.
    View view;
    // Each lookup fails with an exception naming the described field if the id is absent or the
    // view has the wrong type, so the layout must contain every one of these ids.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'mTxtIdCard'", TextView.class);
    target.mEdtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'mEdtTelephone'", CustomEditText.class);
    target.mEdtMobilePhone = Utils.findRequiredViewAsType(source, R.id.edt_mobile_phone, "field 'mEdtMobilePhone'", CustomEditText.class);
    target.mTxtBankType = Utils.findRequiredViewAsType(source, R.id.txt_bank_type, "field 'mTxtBankType'", TextView.class);
    target.mEdtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'mEdtBankNumber'", CustomEditText.class);
    target.mTxtProfession = Utils.findRequiredViewAsType(source, R.id.txt_profession, "field 'mTxtProfession'", TextView.class);
    target.mTxtJobTitle = Utils.findRequiredViewAsType(source, R.id.txt_job_title, "field 'mTxtJobTitle'", TextView.class);
    target.mTxtDuty = Utils.findRequiredViewAsType(source, R.id.txt_duty, "field 'mTxtDuty'", TextView.class);
    target.mTxtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'mTxtEducation'", TextView.class);
    target.mEdtPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_postal_code, "field 'mEdtPostalCode'", CustomEditText.class);
    target.mEdtMonthlyFamilyIncome = Utils.findRequiredViewAsType(source, R.id.edt_monthly_family_income, "field 'mEdtMonthlyFamilyIncome'", CustomEditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", CustomEditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", CustomEditText.class);
    target.mTxtMaritalStatus = Utils.findRequiredViewAsType(source, R.id.txt_marital_status, "field 'mTxtMaritalStatus'", TextView.class);
    // A plain lookup without a cast, since only the click listener is attached; the description
    // names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.lyt_marital_status, "method 'onClickView'");
    viewMaritalStatus = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. All six sources share
    // onClickView, which receives the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_education, "method 'onClickView'");
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_professional, "method 'onClickView'");
    viewProfessional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_occupation, "method 'onClickView'");
    viewOccupation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_duty, "method 'onClickView'");
    viewDuty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The save button goes through the same shared handler as the selector layouts.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    viewSave = view;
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
    // Copied to a local so that this.target can be cleared before the activity's fields are
    // nulled.
    ChangePersonalInformationActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.mTxtName = null;
    target.mTxtIdCard = null;
    target.mEdtTelephone = null;
    target.mEdtMobilePhone = null;
    target.mTxtBankType = null;
    target.mEdtBankNumber = null;
    target.mTxtProfession = null;
    target.mTxtJobTitle = null;
    target.mTxtDuty = null;
    target.mTxtEducation = null;
    target.mEdtPostalCode = null;
    target.mEdtMonthlyFamilyIncome = null;
    target.mEdtEmail = null;
    target.mEdtAddress = null;
    target.mTxtMaritalStatus = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewMaritalStatus.setOnClickListener(null);
    viewMaritalStatus = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewProfessional.setOnClickListener(null);
    viewProfessional = null;
    viewOccupation.setOnClickListener(null);
    viewOccupation = null;
    viewDuty.setOnClickListener(null);
    viewDuty = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
