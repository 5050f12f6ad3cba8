/*
 * Shows the remaining repayment plan as a read-only list. The plan arrives in a sticky
 * RepaymentScheduleEvent whose list replaces the field handed to the adapter in onCreate.
 * bindResiduePlay binds each row, passing amounts through MoneyFormatter and prefixing them with
 * ￥. The sticky event is cleared only when the activity finishes.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;
import com.jalvotec.baotouhousingfund.model.event.RepaymentScheduleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DividerItemDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.MoneyFormatter;
import unnamed.StatusBarUtils;

/**
 * 还款计划
 *
 */
public class RepaymentScheduleActivity extends ListActivity {

    /**
     * Starts empty so the adapter has a list even when no event has arrived.
     */
    private List<LoanInformationBean.ResiduePlayBean> residuePlayBeans = new ArrayList<>();



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindResiduePlay(helper, (LoanInformationBean.ResiduePlayBean) item);
    }

    @Override
    public void showError(String msg) {

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_repayment_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("还款计划");
        // The adapter keeps this list object. Rows appear only if onEvent has already replaced the
        // field by this point; a later event changes the field alone.
        mAdapter.setNewData(residuePlayBeans);
        StatusBarUtils.setStatusBar(this);

        // No paging or reload, because the full plan comes from the event.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(80, false));
    }

    protected void bindResiduePlay(BaseViewHolder helper, LoanInformationBean.ResiduePlayBean item) {
        helper.setText(R.id.txt_time, item.loanPlanTime);
        // Each amount goes in as text, built by appending an empty string, with 2 as the second
        // argument. Principal and interest below use the same form.
        helper.setText(R.id.txt_balance , "￥"+MoneyFormatter.format(item.refundMoon +"" , 2));
        helper.setText(R.id.txt_principal , "￥"+MoneyFormatter.format(item.capitalMoon +"" , 2));
        helper.setText(R.id.txt_interest , ("￥"+MoneyFormatter.format(item.accrualMoon +"" , 2)));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RepaymentScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RepaymentScheduleEvent bean) {
        residuePlayBeans = bean.residuePlayBeans;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept across rotation so the recreated activity receives the plan again. It is removed
        // only when the user leaves for good.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(RepaymentScheduleEvent.class);
    }
}
