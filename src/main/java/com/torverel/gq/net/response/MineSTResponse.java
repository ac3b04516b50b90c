/*
 * Only ret and the nested url are mapped; Gson ignores any other keys in the reply.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of INF_SHARE_ST: the address of the user's QR picture.
 */
public class MineSTResponse implements Serializable {

    @SerializedName("ret")
    public String ret;
    @SerializedName("datas")
    public DatasBean datas;

    public String getRet() {
        return ret;
    }

    /**
     * Null when the reply lacks datas, so check it before calling getUrl.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {

        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
