/*
 * Same toolbar setup as ToolbarActivity but built on SimpleActivity, with no presenter and no
 * right-hand button. onContentChanged finds the toolbar and its title text and passes the toolbar
 * to setToolBar with an empty title.
 */
package com.jalvotec.baotouhousingfund.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jalvotec.baotouhousingfund.R;

/**
 * 带标题栏、无MVP的activity基类：布局中包含 toolbar（返回）、txt_title（标题）
 */
public abstract class ToolbarSimpleActivity extends SimpleActivity {

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;

    /**
     * Runs inside setContentView, so the toolbar views exist before initEventAndData.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = mToolbar.findViewById(R.id.txt_title);
        setToolBar(mToolbar, "");
    }
}
