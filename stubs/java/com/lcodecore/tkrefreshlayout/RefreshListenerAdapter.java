// Stand-in for RefreshListenerAdapter of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout):
// told when a TwinklingRefreshLayout starts a refresh or a load of more items.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
