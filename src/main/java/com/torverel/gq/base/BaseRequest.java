/*
 * Wraps any request body so Gson writes it as "data" beside "appsign".
 */
package com.torverel.gq.base;

import com.google.gson.annotations.SerializedName;

import app.config.UserSession;

/**
 * The JSON envelope of every request: the request itself and the signed-in user's appsign.
 */
public class BaseRequest<T> {

    @SerializedName("data")
    public T data;
    @SerializedName("appsign")
    public String appsign;

    public BaseRequest(T data) {
        this.data = data;
        // Read once here; an absent appsign is sent as an empty string.
        this.appsign = UserSession.INSTANCE.getAppsign();
    }
}
