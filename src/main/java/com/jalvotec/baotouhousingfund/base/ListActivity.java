/*
 * Base screen for a toolbar page that shows one scrolling list with pull-down refresh and pull-up
 * load-more, using the activity_list layout. When setContentView triggers onContentChanged, it
 * finds the refresh layout and the list, and builds an adapter whose row binding goes to the
 * subclass's convert. It also routes the refresh layout's callbacks to onRefresh and onLoadmore
 * and adds a centred state text. Subclasses fill mAdapter and then call finishRefresh or
 * finishLoadmore. Load-more is on only while its own switch is on and the data is not marked
 * finished.
 */
package com.jalvotec.baotouhousingfund.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 列表页基类：标题栏 + 下拉刷新、上拉加载的列表（布局 activity_list：refreshLayout、recyclerView）
 */
public abstract class ListActivity<T extends BasePresenter> extends ToolbarActivity<T> {

    protected TwinklingRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    /**
     * 列表为空时显示的提示（暂无数据 / 加载失败）
     */
    private TextView mStateView;

    /**
     * The caller's load-more switch, combined with mLoadmoreFinished so that neither setter
     * overrides the other. Example: setEnableLoadMore(true) after setLoadmoreFinished(true) still
     * leaves load-more off.
     */
    private boolean mEnableLoadMore = true;
    /**
     * True once all data has been loaded; starts false.
     */
    private boolean mLoadmoreFinished;

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    /**
     * Runs inside setContentView, so the list and its adapter exist before initEventAndData.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLayoutManager());
        // A raw BaseQuickAdapter over Object, so rows of any item type can be added; the anonymous
        // subclass forwards each bind to the abstract convert.
        mAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(getItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                ListActivity.this.convert(helper, item);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The subclass's choice is read once here; setEnableRefresh can change it later.
        mRefreshLayout.setEnableRefresh(getRefreshEnabled());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ListActivity.this.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ListActivity.this.onLoadmore(refreshLayout);
            }
        });
        // Shown over the list while the adapter has no rows, once a no-data or error text is set.
        mStateView = new TextView(this);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(getResources().getColor(R.color.text_hint));
        mStateView.setVisibility(View.GONE);
        // Added as a centred, wrap-content child of the refresh layout through FrameLayout params,
        // so it sits over the list instead of replacing it.
        mRefreshLayout.addView(mStateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Keeps the state text in step with the data: a full notify or an insert re-checks whether
        // the adapter is empty.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateStateView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateStateView();
            }
        });
    }

    /**
     * 列表项布局
     */
    protected abstract int getItemLayoutId();

    /**
     * 绑定一项数据
     */
    protected abstract void convert(BaseViewHolder helper, Object item);

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 是否可以下拉刷新
     */
    protected boolean getRefreshEnabled() {
        return true;
    }

    /**
     * 下拉刷新
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * 上拉加载
     */
    public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
    }

    protected void finishRefresh() {
        mRefreshLayout.finishRefreshing();
    }

    protected void finishLoadmore() {
        mRefreshLayout.finishLoadmore();
    }

    protected void setEnableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * The effective value is mEnableLoadMore && !mLoadmoreFinished, so while the data is marked
     * finished this call cannot turn load-more back on.
     */
    protected void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
        mRefreshLayout.setEnableLoadmore(mEnableLoadMore && !mLoadmoreFinished);
    }

    /**
     * 数据已全部加载：不再上拉加载，直到再次设为 false
     */
    protected void setLoadmoreFinished(boolean finished) {
        // Uses the same combination as setEnableLoadMore; passing false restores load-more only if
        // the switch is still on.
        mLoadmoreFinished = finished;
        mRefreshLayout.setEnableLoadmore(mEnableLoadMore && !mLoadmoreFinished);
    }

    /**
     * 列表为空时显示“暂无数据”
     */
    protected void setNotDataView() {
        mStateView.setText("暂无数据");
        updateStateView();
    }

    /**
     * 列表为空时显示加载失败
     */
    protected void setErrorView() {
        mStateView.setText("加载失败，请下拉刷新重试");
        updateStateView();
    }

    /**
     * Shows the text only when a message has been set and the adapter holds no rows. Example:
     * before setNotDataView or setErrorView the text is empty, so an empty list shows nothing.
     * After setErrorView with zero rows, the error text appears. Inserting one row hides it again.
     */
    private void updateStateView() {
        boolean show = mStateView.length() > 0 && mAdapter.getData().isEmpty();
        mStateView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
