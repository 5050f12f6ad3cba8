/*
 * Presenter contract: attach a view of type T, then detach it later.
 */
package com.jalvotec.baotouhousingfund.base;

/**
 * Presenter基类
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
