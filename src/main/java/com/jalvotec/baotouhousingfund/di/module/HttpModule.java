/*
 * Provides the networking stack: one OkHttpClient with a request interceptor, a Retrofit on
 * ApiInterface.HOST that returns RxJava 2 types and parses JSON with Gson, the ApiInterface
 * created from it, and a RetrofitHelper wrapping that interface. The interceptor decides per
 * request whether the saved token is sent, then redirects the URL through serverUrl. serverUrl is
 * public and static, so it can be used on addresses outside this client too.
 */
package com.jalvotec.baotouhousingfund.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvotec.baotouhousingfund.http.RetrofitHelper;
import com.jalvotec.baotouhousingfund.http.api.ApiInterface;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.SpSettings;

@Module
public class HttpModule {

    /**
     * 服务器域名；系统属性 housingfund.server（如 http://127.0.0.1:8099/）设置时，发往该域名的请求改发到它
     */
    private static final String SERVER_HOST = "jxx.btgjj.com";
    private static final String SERVER_PROPERTY = "housingfund.server";

    @Singleton
    @Provides
    public OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // 带 tokenRequest:1 的请求不需要登录：去掉该标记，不带 token
                    if ("1".equals(request.header("tokenRequest"))) {
                        builder.removeHeader("tokenRequest");
                    } else {
                        // header replaces any token header already present instead of adding a
                        // second one.
                        builder.header("token", SpSettings.getToken());
                    }
                    // Runs for every request, including full URLs passed directly to Retrofit, so
                    // the server override applies to them as well.
                    return chain.proceed(builder.url(serverUrl(request.url())).build());
                })
                .build();
    }

    /**
     * 设置了 housingfund.server 时，服务器域名的地址改指向它（接口请求与网页共用）
     */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // The URL is returned unchanged when the property is unset or the host is not the server
        // host.
        if (server == null || !SERVER_HOST.equals(url.host())) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException if the property is not a well-formed http or
        // https URL.
        HttpUrl target = HttpUrl.get(server);
        // Only the scheme, host and port come from the override; the path and query stay. Example:
        // a request for path anon/attach/download with query id=5 keeps that path and query and
        // only moves to the override's host and port.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        // 实体类中的 Date 字段按此格式解析
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return new Retrofit.Builder()
                .baseUrl(ApiInterface.HOST)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    public ApiInterface provideApiInterface(Retrofit retrofit) {
        // Retrofit builds the interface implementation from the annotated methods of ApiInterface.
        return retrofit.create(ApiInterface.class);
    }

    @Singleton
    @Provides
    public RetrofitHelper provideRetrofitHelper(ApiInterface apiInterface) {
        return new RetrofitHelper(apiInterface);
    }
}
