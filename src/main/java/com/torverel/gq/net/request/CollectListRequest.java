/*
 * Gson writes the fields under the keys in their annotations, not under their Java names.
 */
package com.torverel.gq.net.request;

import com.google.gson.annotations.SerializedName;

/** STORE_GET: one page of the user's collected articles, from page 1. */
public class CollectListRequest {

    /**
     * The user id comes from the caller; it is not read from UserSession here.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("page")
    public int page;

    public CollectListRequest(String userId, int page) {
        this.userId = userId;
        this.page = page;
    }
}
