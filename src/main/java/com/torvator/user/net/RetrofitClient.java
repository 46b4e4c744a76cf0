/*
 * Builds Retrofit service proxies for three API interfaces and caches one proxy per interface
 * class in a static map, so repeated getter calls return the same object. Every Retrofit instance
 * shares one setup: a fixed base URL, Gson conversion, and an OkHttp client with three
 * interceptors. The singleton instance is created eagerly when the class loads.
 */
package com.torvator.user.net;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final RetrofitClient ourInstance = new RetrofitClient();
    /**
     * Keyed by interface class. It is read and written only inside the static synchronized
     * getters, which all lock the RetrofitClient class monitor.
     */
    private static HashMap<Class, Object> hashMap = new HashMap<>();
    private static final int mTimeOut = 20;

    public static RetrofitClient getInstance() {
        return ourInstance;
    }

    private RetrofitClient() {
        createRetrofit();
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so each API interface ends up with its own
     * client and connection pool.
     */
    private Retrofit createRetrofit() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(new HeaderInterceptor()); //添加公用参数拦截器
        // Application interceptors run in insertion order. The logger therefore sees the request
        // after HeaderInterceptor has handled it, and its timing includes ServerSetting and the
        // network.
        httpClientBuilder.addInterceptor(new LXSHttpLog());  //添加日志拦截器
        httpClientBuilder.addInterceptor(new ServerSetting());
        OkHttpClient httpClient = httpClientBuilder.build();
        return new Retrofit.Builder()
                .baseUrl("https://app-api.shop.example/yps/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The first call creates and stores the proxy, and later calls return the cached one. Because
     * the method is static synchronized, the lookup and the insert happen under one lock.
     */
    public static synchronized YbNetWorkApi getNetWorkApi() {
        YbNetWorkApi netWorkApi = (YbNetWorkApi) hashMap.get(YbNetWorkApi.class);
        if (null == netWorkApi) {
            synchronized (YbNetWorkApi.class) {
                if (null == netWorkApi) {
                    netWorkApi = RetrofitClient.getInstance()
                            .createRetrofit()
                            .create(YbNetWorkApi.class);
                    hashMap.put(YbNetWorkApi.class, netWorkApi);

                }
            }
        }
        return netWorkApi;
    }


    public static synchronized YbMsgApi getMsgApi() {
        YbMsgApi msgApi = (YbMsgApi) hashMap.get(YbMsgApi.class);
        if (null == msgApi) {
            synchronized (YbMsgApi.class) {
                if (null == msgApi) {
                    msgApi = RetrofitClient.getInstance()
                            .createRetrofit()
                            .create(YbMsgApi.class);
                    hashMap.put(YbMsgApi.class, msgApi);

                }
            }
        }
        return msgApi;
    }


    public static synchronized YbPayApi getPayApi() {
        YbPayApi payApi = (YbPayApi) hashMap.get(YbPayApi.class);
        if (null == payApi) {
            synchronized (YbPayApi.class) {
                if (null == payApi) {
                    payApi = RetrofitClient.getInstance()
                            .createRetrofit()
                            .create(YbPayApi.class);
                    hashMap.put(YbPayApi.class, payApi);

                }
            }
        }
        return payApi;
    }
}
