/*
 * Screen for 提前还款: it gives the ToolbarActivity base its layout and toolbar title, and gets its
 * PrepaymentPresenter through Dagger injection.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;

import unnamed.PrepaymentPresenter;
import unnamed.PrepaymentView;

/**
 * 提前还款
 */
public class PrepaymentActivity extends ToolbarActivity<PrepaymentPresenter> implements PrepaymentView {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_prepayment;
    }

    @Override
    protected void initEventAndData() {
        mToolbarTitle.setText("提前还款");
    }

    /**
     * Errors reported through PrepaymentView are ignored here; nothing is shown to the user.
     */
    @Override
    public void showError(String msg) {

    }
}
