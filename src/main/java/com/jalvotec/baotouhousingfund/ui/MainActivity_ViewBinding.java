/*
 * Binds MainActivity's nine menu tiles to its onViewClicked handler and undoes that binding later.
 * The constructor looks up each required view in the source view, stores it in a field and gives
 * it a debouncing click listener that forwards the clicked view to the target. unbind must be
 * called at most once: it drops the target, removes every listener and nulls the stored views, so
 * the views no longer refer back to the activity.
 */
package com.jalvotec.baotouhousingfund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind sets it to null, and that null is how unbind detects a second
   * call.
   */
  private MainActivity target;

  /**
   * Each view field keeps a bound tile only so unbind can remove its listener later.
   */
  private View view2131296640;

  private View view2131296585;

  private View view2131296645;

  private View view2131296604;

  private View view2131296603;

  private View view2131296601;

  private View view2131296608;

  private View view2131296643;

  private View view2131296636;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.lyt_personal_center, "method 'onViewClicked'");
    view2131296640 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // tile opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_business_handing, "method 'onViewClicked'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_policy_query, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_handle_network_inquiries, "method 'onViewClicked'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_guidance, "method 'onViewClicked'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_enquiries_on_coops, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_information_change, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_policy_business_consultation, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_personal_account, "method 'onViewClicked'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of silently running again on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners breaks the path from the views to the anonymous listeners, which
    // capture the target.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
