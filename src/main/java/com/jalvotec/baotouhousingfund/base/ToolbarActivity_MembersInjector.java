/*
 * Injects a ToolbarActivity by getting a presenter from the given provider on each injectMembers
 * call and assigning it through BaseActivity's injector. ToolbarActivity's presenter therefore
 * lives in the same mPresenter field that BaseActivity uses.
 */
package com.jalvotec.baotouhousingfund.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<ToolbarActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public ToolbarActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<ToolbarActivity<T>> create(Provider<T> mPresenterProvider) {
    return new ToolbarActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
