/*
 * Base activity without a presenter that gives subclasses one fixed setup and teardown order.
 * onCreate inflates getLayout(), colours the status bar, binds views, registers with App, runs
 * initEventAndData and optionally joins EventBus, and onDestroy undoes these steps. Rx
 * subscriptions added through addDisposable share one CompositeDisposable, which is cleared on
 * destroy.
 */
package com.jalvotec.baotouhousingfund.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;

/**
 * 无MVP的Activity基类
 */
public abstract class SimpleActivity extends RxAppCompatActivity {
    private InputMethodManager mInputMethodManager;
    private Unbinder mUnBinder;
    protected Activity mContext;
    /**
     * Created on the first addDisposable call, so it stays null for activities that never add one;
     * unDisposable checks for that.
     */
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it, and
        // initEventAndData runs after binding so subclasses can use their bound fields.
        setContentView(getLayout());
        initStatusBarDefColor();
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        App.getInstance().addActivity(this);
        initEventAndData();
        // useEventBus() must return the same value here and in onDestroy, so that register and
        // unregister stay paired.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    //提供被复写的设置默认状态栏颜色方法
    protected void initStatusBarDefColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorTheme), 5);
    }

    protected void unDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but leaves the container usable, so later
            // addDisposable calls still work.
            mCompositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * If the activity is finishing, the dialog is built but not shown. It is returned either way,
     * and the caller is responsible for dismissing it.
     */
    protected ProgressDialog showSpinnerDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setMessage(getString(R.string.progress_loading));
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar() reflects this toolbar only after setSupportActionBar, so these
        // calls must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void hideSoftInput(View view) {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void alwaysShowMenuItem(Menu menu) {
        // A null or empty menu is ignored; only the first item is forced onto the bar together
        // with its title.
        if (menu != null && menu.size() > 0) {
            menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
        unDisposable();
    }

    /**
     * 此activity是否使用eventBus，子类可复写，默认不使用
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * 获得具体的layout
     */
    protected abstract int getLayout();

    /**
     * 初始化View和data
     */
    protected abstract void initEventAndData();
}
