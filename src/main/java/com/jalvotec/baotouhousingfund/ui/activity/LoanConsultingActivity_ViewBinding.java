/*
 * Connects LoanConsultingActivity to its tab layout and pager and loads the loan_consulting string
 * array into its titles. unbind clears the two view fields.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.Utils;

public class LoanConsultingActivity_ViewBinding implements Unbinder {
  private LoanConsultingActivity target;

  @UiThread
  public LoanConsultingActivity_ViewBinding(LoanConsultingActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from source or the view is of a different class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The titles are read from the resources of the source view's context at bind time, so they
    // follow the current locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitles = res.getStringArray(R.array.loan_consulting);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanConsultingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTitles is left untouched, because it holds plain strings and no references into the view
    // tree.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
