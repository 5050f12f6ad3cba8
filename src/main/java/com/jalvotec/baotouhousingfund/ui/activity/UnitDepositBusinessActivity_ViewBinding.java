/*
 * Binds UnitDepositBusinessActivity's views by id and routes its four clickable views to
 * onClickView. The constructor looks up each required view in the source, casts it to the field's
 * type and assigns it to the target. It then loads the pay_way string array into mPayWays. The
 * clickable views are also kept here so that unbind can detach their listeners after nulling every
 * bound field. Binding must come first, and unbind may run only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnitDepositBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private UnitDepositBusinessActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view. The same holds for the three
     * fields below.
     */
    private View toolbarRightView;

    private View lytEndTimeView;

    private View lytPayWayView;

    private View btnCommitView;

    @UiThread
    public UnitDepositBusinessActivity_ViewBinding(final UnitDepositBusinessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method when the id is missing
        // from the layout. The description string is used only in that message.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onClickView'");
        target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        toolbarRightView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not run onClickView twice, for example committing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.mTxtUnitName = Utils.findRequiredViewAsType(source, R.id.txt_unit_name, "field 'mTxtUnitName'", TextView.class);
        target.mTxtUnitCard = Utils.findRequiredViewAsType(source, R.id.txt_unit_card, "field 'mTxtUnitCard'", TextView.class);
        target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
        target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_end_time, "field 'mLytEndTime' and method 'onClickView'");
        target.mLytEndTime = Utils.castView(view, R.id.lyt_end_time, "field 'mLytEndTime'", AutoLinearLayout.class);
        lytEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTxtUnitRateDeposit = Utils.findRequiredViewAsType(source, R.id.txt_unit_rate_deposit, "field 'mTxtUnitRateDeposit'", TextView.class);
        target.mTxtPersonalContributionRate = Utils.findRequiredViewAsType(source, R.id.txt_personal_contribution_rate, "field 'mTxtPersonalContributionRate'", TextView.class);
        target.mTxtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'mTxtPayWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_pay_way, "field 'mLytPayWay' and method 'onClickView'");
        target.mLytPayWay = Utils.castView(view, R.id.lyt_pay_way, "field 'mLytPayWay'", AutoLinearLayout.class);
        lytPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mRgBusinessWay = Utils.findRequiredViewAsType(source, R.id.rg_business_way, "field 'mRgBusinessWay'", RadioGroup.class);
        target.mTxtShouldPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_should_pay_amount, "field 'mTxtShouldPayAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClickView'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        Context context = source.getContext();
        // Read from resources here, so mPayWays is filled as soon as binding finishes. unbind does
        // not clear it.
        target.mPayWays = context.getResources().getStringArray(R.array.pay_way);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitDepositBusinessActivity target = this.target;
        // A second call throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once unbound.
        target.mToolbarRight = null;
        target.mTxtUnitName = null;
        target.mTxtUnitCard = null;
        target.mTxtStartTime = null;
        target.mTxtEndTime = null;
        target.mLytEndTime = null;
        target.mTxtUnitRateDeposit = null;
        target.mTxtPersonalContributionRate = null;
        target.mTxtPayWay = null;
        target.mLytPayWay = null;
        target.mRgBusinessWay = null;
        target.mTxtShouldPayAmount = null;
        target.mBtnCommit = null;

        // Listeners are detached so these views no longer call into the activity.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        lytEndTimeView.setOnClickListener(null);
        lytEndTimeView = null;
        lytPayWayView.setOnClickListener(null);
        lytPayWayView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
