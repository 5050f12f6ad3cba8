/*
 * Binds a LoanTrialFragment's views to its fields when constructed and removes that binding in
 * unbind. The constructor finds each view by id under the source view and stores it in the
 * fragment. It gives the clickable ones debounced listeners that all forward to the fragment's
 * single onViewClicked, which must tell clicks apart by view id. It also fills mLoanTypes and
 * mLoanSexs from string-array resources. The clickable views are kept in this object's own fields
 * so that unbind can detach their listeners, and unbind works only once per binding.
 */
package com.jalvotec.baotouhousingfund.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanTrialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind call is detected.
   */
  private LoanTrialFragment target;

  /**
   * Holds the title image view that got a click listener below, kept so unbind can remove that
   * listener.
   */
  private View viewImgIsTitle;

  /**
   * Holds the calculate button, kept for listener removal like the other view fields here.
   */
  private View view2131296317;

  private View viewImgHubbyIsTitle;

  private View viewImgWifeIsTitle;

  /**
   * The layout rows from here on are clickable but get no field in the fragment, so this binding
   * holds the only reference used to detach their listeners.
   */
  private View viewLytLoanType;

  private View viewLytSex;

  private View viewLytBirthday;

  /**
   * Holds the lyt_to_trial row for listener removal.
   */
  private View view2131296664;

  private View viewLytHubbyBirthday;

  private View viewLytWifeBirthday;

  /**
   * Must run on the UI thread. source is the root searched for every id, and a required view that
   * is absent makes the Utils lookup throw with the quoted field or method name in its message, so
   * a layout missing any of these ids fails during binding.
   */
  @UiThread
  public LoanTrialFragment_ViewBinding(final LoanTrialFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and used twice: it is cast into the fragment's field and it is given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.img_is_title, "field 'imgIsTitle' and method 'onViewClicked'");
    target.imgIsTitle = Utils.castView(view, R.id.img_is_title, "field 'imgIsTitle'", ImageView.class);
    viewImgIsTitle = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling only need a typed lookup, which fails if the element in the
    // layout is not of the given class.
    target.lytPersonalLoanCalculation = Utils.findRequiredViewAsType(source, R.id.lyt_personal_loan_calculation, "field 'lytPersonalLoanCalculation'", AutoLinearLayout.class);
    target.lytCouplesLoanCalculation = Utils.findRequiredViewAsType(source, R.id.lyt_couples_loan_calculation, "field 'lytCouplesLoanCalculation'", AutoLinearLayout.class);
    target.txtLoanType = Utils.findRequiredViewAsType(source, R.id.txt_loan_type, "field 'txtLoanType'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.lytTrialResult = Utils.findRequiredViewAsType(source, R.id.lyt_trial_result, "field 'lytTrialResult'", AutoLinearLayout.class);
    target.svCalculate = Utils.findRequiredViewAsType(source, R.id.sv_calculate, "field 'svCalculate'", ScrollView.class);
    // The calculate button is both stored in the fragment and routed to onViewClicked, so the
    // fragment can also change its visibility.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtResultMaximumLoanPerion = Utils.findRequiredViewAsType(source, R.id.txt_result_maximum_loan_perion, "field 'txtResultMaximumLoanPerion'", TextView.class);
    target.cetPurchasePrice = Utils.findRequiredViewAsType(source, R.id.cet_purchase_price, "field 'cetPurchasePrice'", CustomEditText.class);
    target.txtResultHouseAmount = Utils.findRequiredViewAsType(source, R.id.txt_result_house_amount, "field 'txtResultHouseAmount'", TextView.class);
    target.cetMonthlyDepositLimit = Utils.findRequiredViewAsType(source, R.id.cet_monthly_deposit_limit, "field 'cetMonthlyDepositLimit'", CustomEditText.class);
    target.txtResultPersonalCreditLine = Utils.findRequiredViewAsType(source, R.id.txt_result_personal_credit_line, "field 'txtResultPersonalCreditLine'", TextView.class);
    target.txtResultMaximumLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_result_maximum_loan_amount, "field 'txtResultMaximumLoanAmount'", TextView.class);
    target.txtHubbyBirthday = Utils.findRequiredViewAsType(source, R.id.txt_hubby_birthday, "field 'txtHubbyBirthday'", TextView.class);
    target.cetHubbyMonthlyDepositLimit = Utils.findRequiredViewAsType(source, R.id.cet_hubby_monthly_deposit_limit, "field 'cetHubbyMonthlyDepositLimit'", CustomEditText.class);
    target.txtWifeBirthday = Utils.findRequiredViewAsType(source, R.id.txt_wife_birthday, "field 'txtWifeBirthday'", TextView.class);
    target.cetWifeMonthlyDepositLimit = Utils.findRequiredViewAsType(source, R.id.cet_wife_monthly_deposit_limit, "field 'cetWifeMonthlyDepositLimit'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.img_hubby_is_title, "field 'imgHubbyIsTitle' and method 'onViewClicked'");
    target.imgHubbyIsTitle = Utils.castView(view, R.id.img_hubby_is_title, "field 'imgHubbyIsTitle'", ImageView.class);
    viewImgHubbyIsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wife_is_title, "field 'imgWifeIsTitle' and method 'onViewClicked'");
    target.imgWifeIsTitle = Utils.castView(view, R.id.img_wife_is_title, "field 'imgWifeIsTitle'", ImageView.class);
    viewImgWifeIsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lytResultMaximumLoanPerionHw = Utils.findRequiredViewAsType(source, R.id.lyt_result_maximum_loan_perion_hw, "field 'lytResultMaximumLoanPerionHw'", AutoLinearLayout.class);
    target.lytResultPersonalCreditLineHw = Utils.findRequiredViewAsType(source, R.id.lyt_result_personal_credit_line_hw, "field 'lytResultPersonalCreditLineHw'", AutoLinearLayout.class);
    target.txtResultMaximumLoanPerionHw = Utils.findRequiredViewAsType(source, R.id.txt_result_maximum_loan_perion_hw, "field 'txtResultMaximumLoanPerionHw'", TextView.class);
    target.txtResultPersonalCreditLineHw = Utils.findRequiredViewAsType(source, R.id.txt_result_personal_credit_line_hw, "field 'txtResultPersonalCreditLineHw'", TextView.class);
    // These rows have only a click handler, so the fragment sees them only as the argument passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lyt_loan_type, "method 'onViewClicked'");
    viewLytLoanType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_sex, "method 'onViewClicked'");
    viewLytSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_birthday, "method 'onViewClicked'");
    viewLytBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lyt_to_trial is bound the same way and also forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lyt_to_trial, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_hubby_birthday, "method 'onViewClicked'");
    viewLytHubbyBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_wife_birthday, "method 'onViewClicked'");
    viewLytWifeBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The arrays are read through the source view's Context, so they follow that context's
    // resource configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLoanTypes = res.getStringArray(R.array.loan_type);
    target.mLoanSexs = res.getStringArray(R.array.loan_sex);
  }

  /**
   * Drops the fragment's view references and removes every click listener, because each anonymous
   * listener captures target and would otherwise keep the fragment reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoanTrialFragment target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mLoanTypes and mLoanSexs stay on the fragment.
    target.imgIsTitle = null;
    target.lytPersonalLoanCalculation = null;
    target.lytCouplesLoanCalculation = null;
    target.txtLoanType = null;
    target.txtSex = null;
    target.txtBirthday = null;
    target.lytTrialResult = null;
    target.svCalculate = null;
    target.btnCalculate = null;
    target.txtResultMaximumLoanPerion = null;
    target.cetPurchasePrice = null;
    target.txtResultHouseAmount = null;
    target.cetMonthlyDepositLimit = null;
    target.txtResultPersonalCreditLine = null;
    target.txtResultMaximumLoanAmount = null;
    target.txtHubbyBirthday = null;
    target.cetHubbyMonthlyDepositLimit = null;
    target.txtWifeBirthday = null;
    target.cetWifeMonthlyDepositLimit = null;
    target.imgHubbyIsTitle = null;
    target.imgWifeIsTitle = null;
    target.lytResultMaximumLoanPerionHw = null;
    target.lytResultPersonalCreditLineHw = null;
    target.txtResultMaximumLoanPerionHw = null;
    target.txtResultPersonalCreditLineHw = null;

    // Each listener is detached before its view reference is dropped, and the order among the
    // views does not matter.
    viewImgIsTitle.setOnClickListener(null);
    viewImgIsTitle = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    viewImgHubbyIsTitle.setOnClickListener(null);
    viewImgHubbyIsTitle = null;
    viewImgWifeIsTitle.setOnClickListener(null);
    viewImgWifeIsTitle = null;
    viewLytLoanType.setOnClickListener(null);
    viewLytLoanType = null;
    viewLytSex.setOnClickListener(null);
    viewLytSex = null;
    viewLytBirthday.setOnClickListener(null);
    viewLytBirthday = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    viewLytHubbyBirthday.setOnClickListener(null);
    viewLytHubbyBirthday = null;
    viewLytWifeBirthday.setOnClickListener(null);
    viewLytWifeBirthday = null;
  }
}
