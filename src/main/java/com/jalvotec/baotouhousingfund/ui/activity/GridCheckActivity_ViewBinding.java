/*
 * Binds GridCheckActivity's mRecyclerView to the view with id recyclerView, failing at bind time
 * if that id is missing, and nulls the field on unbind.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.Utils;

public class GridCheckActivity_ViewBinding implements Unbinder {
  private GridCheckActivity target;

  @UiThread
  public GridCheckActivity_ViewBinding(GridCheckActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridCheckActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
