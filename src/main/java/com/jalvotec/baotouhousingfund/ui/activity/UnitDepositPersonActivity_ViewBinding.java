/*
 * Binding for UnitDepositPersonActivity: the constructor looks up the RecyclerView in the given
 * view and stores it in the activity's field, and unbind clears that field and the stored target.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.Utils;

/**
 * Provides unbinding from {@link UnitDepositPersonActivity}.
 */
public class UnitDepositPersonActivity_ViewBinding implements Unbinder {
  private UnitDepositPersonActivity target;

  @UiThread
  public UnitDepositPersonActivity_ViewBinding(UnitDepositPersonActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView, so a layout
    // change shows up as a failure at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitDepositPersonActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
