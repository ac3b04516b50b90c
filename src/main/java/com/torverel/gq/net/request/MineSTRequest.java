/*
 * A two-field body placed in BaseRequest's data, written as appkey and share_target.
 */
package com.torverel.gq.net.request;

import com.google.gson.annotations.SerializedName;

/** INF_SHARE_ST: the address of the user's QR picture for a share target. */
public class MineSTRequest {

    @SerializedName("appkey")
    public String appkey;
    @SerializedName("share_target")
    public String shareTarget;

    /**
     * Both values are stored as given.
     */
    public MineSTRequest(String appkey, String shareTarget) {
        this.appkey = appkey;
        this.shareTarget = shareTarget;
    }
}
