/*
 * Gson fills these public fields from the reply by their annotated keys, and the getters add
 * nothing. Because the classes are Serializable, a whole page or a single article can travel in an
 * Intent or Bundle. Almost every value is text, so read counts must be parsed before any
 * arithmetic. isReadOver is transient, so both Gson and Java serialization skip it, and it comes
 * back false after a round trip.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a page of articles (STORE_GET, SHARE_LIST). Getters return the raw values, null
 * when the server omits a key.
 */
public class ArtVideoListResponse implements Serializable {

    /**
     * ret is a String, so compare it as text, not as a number.
     */
    @SerializedName("ret")
    public String ret;
    @SerializedName("tip")
    public String tip;
    @SerializedName("return_msg")
    public String return_msg;
    @SerializedName("datas")
    public List<DatasBean> datas;

    public String getRet() {
        return ret;
    }

    public String getTip() {
        return tip;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One article. art_classify "1" is a video; art_picmode picks the row's layout.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("art_url")
        public String art_url;
        @SerializedName("art_source")
        public String art_source;
        @SerializedName("art_id")
        public String art_id;
        @SerializedName("art_classify")
        public String art_classify;
        @SerializedName("art_picmode")
        public String art_picmode;
        @SerializedName("art_title")
        public String art_title;
        @SerializedName("read_cnt")
        public String read_cnt;
        @SerializedName("art_typename")
        public String art_typename;
        @SerializedName("read_desc")
        public String read_desc;
        @SerializedName("read_bold")
        public String read_bold;
        /**
         * Holds several addresses for one article, in the reply's order.
         */
        @SerializedName("art_pic")
        public List<String> art_pic;
        /**
         * A boxed Integer, so an absent key leaves null, and unboxing that into an int throws.
         */
        @SerializedName("domain_stt")
        public Integer domain_stt;
        @SerializedName("art_timeago")
        public String art_timeago;
        /** Set on the phone once the row was opened; never sent by the server. */
        public transient boolean isReadOver;
    }

    /**
     * A notice pinned above the articles; pic_mode picks the row's layout.
     */
    public static class TopNotifyBean implements Serializable {

        /**
         * Mirrors the article fields under shorter keys, and adds color, reward_amt and
         * read_price.
         */
        @SerializedName("pic_mode")
        public String pic_mode;
        @SerializedName("title")
        public String title;
        @SerializedName("color")
        public String color;
        @SerializedName("reward_amt")
        public String reward_amt;
        @SerializedName("read_price")
        public String read_price;
        @SerializedName("pic")
        public List<String> pic;
        @SerializedName("type_name")
        public String type_name;
        @SerializedName("read_cnt")
        public String read_cnt;
    }
}
