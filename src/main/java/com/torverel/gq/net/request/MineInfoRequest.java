/*
 * A one-field body; Gson writes it as {"tag": ...} inside BaseRequest's data.
 */
package com.torverel.gq.net.request;

import com.google.gson.annotations.SerializedName;

/** INF_ME_V1: the signed-in user's profile; the tag names the asking screen. */
public class MineInfoRequest {

    @SerializedName("tag")
    public String tag;

    public MineInfoRequest(String tag) {
        this.tag = tag;
    }
}
