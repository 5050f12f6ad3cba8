/*
 * Adds toolbar lookup to BaseActivity. When setContentView fires onContentChanged, it finds the
 * toolbar, its title text and the right-hand button, then hands the toolbar to setToolBar with an
 * empty title.
 */
package com.jalvotec.baotouhousingfund.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jalvotec.baotouhousingfund.R;

/**
 * 带标题栏的MVP activity基类：布局中包含 toolbar（返回）、txt_title（标题）、toolbar_right（右侧按钮）
 */
public abstract class ToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected TextView mToolbarRight;

    /**
     * Runs inside setContentView, so the toolbar views exist before initEventAndData.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mToolbar = findViewById(R.id.toolbar);
        // The title is looked up inside the toolbar, so the toolbar view must exist in the layout.
        mToolbarTitle = mToolbar.findViewById(R.id.txt_title);
        mToolbarRight = findViewById(R.id.toolbar_right);
        setToolBar(mToolbar, "");
    }
}
