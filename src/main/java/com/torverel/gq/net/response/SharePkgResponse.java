/*
 * Maps a flat JSON object of four strings (shareType, packageName, shareContext, wxAppID) with no
 * status triple. The annotation on each field pins the JSON key, so renaming the Java field does
 * not change what Gson reads, and the getters return null for absent keys.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SharePkgResponse implements Serializable {

    @SerializedName("shareType")
    public String shareType;

    @SerializedName("packageName")
    public String packageName;

    @SerializedName("shareContext")
    public String shareContext;

    /**
     * The key is "wxAppID" in mixed case, which differs from "wxappid" in SharePkgWxIdResponse, so
     * the two classes cannot read each other's JSON.
     */
    @SerializedName("wxAppID")
    public String wxAppID;

    public String getPackageName() {
        return packageName;
    }

    public String getShareContext() {
        return shareContext;
    }

    public String getShareType() {
        return shareType;
    }

    public String getWxAppID() {
        return wxAppID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShareContext(String shareContext) {
        this.shareContext = shareContext;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setWxAppID(String wxAppID) {
        this.wxAppID = wxAppID;
    }
}
