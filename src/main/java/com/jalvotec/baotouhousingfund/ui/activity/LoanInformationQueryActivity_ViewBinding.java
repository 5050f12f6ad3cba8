/*
 * Connects LoanInformationQueryActivity to its three amount TextViews and sends taps on the loan
 * consulting row to its onClickView handler. unbind clears the fields and detaches the listener,
 * and it may succeed only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanInformationQueryActivity_ViewBinding implements Unbinder {
  private LoanInformationQueryActivity target;

  /**
   * Holds the consulting row only so that unbind can remove the listener set on it.
   */
  private View lytConsultingView;

  @UiThread
  public LoanInformationQueryActivity_ViewBinding(final LoanInformationQueryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mTxtLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_loan_amount, "field 'mTxtLoanAmount'", TextView.class);
    target.mTxtHasAlsoAmount = Utils.findRequiredViewAsType(source, R.id.txt_has_also_amount, "field 'mTxtHasAlsoAmount'", TextView.class);
    target.mTxtOverdueAmount = Utils.findRequiredViewAsType(source, R.id.txt_overdue_amount, "field 'mTxtOverdueAmount'", TextView.class);
    // The row has no field on the activity; it is looked up only to attach the click handler.
    View view = Utils.findRequiredView(source, R.id.lyt_loan_consulting, "method 'onClickView'");
    lytConsultingView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs its posted
    // re-enable step, so a double tap opens the consulting screen only once.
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
    LoanInformationQueryActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLoanAmount = null;
    target.mTxtHasAlsoAmount = null;
    target.mTxtOverdueAmount = null;

    // Detaching the listener drops the row's reference to the anonymous listener that holds the
    // activity.
    lytConsultingView.setOnClickListener(null);
    lytConsultingView = null;
  }
}
