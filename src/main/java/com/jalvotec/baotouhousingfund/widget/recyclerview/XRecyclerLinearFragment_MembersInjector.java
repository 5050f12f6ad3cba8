package com.jalvotec.baotouhousingfund.widget.recyclerview;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class XRecyclerLinearFragment_MembersInjector<T extends BasePresenter, D> implements MembersInjector<XRecyclerLinearFragment<T, D>> {
  private final Provider<T> mPresenterProvider;

  public XRecyclerLinearFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter, D> MembersInjector<XRecyclerLinearFragment<T, D>> create(Provider<T> mPresenterProvider) {
    return new XRecyclerLinearFragment_MembersInjector<T, D>(mPresenterProvider);
  }

  @Override
  public void injectMembers(XRecyclerLinearFragment<T, D> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter, D> void injectMPresenter(XRecyclerLinearFragment<T, D> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
