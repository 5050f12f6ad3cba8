/*
 * Shows a two-page tabbed screen: a LoanTrialFragment and a RepaymentScheduleFragment in a
 * ViewPager, with tab titles from the loan_consulting string array. initEventAndData builds the
 * page list and adapter, links the TabLayout to the pager and adds dividers between the tabs.
 * onCreate sets the toolbar title and status bar and makes the window pan instead of resize when
 * the soft keyboard opens.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarSimpleActivity;
import com.jalvotec.baotouhousingfund.ui.fragment.LoanTrialFragment;
import com.jalvotec.baotouhousingfund.ui.fragment.RepaymentScheduleFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.FragmentListPagerAdapter;
import unnamed.StatusBarUtils;

public class LoanConsultingActivity extends ToolbarSimpleActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * The order of the titles must match the order of the fragments list, because tab i is
     * labelled with mTitles[i].
     */
    @BindArray(R.array.loan_consulting)
    String[] mTitles;

    /**
     * Page order follows insertion order, so index 0 is the loan trial page and index 1 is the
     * repayment schedule page.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_common_fragment;
    }

    @Override
    protected void initEventAndData() {
        fragments = new ArrayList<>();

        LoanTrialFragment loanTrialFragment = new LoanTrialFragment();
        RepaymentScheduleFragment repaymentScheduleFragment = new RepaymentScheduleFragment();

        fragments.add(loanTrialFragment);
        fragments.add(repaymentScheduleFragment);

        // The adapter receives the list the activity built, using the support fragment manager of
        // this activity.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        for (String title : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        // 给TabLayout绑定 ViewPager
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager removes the existing tabs and rebuilds one per adapter page from the
        // adapter's page titles. This loop writes the array's titles onto the rebuilt tabs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        // The first child of a TabLayout is the strip that holds the tab views. Because it is a
        // LinearLayout, it can draw a divider drawable between its children.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not before the first or after the
        // last.
        linearLayout.setShowDividers(LinearLayout.
                SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        // The dividers are inset by 10 dp at both ends, converted to pixels for the current screen
        // density.
        linearLayout.setDividerPadding(DensityUtils.dp2px(10.0F));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoanConsultingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("贷款咨询");
        StatusBarUtils.setStatusBar(this);
        // SOFT_INPUT_ADJUST_PAN shifts the window up when the keyboard opens instead of shrinking
        // it, so the pager's pages keep their height.
        getWindow().setSoftInputMode(
                WindowManager.
                        LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


}
