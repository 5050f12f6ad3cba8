/*
 * Builds the application-wide object graph from an AppModule and an HttpModule. initialize wires
 * one lazily memoised provider per binding. The HTTP bindings depend on each other step by step:
 * client into Retrofit, Retrofit into the API interface, and the interface into RetrofitHelper.
 * The first retrofitHelper call therefore creates all four in that order, and later calls reuse
 * them. The Builder requires both modules before build, and the three accessor methods only read
 * from the providers.
 */
package com.jalvotec.baotouhousingfund.di.component;

import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.di.module.AppModule;
import com.jalvotec.baotouhousingfund.di.module.HttpModule;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.api.ApiInterface;
import com.jalvotec.baotouhousingfund.model.db.RealmHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AppComponent. Every binding is @Singleton, so each provider is wrapped in
 * DoubleCheck and made once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  /**
   * Only reachable through Builder.build, which has already checked that both modules are present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppModule appModule = builder.appModule;
    final HttpModule httpModule = builder.httpModule;
    // Each provider checks the module's return value, so a null from any @Provides method throws
    // NullPointerException on the first get instead of being cached.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    appModule.provideApplicationContext(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // Has no dependency; it is created once and shared through the Retrofit provider below.
    this.provideClientProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    httpModule.provideClient(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // The lambda reads provideClientProvider only when get is called, so the client provider is
    // always assigned by the time it is needed.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    httpModule.provideRetrofit(provideClientProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    httpModule.provideApiInterface(provideRetrofitProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    httpModule.provideRetrofitHelper(provideApiInterfaceProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // Independent of the HTTP chain: asking for realmHelper never builds the client or Retrofit.
    this.provideRealmHelperProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    appModule.provideRealmHelper(),
                    "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Returns the same App instance that AppModule was constructed with.
   */
  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return provideRealmHelperProvider.get();
  }

  /**
   * Both modules must be supplied before build, because neither has a default.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the module class that was not supplied.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException(HttpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once, so build never sees a null module through this setter.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
