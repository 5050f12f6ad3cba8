/*
 * Singleton root component built from AppModule and HttpModule. Its three provision methods are
 * the only app-wide objects that dependent components such as ActivityComponent can reach.
 */
package com.jalvotec.baotouhousingfund.di.component;

import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.di.module.AppModule;
import com.jalvotec.baotouhousingfund.di.module.HttpModule;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.model.db.RealmHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    App getContext();

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();

}
