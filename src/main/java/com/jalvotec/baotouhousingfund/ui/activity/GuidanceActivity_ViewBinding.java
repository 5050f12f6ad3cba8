/*
 * Binds GuidanceActivity: it forwards debounced clicks on toolbar_right to showTypeDialog and
 * loads the focal_topic string array into mFocalTopic. unbind removes that listener and may run
 * only once.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  private View viewToolbarRight;

  @UiThread
  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view;
    // Only a listener is bound here, with no view field, so the stored view reference is what
    // unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'showTypeDialog'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTypeDialog();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time; unbind leaves mFocalTopic set.
    target.mFocalTopic = res.getStringArray(R.array.focal_topic);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
