// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one
// scrolling child (a list or a web view). Pulling the child down past its top starts a refresh,
// pulling it up past its end, or scrolling a RecyclerView child to its last item, starts a load of
// more items; both call the RefreshListenerAdapter and show a progress spinner until
// finishRefreshing / finishLoadmore. In pure scroll mode the child only bounces.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean pureScrollMode;
    private boolean refreshing;
    private boolean loadingMore;

    private View content;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        headerProgress = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerProgress = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Progress is shown by plain ProgressBars pinned to the top and bottom edges. They are shown
     * and hidden but never follow the pull. The library shows its own header and bottom views
     * instead, which can be replaced with setHeaderView and setBottomView.
     */
    private ProgressBar spinner(int gravity) {
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return progressBar;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Starts a refresh.
     */
    public void startRefresh() {
        if (refreshing || loadingMore || pureScrollMode || !enableRefresh) {
            return;
        }
        refreshing = true;
        headerProgress.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * This method is private in the stub, so a load of more items starts only from a pull up or
     * from a RecyclerView child reaching its end. The library offers startLoadMore as a public
     * call beside startRefresh.
     */
    private void startLoadMore() {
        if (refreshing || loadingMore || pureScrollMode || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loadingMore = false;
        footerProgress.setVisibility(GONE);
    }

    /**
     * Switches refresh on or off.
     */
    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /**
     * Switches load more on or off.
     */
    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Pure scroll mode: neither refresh nor load more; the child only bounces when pulled.
     */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean pullDown = dy > touchSlop && !content.canScrollVertically(-1) && (enableRefresh || pureScrollMode);
                boolean pullUp = dy < -touchSlop && !content.canScrollVertically(1) && (enableLoadmore || pureScrollMode);
                return pullDown || pullUp;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The child follows half the finger's way, up to twice the trigger distance.
                content.setTranslationY(Math.max(-2 * pullDistance, Math.min(2 * pullDistance, dy / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = content.getTranslationY();
                content.animate().translationY(0).setDuration(200).start();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= pullDistance) {
                        startRefresh();
                    } else if (pulled <= -pullDistance) {
                        startLoadMore();
                    }
                }
                return true;
        }
        return false;
    }
}
