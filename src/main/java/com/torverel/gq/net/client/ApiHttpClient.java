/*
 * Builds one Retrofit client lazily and exposes its ApiService, whose calls parse replies with
 * Gson and return RxJava 2 Observables.
 */
package com.torverel.gq.net.client;

import com.torverel.gq.net.AppUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiHttpClient {

    private static ApiHttpClient instance;

    private final ApiService apiService;

    private ApiHttpClient() {
        // Retrofit generates the ApiService implementation from its annotations.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUrl.APP_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that threads racing on first use still share one instance.
     */
    public static synchronized ApiHttpClient getInstance() {
        if (instance == null) {
            instance = new ApiHttpClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
