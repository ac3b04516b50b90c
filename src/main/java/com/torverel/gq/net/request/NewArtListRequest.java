/*
 * Built empty and filled by setters; page starts at 0.
 */
package com.torverel.gq.net.request;

import com.google.gson.annotations.SerializedName;

/** SHARE_LIST: one page of the user's shared articles; touch_action "down" refreshes, "up" pages on. */
public class NewArtListRequest {

    @SerializedName("page")
    public int page;
    /**
     * Stays null until it is set, and by default Gson leaves null fields out of the JSON.
     */
    @SerializedName("touch_action")
    public String touch_action;

    public void setPage(int page) {
        this.page = page;
    }

    public void setTouch_action(String touch_action) {
        this.touch_action = touch_action;
    }
}
