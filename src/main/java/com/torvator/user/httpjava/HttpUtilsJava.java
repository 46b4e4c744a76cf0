/*
 * One Retrofit, built once when the class loads and running on a single OkHttp client, backs every
 * API interface made by createAPI, with Gson converting the bodies. toSubscriber starts a call's
 * Observable and returns the Subscription, which the caller unsubscribes to stop receiving
 * results.
 */
package com.torvator.user.httpjava;

import com.torvator.user.net.HeaderInterceptor;
import com.torvator.user.net.ServerSetting;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Java side's Retrofit (RxJava 1): API paths are relative to BASE_URL, requests carry the
 * project's headers, run on the io scheduler and report on the main thread.
 */
public class HttpUtilsJava {
    /**
     * Retrofit requires a trailing slash here, and an API path that begins with a slash replaces
     * this base path instead of extending it.
     */
    public static final String BASE_URL = "https://app-api.service.example/yps/";
    private static final HttpUtilsJava INSTANCE = new HttpUtilsJava();

    private final Retrofit mRetrofit;

    private HttpUtilsJava() {
        // OkHttp runs application interceptors in the order they are added, so HeaderInterceptor
        // sees each request first and ServerSetting after it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new ServerSetting())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static HttpUtilsJava getInstance() {
        return INSTANCE;
    }

    public <T> T createAPI(Class<T> cls) {
        return mRetrofit.create(cls);
    }

    public <T> Subscription toSubscriber(Observable<T> observable, Observer<? super T> observer) {
        // The RxJava adapter runs the request on the subscribing thread, so without subscribeOn a
        // call made from the main thread would do its network I/O there.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
