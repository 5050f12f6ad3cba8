/*
 * Connects PolicyQueryDetailActivity's fields to the views of its inflated layout and sends taps
 * on the download button to onViewClicked. The constructor does all the lookups at once, and
 * unbind reverses them by clearing the target's fields and removing the button's listener.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PolicyQueryDetailActivity_ViewBinding implements Unbinder {
  private PolicyQueryDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View viewDownload;

  @UiThread
  public PolicyQueryDetailActivity_ViewBinding(final PolicyQueryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that names the field if the id is absent from the
    // layout.
    target.mTxtPolicyQueryDetail = Utils.findRequiredViewAsType(source, R.id.txt_policy_query_detail, "field 'mTxtPolicyQueryDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onViewClicked'");
    target.mBtnDownload = Utils.castView(view, R.id.btn_download, "field 'mBtnDownload'", Button.class);
    viewDownload = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPolicyQueryTitle = Utils.findRequiredViewAsType(source, R.id.txt_policy_query_title, "field 'mTxtPolicyQueryTitle'", TextView.class);
    target.mTxtPolicyQueryTime = Utils.findRequiredViewAsType(source, R.id.txt_policy_query_time, "field 'mTxtPolicyQueryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyQueryDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPolicyQueryDetail = null;
    target.mBtnDownload = null;
    target.mTxtPolicyQueryTitle = null;
    target.mTxtPolicyQueryTime = null;

    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
