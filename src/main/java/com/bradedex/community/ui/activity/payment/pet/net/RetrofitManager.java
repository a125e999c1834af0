/*
 * Keeps one lazily created manager whose get() returns a Retrofit built for the current pet-server
 * address.
 */
package com.bradedex.community.ui.activity.payment.pet.net;

import com.bradedex.base.library.config.UrlConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the pet-festival server (UrlConfig.getPET()); its calls answer LiveData through
 * LiveDataCallAdapterFactory.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private Retrofit retrofit;
    private String baseUrl;

    /**
     * Synchronized so that two first calls cannot create two managers.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public synchronized Retrofit get() {
        String url = UrlConfig.getPET();
        // Rebuilds when the configured address differs from the one last built, so a switched
        // server takes effect on the next get(). Otherwise the cached instance is reused.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
        }
        return retrofit;
    }
}
