/*
 * Connects PersonalAccountFirstActivity to its inflated layout in the ButterKnife binding style.
 * The constructor looks up each required view in source, assigns it to the matching field of the
 * target, and routes the three clickable views to the activity's onClick through debouncing
 * listeners. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind then clears every field it set, and it can run only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalAccountFirstActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value marks the bindings as already
     * released.
     */
    private PersonalAccountFirstActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View viewBtnNext;
    private View viewCategoryOfFreelancers;
    private View viewStartDepositeTime;

    @UiThread
    public PersonalAccountFirstActivity_ViewBinding(final PersonalAccountFirstActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener drops a click that comes right after another, so fast double
        // taps trigger onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get fields but no listeners, so unbind only needs to clear them.
        target.mTxtLoanPeriod = Utils.findRequiredViewAsType(source, R.id.txt_loan_period, "field 'mTxtLoanPeriod'", TextView.class);
        target.mEdtLoanAmount = Utils.findRequiredViewAsType(source, R.id.edt_loan_amount, "field 'mEdtLoanAmount'", CustomEditText.class);
        target.mTxtCategoryOfFreelancers = Utils.findRequiredViewAsType(source, R.id.txt_category_of_freelancers, "field 'mTxtCategoryOfFreelancers'", TextView.class);
        target.mTxtAttachedUnits = Utils.findRequiredViewAsType(source, R.id.txt_attached_units, "field 'mTxtAttachedUnits'", TextView.class);
        target.mTxtUnitRateOfDeposit = Utils.findRequiredViewAsType(source, R.id.txt_unit_rate_of_deposit, "field 'mTxtUnitRateOfDeposit'", TextView.class);
        target.mTxtPersonalRateOfDeposit = Utils.findRequiredViewAsType(source, R.id.txt_personal_rate_of_deposit, "field 'mTxtPersonalRateOfDeposit'", TextView.class);
        target.mTxtDepositBase = Utils.findRequiredViewAsType(source, R.id.txt_deposit_base, "field 'mTxtDepositBase'", TextView.class);
        target.mTxtMonthlyPayment = Utils.findRequiredViewAsType(source, R.id.txt_monthly_payment, "field 'mTxtMonthlyPayment'", TextView.class);
        target.mTxtStartDepositeTime = Utils.findRequiredViewAsType(source, R.id.txt_start_deposite_time, "field 'mTxtStartDepositeTime'", TextView.class);
        target.mTxtDepositAmount = Utils.findRequiredViewAsType(source, R.id.txt_deposit_amount, "field 'mTxtDepositAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_category_of_freelancers, "method 'onClick'");
        viewCategoryOfFreelancers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_start_deposite_time, "method 'onClick'");
        viewStartDepositeTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAccountFirstActivity target = this.target;
        // A second unbind call fails here because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released before the fields are reset.
        this.target = null;

        target.mBtnNext = null;
        target.mTxtLoanPeriod = null;
        target.mEdtLoanAmount = null;
        target.mTxtCategoryOfFreelancers = null;
        target.mTxtAttachedUnits = null;
        target.mTxtUnitRateOfDeposit = null;
        target.mTxtPersonalRateOfDeposit = null;
        target.mTxtDepositBase = null;
        target.mTxtMonthlyPayment = null;
        target.mTxtStartDepositeTime = null;
        target.mTxtDepositAmount = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // DebouncingOnClickListener instances.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewCategoryOfFreelancers.setOnClickListener(null);
        viewCategoryOfFreelancers = null;
        viewStartDepositeTime.setOnClickListener(null);
        viewStartDepositeTime = null;
    }
}
