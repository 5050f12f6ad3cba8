/*
 * Injects the fragments declared in FragmentComponent, using only the AppComponent it was built
 * with. For PolicyQueryFragment, inject creates a new HousingLoanPresenter around the app's shared
 * RetrofitHelper and stores it through XRecyclerLinearFragment_MembersInjector. Each inject call
 * therefore gives the fragment a new presenter while reusing one network stack.
 */
package com.jalvotec.baotouhousingfund.di.component;

import com.jalvotec.baotouhousingfund.ui.fragment.PolicyQueryFragment;
import com.jalvotec.baotouhousingfund.widget.recyclerview.XRecyclerLinearFragment_MembersInjector;

import dagger.internal.Preconditions;
import unnamed.HousingLoanPresenter;

/**
 * Implements FragmentComponent. Every injection constructs a new presenter from the RetrofitHelper
 * of the AppComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PolicyQueryFragment fragment) {
    injectPolicyQueryFragment(fragment);
  }

  private PolicyQueryFragment injectPolicyQueryFragment(PolicyQueryFragment instance) {
    // A null RetrofitHelper from the app component throws here before any presenter is created.
    XRecyclerLinearFragment_MembersInjector.injectMPresenter(
        instance,
        new HousingLoanPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // appComponent must be set first; otherwise build throws IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
