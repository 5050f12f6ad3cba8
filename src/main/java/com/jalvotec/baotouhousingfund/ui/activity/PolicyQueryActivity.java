/*
 * Shows a paged list of policy-style entries whose title depends on the launch "type" extra,
 * filling rows from PolicyQueryBean and opening PolicyQueryDetailActivity when a row is tapped. A
 * pull-to-refresh or load-more gesture sets a flag and asks the presenter for a page;
 * onPolicyQueryList or showError later reads that flag to choose between replacing and appending
 * data, then clears it. The refreshing and loadingMore flags, plus turning the opposite gesture
 * off while one is running, keep one request of each kind from overlapping. A page shorter than
 * pageSize marks the list as finished.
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
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import unnamed.DateFormatter;
import unnamed.DividerItemDecoration;
import unnamed.LogUtil;
import unnamed.PolicyListPresenter;
import unnamed.PolicyQueryListContract;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 政策查询列表
 */

public class PolicyQueryActivity extends ListActivity implements
        PolicyQueryListContract.PolicyQueryListView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Callers pass the category code; onCreate reads it back under the same "type" key.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, PolicyQueryActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * Page value sent with each request: 1 on refresh, and the count of loaded items plus one on
     * load-more.
     */
    private int pageNumber = 1;
    /**
     * Expected page length, used only to detect the last page: a reply with fewer items ends
     * load-more.
     */
    private int pageSize = 10;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Category code from the launching intent, or -1 if the extra is absent; it is also passed to
     * every list request.
     */
    public int type;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (PolicyQueryBean) o);
    }


    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(50,false,false));
        StatusBarUtils.setStatusBar(this);
        // Only 4, 9 and 11 set a title; any other value, -1 included, leaves the toolbar title
        // from the layout.
        type = getIntent().getIntExtra("type",-1);
        if(type==4)
            mToolbarTitle.setText("政策查询");
        if(type==9)
            mToolbarTitle.setText("办事指南");
        if(type==11)
            mToolbarTitle.setText("常用下载");
        // Starting the refresh from code fetches the first page through onRefresh without a user
        // gesture.
        mRefreshLayout.startRefresh();
        mAdapter.setOnItemChildClickListener(this);
    }


    protected void bindItem(BaseViewHolder helper, PolicyQueryBean item) {
        helper.setText(R.id.txt_title, item.title);
        helper.setText(R.id.txt_time, DateFormatter.format(item.add_time));
        // Tap events are registered on the row container so they reach onItemChildClick rather
        // than a plain item click.
        helper.addOnClickListener(R.id.lyt_policy_item);
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Load-more stays off until the refresh reply arrives, so a page cannot be appended to
        // data that is about to be replaced.
        setEnableLoadMore(false);
        // A second pull while a refresh is pending sends no extra request; the flag is cleared in
        // onPolicyQueryList or showError.
        if (!refreshing) {
            pageNumber = 1;
            requestData();
            refreshing = true;
        }
    }

    @Override
    public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        if (!loadingMore) {
            // For example, with 10 items shown the next request passes 11.
            pageNumber = mAdapter.getData().size() + 1; //获取已加载的数量往下加载
            requestData();
            // Refresh is turned off until the appended page arrives, mirroring the guard in
            // onRefresh.
            setEnableRefresh(false);
            loadingMore = true;
        }
    }


    private void requestData() {
        ((PolicyListPresenter) mPresenter).loadPolicyList(type,pageNumber);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_policy_title;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lyt_policy_item:
                // The clicked row's id comes from the adapter's data at that position, so the
                // detail screen gets the exact entry shown.
                PolicyQueryDetailActivity.start(this,((PolicyQueryBean)adapter.getData().get(position)).id);
                break;
        }
    }

    @Override
    public void onPolicyQueryList(ResultListBean<PolicyQueryBean> beanResultListBean) {
        if (refreshing) {
            // A fresh first page clears any earlier "no more data" state before the new data is
            // checked.
            setLoadmoreFinished(false);
            mAdapter.setNewData(beanResultListBean.data);
            finishRefresh();
            setEnableLoadMore(true);
            refreshing = false;
        }
        if (loadingMore) {
            mAdapter.addData(beanResultListBean.data);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }
        // This runs for refresh and load-more alike: with pageSize 10, a reply of 7 items stops
        // further loading and shows the toast.
        if (beanResultListBean.data.size() < pageSize) {
            setLoadmoreFinished(true);
            ToastUtils.show("暂无更多数据");
        }
        // An empty adapter after the reply shows the no-data view instead of a blank list.
        if(mAdapter.getData().size()==0){
            setNotDataView();
            finishRefresh();
        }
    }

    @Override
    public void showError(String msg) {
        // On failure both gestures are ended and re-enabled and both flags are cleared, whichever
        // request failed, so the user can retry either way.
        LogUtil.log(msg);
        ToastUtils.show(this,msg);
        finishRefresh();
        finishLoadmore();
        setErrorView();
        setEnableRefresh(true);
        setEnableLoadMore(true);
        loadingMore = false;
        refreshing = false;
    }
}
