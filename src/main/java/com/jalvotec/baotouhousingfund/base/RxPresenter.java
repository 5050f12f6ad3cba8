/*
 * Base presenter that stores the attached view and collects Rx subscriptions in one
 * CompositeDisposable, created on the first addDisposable. detachView nulls the view and disposes
 * everything collected so far.
 */
package com.jalvotec.baotouhousingfund.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基于Rx的Presenter封装，控制订阅的生命周期
 */
public class RxPresenter<T> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use; because unSubscribe uses clear rather than dispose, the same
        // container keeps accepting new disposables afterwards.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * Pending requests are disposed here, so no answer reaches a view that is gone.
     */
    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
