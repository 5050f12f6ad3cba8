/*
 * Writes the given presenter straight into a BaseActivity's protected mPresenter field.
 */
package com.jalvotec.baotouhousingfund.base;

public final class BaseActivity_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
