/*
 * Maps a reply whose datas object holds string settings and an optional nested src object with a
 * picture URL and a link. Every value is kept as a String and returned raw, so callers must parse
 * flags and check for null themselves.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScreenAdResponse implements Serializable {

    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String return_msg;
    @SerializedName("err_code")
    public String err_code;
    /**
     * Null when the reply lacks "datas"; getDatas does not default it.
     */
    @SerializedName("datas")
    public DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getErr_code() {
        return err_code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Keys use snake_case ("ad_appid", "sdk_type") and the Java fields keep the same spelling.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("ad_appid")
        public String ad_appid;
        @SerializedName("ad_codeid")
        public String ad_codeid;
        /**
         * Stays null when the "src" key is absent, so read getPic_url only after checking getSrc.
         */
        @SerializedName("src")
        public SrcBean src;
        @SerializedName("sdk_type")
        public String sdk_type;
        @SerializedName("image_model")
        public String image_model;
        @SerializedName("open_type")
        public String open_type;
        @SerializedName("ad_group")
        public String ad_group;

        public String getAd_appid() {
            return ad_appid;
        }

        public String getAd_codeid() {
            return ad_codeid;
        }

        public SrcBean getSrc() {
            return src;
        }

        public String getSdk_type() {
            return sdk_type;
        }

        public String getImage_model() {
            return image_model;
        }

        public String getOpen_type() {
            return open_type;
        }

        public String getAd_group() {
            return ad_group;
        }

        public void setAd_appid(String ad_appid) {
            this.ad_appid = ad_appid;
        }

        public void setAd_codeid(String ad_codeid) {
            this.ad_codeid = ad_codeid;
        }

        public void setSrc(SrcBean src) {
            this.src = src;
        }

        public void setSdk_type(String sdk_type) {
            this.sdk_type = sdk_type;
        }

        public void setImage_model(String image_model) {
            this.image_model = image_model;
        }

        public void setOpen_type(String open_type) {
            this.open_type = open_type;
        }

        public void setAd_group(String ad_group) {
            this.ad_group = ad_group;
        }

        /**
         * Holds two strings, "pic_url" and "pic_link", returned as is.
         */
        public static class SrcBean implements Serializable {

            @SerializedName("pic_url")
            public String pic_url;
            @SerializedName("pic_link")
            public String pic_link;

            public String getPic_url() {
                return pic_url;
            }

            public String getPic_link() {
                return pic_link;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setPic_link(String pic_link) {
                this.pic_link = pic_link;
            }
        }
    }
}
