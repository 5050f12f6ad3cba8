package com.jalvotec.baotouhousingfund.di.component;

import com.jalvotec.baotouhousingfund.di.scope.FragmentScope;
import com.jalvotec.baotouhousingfund.ui.fragment.PolicyQueryFragment;

import dagger.Component;

/**
 * Fragment-scoped component that depends on AppComponent; each fragment gets its presenter here.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class})
public interface FragmentComponent {

    void inject(PolicyQueryFragment fragment);

}
