/*
 * Base fragment for a vertical pull-to-refresh list. onCreate injects and attaches the presenter.
 * onViewCreated builds the RecyclerView, an adapter that hands item binding to convert, and
 * refresh callbacks that hand off to onRefresh and onLoadmore, and only then calls
 * initEventAndData. Subclasses fill mAdapter and call finishRefresh or finishLoadmore when a
 * request ends. A centred state text shows while the adapter has no rows and a message has been
 * set. Pull-up loading is on only while it is enabled and not marked finished.
 */
package com.jalvotec.baotouhousingfund.widget.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.base.BasePresenter;
import com.jalvotec.baotouhousingfund.base.BaseView;
import com.jalvotec.baotouhousingfund.di.component.DaggerFragmentComponent;
import com.jalvotec.baotouhousingfund.di.component.FragmentComponent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import javax.inject.Inject;

/**
 * 纵向列表Fragment基类：下拉刷新、上拉加载的列表（布局 fragment_x_recycler_linear），
 * 列表项布局由 getLayoutId 给出
 *
 * @param <T> Presenter
 * @param <D> 列表项数据
 */
public abstract class XRecyclerLinearFragment<T extends BasePresenter, D> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;

    protected TwinklingRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<D, BaseViewHolder> mAdapter;

    /**
     * 列表为空时显示的提示（暂无数据 / 加载失败）
     */
    private TextView mStateView;

    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;

    /**
     * Builds a new component from App's app component on each call.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initInject must fill mPresenter before this check. If injection leaves it null, no view
        // is attached, and onDestroy skips detaching.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_x_recycler_linear, container, false);
    }

    /**
     * The list and its adapter exist before initEventAndData runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getLayoutId is read once, each time the view is created, so it must already return the
        // item layout at this point.
        mAdapter = new BaseQuickAdapter<D, BaseViewHolder>(getLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, D item) {
                XRecyclerLinearFragment.this.convert(helper, item);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                XRecyclerLinearFragment.this.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                XRecyclerLinearFragment.this.onLoadmore(refreshLayout);
            }
        });
        // Shown over the list while the adapter has no rows, once a no-data or error text is set.
        mStateView = new TextView(getContext());
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(getResources().getColor(R.color.text_hint));
        mStateView.setVisibility(View.GONE);
        mRefreshLayout.addView(mStateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Rechecks the state text after a full data change or an insertion, so it hides as soon as
        // rows arrive.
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
        // The state text and its observer already exist, so showEmptyView and showErrorView can be
        // used from initEventAndData on.
        initEventAndData();
    }

    @Override
    public void onDestroy() {
        // Detaches only when injection gave a presenter, matching attachView in onCreate.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

    /**
     * 列表项布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View和data
     */
    protected abstract void initEventAndData();

    /**
     * 绑定一项数据
     */
    protected abstract void convert(BaseViewHolder helper, D item);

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

    /**
     * Subclasses call these when the request started from onRefresh or onLoadmore ends, to stop
     * the indicator the layout started.
     */
    protected void finishRefresh() {
        mRefreshLayout.finishRefreshing();
    }

    protected void finishLoadmore() {
        mRefreshLayout.finishLoadmore();
    }

    protected void setEnableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    protected void setEnableLoadmore(boolean enable) {
        // The caller's setting is kept apart from the finished mark, so clearing that mark brings
        // back what was set here.
        mEnableLoadmore = enable;
        mRefreshLayout.setEnableLoadmore(mEnableLoadmore && !mLoadmoreFinished);
    }

    /**
     * 数据已全部加载：不再上拉加载，直到再次设为 false
     */
    protected void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        // Example: enabled true and finished true gives false; calling setLoadmoreFinished(false)
        // afterwards gives true again.
        mRefreshLayout.setEnableLoadmore(mEnableLoadmore && !mLoadmoreFinished);
    }

    /**
     * 列表为空时显示“暂无数据”
     */
    protected void showEmptyView() {
        // The text stays set even while rows are present, so it reappears when an observed change
        // leaves the list empty.
        mStateView.setText("暂无数据");
        updateStateView();
    }

    /**
     * 列表为空时显示加载失败
     */
    protected void showErrorView() {
        mStateView.setText("加载失败，请下拉刷新重试");
        updateStateView();
    }

    private void updateStateView() {
        // With no text set yet (length 0), an empty list shows nothing before any result arrives;
        // any row hides the text.
        boolean show = mStateView.length() > 0 && mAdapter.getData().isEmpty();
        mStateView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
