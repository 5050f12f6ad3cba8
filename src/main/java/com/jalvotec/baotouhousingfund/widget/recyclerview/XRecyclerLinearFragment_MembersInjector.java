package com.jalvotec.baotouhousingfund.widget.recyclerview;

import com.jalvotec.baotouhousingfund.base.BasePresenter;

/**
 * Assigns the given presenter to the fragment's protected mPresenter field, which onCreate then
 * attaches to the fragment.
 */
public final class XRecyclerLinearFragment_MembersInjector {

  public static <T extends BasePresenter, D> void injectMPresenter(XRecyclerLinearFragment<T, D> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
