/*
 * Maps a one-key JSON object to a single String field, which is null when "umengShareId" is
 * absent.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfoResponse implements Serializable {

    @SerializedName("umengShareId")
    public String umengShareId;

    public String getUmengShareId() {
        return umengShareId;
    }

    public void setUmengShareId(String umengShareId) {
        this.umengShareId = umengShareId;
    }
}
