/*
 * Base fragment without a presenter. It inflates the subclass's layout without attaching it to the
 * container, binds ButterKnife views once the view exists, and then calls initEventAndData. The
 * binding is released in onDestroyView, so bound views are usable only between onViewCreated and
 * onDestroyView.
 */
package com.jalvotec.baotouhousingfund.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 无MVP的Fragment基类
 */
public abstract class SimpleFragment extends Fragment {

    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Views are bound before initEventAndData runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated; the fragment object can outlive its view and
        // bind again when a new view is created.
        mUnBinder.unbind();
    }

    /**
     * 获得具体的layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View和data
     */
    protected abstract void initEventAndData();
}
