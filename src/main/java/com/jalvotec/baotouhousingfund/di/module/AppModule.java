/*
 * Provides the App instance it was built with and a RealmHelper created from that App; both are
 * singleton-scoped, so a component creates each once.
 */
package com.jalvotec.baotouhousingfund.di.module;

import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.model.db.RealmHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public RealmHelper provideRealmHelper() {
        return new RealmHelper(application);
    }
}
