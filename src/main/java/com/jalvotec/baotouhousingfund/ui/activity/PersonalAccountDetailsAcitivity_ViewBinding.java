/*
 * Wires PersonalAccountDetailsAcitivity's two date labels and its list view to views under a given
 * root. It also attaches debouncing click listeners on the start and end rows that forward to
 * onClickView. unbind nulls those fields, detaches the listeners and throws if it is called again.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalAccountDetailsAcitivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private PersonalAccountDetailsAcitivity target;

  /**
   * The two row views are kept only so unbind can remove their listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public PersonalAccountDetailsAcitivity_ViewBinding(final PersonalAccountDetailsAcitivity target,
      View source) {
    this.target = target;

    View view;
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The clickable rows are bound for clicks only; the activity holds the TextViews inside them,
    // not the rows.
    view = Utils.findRequiredView(source, R.id.lyt_start_time, "method 'onClickView'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_end_time, "method 'onClickView'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAccountDetailsAcitivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtStartTime = null;
    target.mTxtEndTime = null;
    target.mRecyclerView = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
