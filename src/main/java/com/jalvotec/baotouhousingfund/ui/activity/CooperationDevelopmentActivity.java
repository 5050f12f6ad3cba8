/*
 * Shows a paged list of partner housing projects driven by a pull-to-refresh layout. Refresh
 * resets the offset to zero and replaces the list; load-more uses the current item count as the
 * offset and appends. Both paths call the presenter, which answers through showCooperationList or
 * showError. The isRefreshing and isLoadingMore flags tell those callbacks which path is pending
 * and block duplicate requests. Each path disables the other gesture until its result arrives.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import unnamed.CooperationDevelopmentContract;
import unnamed.CooperationDevelopmentPresenter;
import unnamed.DividerItemDecoration;
import unnamed.LogUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 描述：合作楼盘查询界面
 */
public class CooperationDevelopmentActivity extends ListActivity implements CooperationDevelopmentContract.View {

  /**
   * Sent to the presenter as an item offset, not a page number.
   */
  private int pageIndex = 0;
  /**
   * Used only to detect the last page; the presenter call does not receive it.
   */
  private int pageSize = 10;
  private boolean isRefreshing = false;
  private boolean isLoadingMore = false;

  @Override
  protected void convert(BaseViewHolder holder, Object o) {
    // The list holds raw objects, so each is cast; any other item type would throw
    // ClassCastException.
    CooperationDevelopmentBean data = (CooperationDevelopmentBean) o;
    fillItem(holder, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化
    mToolbarTitle.setText("合作楼盘查询");
    mRecyclerView.addItemDecoration(new DividerItemDecoration(50, false, false));
    StatusBarUtils.setStatusBar(this);
    mRefreshLayout.startRefresh();
  }

  /**
   * 启动器
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CooperationDevelopmentActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {

  }

  @Override
  public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    // Load-more is turned off while refreshing so that the two requests cannot overlap.
    setEnableLoadMore(false);
    if (!isRefreshing)
    {
      pageIndex = 0;
      requestData();
      // Set after the request call; it is cleared only by showCooperationList or showError.
      isRefreshing = true;
    }
  }

  @Override
  public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
    super.onLoadmore(refreshLayout);
    if (!isLoadingMore)
    {
      // The loaded item count is the next offset, so with 10 items shown the request uses 10.
      pageIndex = mAdapter.getData().size();
      requestData();
      setEnableRefresh(false);
      isLoadingMore = true;
    }
  }

  /**
   * 请求数据
   */
  private void requestData() {
    ((CooperationDevelopmentPresenter) mPresenter).loadCooperationDevelopment(pageIndex);
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_cooperation_development;
  }

  protected void fillItem(BaseViewHolder helper, CooperationDevelopmentBean item) {
    helper.setText(R.id.txt_building_name, item.xmmc);
    helper.setText(R.id.txt_developers, item.kfsmc);
    helper.setText(R.id.txt_area, item.rzsj);
  }

  @Override
  public void showError(String msg) {
    // Any failure ends both gestures, shows the error view, re-enables both gestures and resets
    // both flags so the next gesture can request again.
    LogUtil.log(msg);
    ToastUtils.show(this, msg);
    finishRefresh();
    finishLoadmore();
    setErrorView();
    setEnableRefresh(true);
    setEnableLoadMore(true);
    isLoadingMore = false;
    isRefreshing = false;
  }

  @Override
  public void showCooperationList(ResultListBean<CooperationDevelopmentBean> list) {
    // At most one of these two blocks runs per response, chosen by the flag set when the request
    // was made.
    if (isRefreshing)
    {
      setLoadmoreFinished(false);
      mAdapter.setNewData(list.data);
      finishRefresh();
      setEnableLoadMore(true);
      isRefreshing = false;
    }

    if (isLoadingMore)
    {
      mAdapter.addData(list.data);
      finishLoadmore();
      setEnableRefresh(true);
      isLoadingMore = false;
    }

    // A page shorter than pageSize ends load-more; for example, 7 items after a full page of 10
    // stop further loading and show the toast. An empty refresh result also takes this branch.
    if (list.data.size() < pageSize)
    {
      setLoadmoreFinished(true);
      ToastUtils.show("暂无更多数据");
    }

    // With no items at all, the no-data view replaces the list.
    if (mAdapter.getData().size() == 0) {
      setNotDataView();
      finishRefresh();
    }
  }
}
