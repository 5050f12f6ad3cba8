package com.jalvotec.baotouhousingfund.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.di.component.ActivityComponent;
import com.jalvotec.baotouhousingfund.di.component.DaggerActivityComponent;
import com.jalvotec.baotouhousingfund.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * MVP activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    /**
     * Null on screens whose initInject injects nothing.
     */
    @Inject
    protected T mPresenter;

    private ProgressDialog mProgressDialog;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * The presenter is injected and attached before SimpleActivity.onCreate runs
     * initEventAndData, which may already use it.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 显示加载框
     */
    protected void showDialog() {
        // One dialog at a time, so a single hideDialog closes what is shown.
        hideDialog();
        mProgressDialog = showSpinnerDialog();
    }

    /**
     * 显示带提示文字的加载框
     */
    protected void showDialog(String msg) {
        hideDialog();
        mProgressDialog = showSpinnerDialog();
        mProgressDialog.setMessage(msg);
    }

    /**
     * 隐藏加载框
     */
    protected void hideDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    protected abstract void initInject();
}
