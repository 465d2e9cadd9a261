/*
 * Base class for typed API classes. A subclass names its Retrofit service interface as the type
 * argument, and the constructor builds that service on one Retrofit and OkHttp client shared by
 * all instances. The client's interceptors first move each request onto the host of the
 * environment chosen in AppBuildConfig and then add token, device and app headers. The shared
 * Retrofit is built once, so later environment switches reach requests through the host rewrite,
 * not through the base URL.
 */
package com.galravel.insurance.module.base;

import com.galravel.insurance.BuildConfig;
import com.galravel.insurance.appbase.AppBuildConfig;
import com.galravel.insurance.module.BaoaApi;
import com.galravel.insurance.module.user.bean.UserProfile;
import com.zhongan.appbasemodule.securety.PackageUtil;
import com.zhongan.appbasemodule.utils.ZALog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApi<Service> {

    public static final int TIME_OUT = 7000;
    private static final String TAG = BaseApi.class.getSimpleName();
    public static OkHttpClient okHttpClient;

    protected Service apiService;
    private static Retrofit mRetrofit;

    protected String userId;
    public static final String HTTP_KEY_TOKEN = "token";
    public static final String HTTP_KEY_TYPE = "t";

    /**
     * Field initialisers, including both interceptors, run before this body, so they already exist
     * when the first instance builds the shared client.
     */
    public BaseApi() {
        initRetrofit();
        apiService = createService(getServiceClass());
    }

    /**
     * Works for a direct subclass that declares a concrete argument, such as class UserApi extends
     * BaseApi<UserService>. A raw subclass makes the cast to ParameterizedType fail.
     */
    private Class<Service> getServiceClass() {
        Type superType = this.getClass().getGenericSuperclass();
        Type specType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        return (Class<Service>) specType;
    }

    /**
     * The token is read from the current user profile on each request, so a login change takes
     * effect without rebuilding the client. Build types not listed keep app_baoa.
     */
    Interceptor headerInterceptor = chain -> {
        String appFlag = "app_baoa";
        if (BuildConfig.BUILD_TYPE.equals("baojia")) {
            appFlag = "app_baojia";
        } else if (BuildConfig.BUILD_TYPE.equals("yongshen")) {
            appFlag = "app_yongshen";
        } else if (BuildConfig.BUILD_TYPE.equals("tanxian")) {
            appFlag = "app_tanxian";
        } else if (BuildConfig.BUILD_TYPE.equals("baoku")) {
            appFlag = "app_baoku";
        } else if (BuildConfig.BUILD_TYPE.equals("easybao")) {
            appFlag = "app_easybao";
        }

        Request newRequest = chain.request()
                .newBuilder()
                .addHeader(HTTP_KEY_TOKEN, UserProfile.getUserProfile().getToken())
                .addHeader(HTTP_KEY_TYPE, "android")
                .addHeader("v", PackageUtil.getAppVersion())
                .addHeader("osVersion", PackageUtil.getOsVersion())
                .addHeader("osDevice", PackageUtil.getDeviceName())
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("appFlag", appFlag)
                .build();

        return chain.proceed(newRequest);
    };

    // redirects every request to the host of the currently selected environment
    Interceptor hostUrlInterceptor = chain -> {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl newBaseUrl = HttpUrl.parse(AppBuildConfig.getHostUrl());
        HttpUrl oldHttpUrl = request.url();
        // Only the scheme, host and port are replaced; the path and query stay. Example: a call
        // built as old host + /pluto/user, made after switching to baojia_uat, goes to the baojia
        // UAT host over https on port 443 with the same path.
        HttpUrl newFullUrl = oldHttpUrl
                .newBuilder()
                .scheme(newBaseUrl.scheme())
                .host(newBaseUrl.host())
                .port(newBaseUrl.port())
                .build();

        ZALog.d(TAG,"intercept: "+newFullUrl);
        return chain.proceed(builder
                .url(newFullUrl)
                .build());
    };

    protected String getUserId() {
        return BaoaApi.getInstance().getUserApi().getUserProfile().getUserId();
    }

    protected String getTenantId() {
        return BaoaApi.getInstance().getUserApi().getUserProfile().getTenantId();
    }

    protected String getAgencyId() {
        return BaoaApi.getInstance().getUserApi().getUserProfile().getSubAgencyId();
    }

    protected OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Builds the shared client and Retrofit only for the first instance; later instances reuse
     * them.
     */
    private void initRetrofit() {
        if (mRetrofit != null) {
            return;
        }
        initOkHttpClient();
        mRetrofit = initRetrofit(okHttpClient);
    }

    /**
     * Derives a client from the shared one with its own read timeout, keeping the interceptors,
     * and builds a fresh Retrofit for it at the current host URL. Example: 30000 gives a 30-second
     * read limit, while connect stays at 7000 ms.
     */
    protected Service createService(int readTimeout) {
        OkHttpClient newclient = okHttpClient.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
        return initRetrofit(newclient).create(getServiceClass());
    }

    /**
     * The fixed base URL here only supplies the path root. The shared client's host rewrite still
     * replaces its scheme, host and port with the current environment's.
     */
    protected Service createService() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://10.253.115.151:8080/")
                .build();
        return retrofit.create(getServiceClass());
    }


    /**
     * TIME_OUT applies in milliseconds to both read and connect. The host rewrite is added first,
     * so headers go onto the already redirected request.
     */
    private void initOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(hostUrlInterceptor)
                .addInterceptor(headerInterceptor)
                .build();
    }

    private Retrofit initRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppBuildConfig.getHostUrl())
                .build();
    }

    /**
     * Needs mRetrofit built by initRetrofit, which the constructor calls first.
     */
    protected <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
