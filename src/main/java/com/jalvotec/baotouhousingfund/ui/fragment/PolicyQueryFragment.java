/*
 * Shows a refreshable, pageable list of CooperationDevelopmentBean items, each drawn as a title
 * and a date. onViewCreated fills dataList with sample entries and hands the adapter its first
 * copy. Pull-to-refresh and load-more each set their flag and call loadData, which passes the data
 * straight to onDataLoaded. The refreshing and loadingMore flags stop a gesture from starting
 * twice. onDataLoaded and showError clear the flags and turn the opposite gesture back on.
 */
package com.jalvotec.baotouhousingfund.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;
import com.jalvotec.baotouhousingfund.widget.recyclerview.XRecyclerLinearFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HousingLoanPresenter;
import unnamed.LogUtil;
import unnamed.HousingLoanView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import unnamed.ToastUtils;

/**
 * A list page whose loadData always hands back a copy of the in-memory dataList built in onViewCreated. type
 * picks which of four sample title sets is built, and only the values 1 to 4 produce any items.
 */
public class PolicyQueryFragment extends XRecyclerLinearFragment<HousingLoanPresenter, CooperationDevelopmentBean> implements BaseQuickAdapter.OnItemChildClickListener, HousingLoanView{
    //页码
    private int pageIndex = 0;
    //每页条数
    private int pageSize = 10;
    //下拉刷新
    private boolean refreshing = false;
    //上拉加载
    private boolean loadingMore = false;
    //列表类型
    private int type = 1;
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Load-more is turned off while a refresh runs so the two cannot overlap; a repeated pull does
     * nothing until onDataLoaded clears refreshing.
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        setEnableLoadmore(false);
        if (!refreshing) {
            pageIndex = 0;
            refreshing = true;
            loadData();
        }
    }

    @Override
    public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        if (!loadingMore) {
            // With 10 items shown, this sets pageIndex to 9.
            pageIndex = mAdapter.getData().size()-1;
            loadingMore = true;
            // Refresh is turned off while items are appended, mirroring onRefresh.
            setEnableRefresh(false);
            loadData();
        }
    }

    //动态数据
    private List<CooperationDevelopmentBean > dataList = new ArrayList<>();
    private void loadData(){
        onDataLoaded(new ArrayList<>(dataList));
    }

    /**
     * A refresh replaces the adapter's contents and a load-more appends to them; with neither flag
     * set, the list is only checked for its end and for emptiness.
     */
    public void onDataLoaded(List<CooperationDevelopmentBean > list) {
        if (refreshing) {
            setLoadmoreFinished(false);
            mAdapter.setNewData(list);
            finishRefresh();
            setEnableLoadmore(true);
            refreshing = false;
        }
        if (loadingMore) {
            mAdapter.addData(list);
            finishLoadmore();
            setEnableRefresh(true);
            loadingMore = false;
        }
        // A batch shorter than pageSize marks the end. A type outside 1 to 4 gives 0 items, so
        // load-more closes. The ten samples of types 1 to 4 equal pageSize, so load-more stays
        // open and each load-more appends the same ten again.
        if (list.size() < pageSize) setLoadmoreFinished(true);
        // An empty adapter shows the empty view and also ends any refresh animation still running.
        if (mAdapter.getData().size()==0){
            showEmptyView();
            finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_introduction_item;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view builds the samples again, so the list starts over.
        dataList.clear();
        if (type==1){
            for (int i = 0; i < 10 ; i++) {
                CooperationDevelopmentBean  data = new CooperationDevelopmentBean ();
                // i from 0 to 9 gives the day parts 8 through 17 by string concatenation.
                data.rzsj = "2018-03-"+(i+8);
                data.kfsmc = "示例机构最新动态"+i;
                dataList.add(data);
            }
        }
        if (type==2){
            for (int i = 0; i < 10 ; i++) {
                CooperationDevelopmentBean  data = new CooperationDevelopmentBean ();
                data.rzsj = "2018-03-"+(i+8);
                data.kfsmc = "示例机构本地新闻"+i;
                dataList.add(data);
            }
        }
        if (type==3){
            for (int i = 0; i < 10 ; i++) {
                CooperationDevelopmentBean  data = new CooperationDevelopmentBean ();
                data.rzsj = "2018-03-"+(i+8);
                data.kfsmc = "示例机构行业新闻"+i;
                dataList.add(data);
            }
        }
        if (type==4){
            for (int i = 0; i < 10 ; i++) {
                CooperationDevelopmentBean  data = new CooperationDevelopmentBean ();
                data.rzsj = "2018-03-"+(i+8);
                data.kfsmc = "示例机构新闻发布"+i;
                dataList.add(data);
            }
        }
        // The adapter gets its own list, so adding to or replacing adapter data leaves dataList as
        // built here.
        mAdapter.setNewData(new ArrayList<>(dataList));
    }



    @Override
    protected void convert(BaseViewHolder helper, CooperationDevelopmentBean  item) {
        helper.setText(R.id.txt_title, item.kfsmc);
        helper.setText(R.id.txt_date, item.rzsj);
    }

    /**
     * Undoes everything a pending refresh or load-more changed (animations, both flags and both
     * gestures) so the user can retry, after logging and toasting the message.
     */
    @Override
    public void showError(String msg) {
        LogUtil.log(msg);
        ToastUtils.show(msg);
        finishRefresh();
        finishLoadmore();
        showErrorView();
        setEnableRefresh(true);
        setEnableLoadmore(true);
        loadingMore = false;
        refreshing = false;
    }
}
