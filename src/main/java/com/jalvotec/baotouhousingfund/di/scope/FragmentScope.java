package com.jalvotec.baotouhousingfund.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Fragment级作用域
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
