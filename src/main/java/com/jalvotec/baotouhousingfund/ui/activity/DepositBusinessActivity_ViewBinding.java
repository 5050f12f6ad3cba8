/*
 * Connects DepositBusinessActivity's annotated fields and click handler to the inflated layout.
 * The constructor looks up each view by id and stores it in the activity. It routes clicks on the
 * commit button and the two layout rows to onViewClicked through debouncing listeners, and loads
 * the pay_way string array. unbind undoes this by nulling the activity's view fields and removing
 * the three click listeners.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepositBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private DepositBusinessActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners.
   */
  private View commitView;

  private View endTimeView;

  private View payWayView;

  @UiThread
  public DepositBusinessActivity_ViewBinding(final DepositBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mRgBusinessWay = Utils.findRequiredViewAsType(source, R.id.rg_business_way, "field 'mRgBusinessWay'", RadioGroup.class);
    target.mTxtPersonalName = Utils.findRequiredViewAsType(source, R.id.txt_personal_name, "field 'mTxtPersonalName'", TextView.class);
    target.mTxtPersonalCard = Utils.findRequiredViewAsType(source, R.id.txt_personal_card, "field 'mTxtPersonalCard'", TextView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mTxtUnitRateDeposit = Utils.findRequiredViewAsType(source, R.id.txt_unit_rate_deposit, "field 'mTxtUnitRateDeposit'", TextView.class);
    target.mTxtPersonalContributionRate = Utils.findRequiredViewAsType(source, R.id.txt_personal_contribution_rate, "field 'mTxtPersonalContributionRate'", TextView.class);
    target.mTxtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'mTxtPayWay'", TextView.class);
    target.mTxtShouldPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_should_pay_amount, "field 'mTxtShouldPayAmount'", TextView.class);
    // The commit button is looked up once and serves both as the mBtnCommit field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which limits
    // double taps on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_pay_way, "method 'onViewClicked'");
    payWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The pay_way array is read from the resources of the source view's context, the same array
    // that showPayWayDialog shows.
    Context context = source.getContext();
    target.mPayWays = context.getResources().getStringArray(R.array.pay_way);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgBusinessWay = null;
    target.mTxtPersonalName = null;
    target.mTxtPersonalCard = null;
    target.mTxtStartTime = null;
    target.mTxtEndTime = null;
    target.mTxtUnitRateDeposit = null;
    target.mTxtPersonalContributionRate = null;
    target.mTxtPayWay = null;
    target.mTxtShouldPayAmount = null;
    target.mBtnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    payWayView.setOnClickListener(null);
    payWayView = null;
  }
}
