/*
 * Maps a reply whose datas object carries ten strings for one item: ids, a key, two domain
 * strings, title, text, image and two URLs. Gson fills the fields from the annotated keys, and
 * each getter returns the raw value, which is null when the key is absent.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherArtShareInfoResponse implements Serializable {

    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String return_msg;
    @SerializedName("err_code")
    public String err_code;
    /**
     * Null when "datas" is missing, so check it before calling any DatasBean getter.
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
     * Keys such as "artTypID" and "shareGroupmessageDomain" use mixed case and must match the
     * server's spelling exactly for Gson to fill the fields.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("artID")
        public String artID;
        @SerializedName("artTypID")
        public String artTypID;
        @SerializedName("sharekey")
        public String sharekey;
        @SerializedName("shareTimeLineDomain")
        public String shareTimeLineDomain;
        @SerializedName("shareGroupmessageDomain")
        public String shareGroupmessageDomain;
        @SerializedName("title")
        public String title;
        @SerializedName("text")
        public String text;
        @SerializedName("image")
        public String image;
        @SerializedName("url")
        public String url;
        @SerializedName("wxurl")
        public String wxurl;

        public String getArtID() {
            return artID;
        }

        public String getArtTypID() {
            return artTypID;
        }

        public String getSharekey() {
            return sharekey;
        }

        public String getShareTimeLineDomain() {
            return shareTimeLineDomain;
        }

        public String getShareGroupmessageDomain() {
            return shareGroupmessageDomain;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getWxurl() {
            return wxurl;
        }

        public void setArtID(String artID) {
            this.artID = artID;
        }

        public void setArtTypID(String artTypID) {
            this.artTypID = artTypID;
        }

        public void setSharekey(String sharekey) {
            this.sharekey = sharekey;
        }

        public void setShareTimeLineDomain(String shareTimeLineDomain) {
            this.shareTimeLineDomain = shareTimeLineDomain;
        }

        public void setShareGroupmessageDomain(String shareGroupmessageDomain) {
            this.shareGroupmessageDomain = shareGroupmessageDomain;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWxurl(String wxurl) {
            this.wxurl = wxurl;
        }
    }
}
