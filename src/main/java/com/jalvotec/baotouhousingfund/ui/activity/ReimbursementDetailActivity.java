/*
 * Shows the repayment detail list as expandable rows. The rows come from a sticky
 * LoanInformationEvent, whose list replaces the field that onCreate hands to the adapter; convert
 * casts each item and passes it to bindRepayment. Tapping a row's header flips that item's
 * mIsSelected flag and redraws the list, which shows or hides the row's detail block. The sticky
 * event is dropped only when the screen is finishing.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;
import com.jalvotec.baotouhousingfund.model.event.LoanInformationEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DividerItemDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;

/**
 * 还款明细
 *
 */
public class ReimbursementDetailActivity extends ListActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Starts empty so the adapter always gets a list, even when no event has arrived.
     */
    private List<LoanInformationBean.RepaymentBean> repaymentBeans = new ArrayList<>();


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRepayment(helper, (LoanInformationBean.RepaymentBean) item);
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
        return R.layout.item_loan_basic_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("还款明细");
        // The adapter keeps this list object. A later onEvent assigns a new list to the field but
        // does not pass it to the adapter, so only a list already in place here is shown.
        mAdapter.setNewData(repaymentBeans);
        StatusBarUtils.setStatusBar(this);

        // Both pull gestures are off because the whole list comes from the event, with no paging
        // or reload.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(20 , false));
        // Without this, the header tap registered in bindRepayment would never reach
        // onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReimbursementDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoanInformationEvent bean) {
        // Only the field changes here. The event stays sticky, so a recreated instance receives it
        // again.
        repaymentBeans = bean.repaymentBeans;

    }


    protected void bindRepayment(BaseViewHolder helper, LoanInformationBean.RepaymentBean item) {
        helper.setText(R.id.txt_repayment_time, item.HKSJ);
        helper.setText(R.id.txt_repayment_amount, item.YHZE+"");
        helper.setText(R.id.txt_state_of_payment, item.zfzt);
        helper.setText(R.id.txt_branch, "￥"+item.YHBJ );
        helper.setText(R.id.txt_interest, "￥"+  item.YHLX);
        // Any nonzero flag reads as yes: 0 shows 否 and 1 or 2 shows 是. The overdue flag below
        // follows the same rule.
        helper.setText(R.id.txt_prepayment, item.TQHKBZ == 0 ? "否" : "是");
        helper.setText(R.id.txt_whether_the_overdue,  item.YQBZ == 0 ? "否" : "是");
        helper.setText(R.id.txt_days_overdue, item.YQTS+"");
        helper.setText(R.id.txt_overdue_interest, item.YQLX+"");
        // The selection flag decides expansion: true shows the detail layout with the ic_xjt
        // arrow, and false hides it with ic_yjt. Both branches set the views, so a recycled holder
        // never keeps the previous row's state.
        if(item.mIsSelected){
            helper.getView(R.id.lyt_each_issue_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_right_arrow).setBackgroundResource(R.mipmap.ic_xjt);
        }else  {
            helper.getView(R.id.lyt_each_issue_detail).setVisibility(View.GONE);
            helper.getView(R.id.img_right_arrow).setBackgroundResource(R.mipmap.ic_yjt);
        }
        helper.addOnClickListener(R.id.lyt_each_issue_information);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change isFinishing is false, so the sticky event survives for the
        // recreated activity. It is removed only when the user leaves for good.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(LoanInformationEvent.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lyt_each_issue_information:
                ((LoanInformationBean.RepaymentBean) adapter.getData().get(position)).mIsSelected = !((LoanInformationBean.RepaymentBean) adapter.getData().get(position)).mIsSelected;
                notifyDataSetChanged();
                break;
        }
    }

}
