package com.jalvotec.baotouhousingfund.base;

import unnamed.uk;
import unnamed.wd;

public final class ToolbarActivity_MembersInjector<T extends BasePresenter> implements uk<ToolbarActivity<T>> {
  private final wd<T> mPresenterProvider;

  public ToolbarActivity_MembersInjector(wd<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> uk<ToolbarActivity<T>> create(wd<T> mPresenterProvider) {
    return new ToolbarActivity_MembersInjector<T>(mPresenterProvider);
  }

  /**
   * mPresenterProvider is asked for a presenter on every call, and the result is stored through
   * BaseActivity_MembersInjector.injectMPresenter.
   */
  @Override
  public void injectMembers(ToolbarActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
