/*
 * The base address for Retrofit, which requires its trailing slash.
 */
package com.torverel.gq.net;

/**
 * The app's server. Every request is APP_URL?opttype=ACTION&jdata=JSON.
 */
public final class AppUrl {

    public static final String APP_URL = "http://127.0.0.1:18765/api/";

    private AppUrl() {
    }
}
