/*
 * Maps a flat JSON object of nine strings with all-lowercase keys and no status triple or datas
 * wrapper. Gson fills each field by its key, and every getter returns the raw value or null. The
 * getters and setters are listed alphabetically and not in field order.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SharePkgWxIdResponse implements Serializable {

    /**
     * Every key here is lowercase, so JSON using mixed-case keys such as "wxAppID" leaves the
     * matching field null.
     */
    @SerializedName("invalidshare")
    public String invalidshare;
    @SerializedName("qqapkpath")
    public String qqapkpath;
    @SerializedName("articlemodel")
    public String articlemodel;
    @SerializedName("wxappsecret")
    public String wxappsecret;
    @SerializedName("wxappid")
    public String wxappid;
    @SerializedName("validpath")
    public String validpath;
    @SerializedName("shareappid")
    public String shareappid;
    @SerializedName("sharecode")
    public String sharecode;
    @SerializedName("validshare")
    public String validshare;

    public String getArticlemodel() {
        return articlemodel;
    }

    public String getInvalidshare() {
        return invalidshare;
    }

    public String getQqapkpath() {
        return qqapkpath;
    }

    public String getShareappid() {
        return shareappid;
    }

    public String getSharecode() {
        return sharecode;
    }

    public String getValidpath() {
        return validpath;
    }

    public String getValidshare() {
        return validshare;
    }

    public String getWxappid() {
        return wxappid;
    }

    public String getWxappsecret() {
        return wxappsecret;
    }

    public void setArticlemodel(String articlemodel) {
        this.articlemodel = articlemodel;
    }

    public void setInvalidshare(String invalidshare) {
        this.invalidshare = invalidshare;
    }

    public void setQqapkpath(String qqapkpath) {
        this.qqapkpath = qqapkpath;
    }

    public void setShareappid(String shareappid) {
        this.shareappid = shareappid;
    }

    public void setSharecode(String sharecode) {
        this.sharecode = sharecode;
    }

    public void setValidpath(String validpath) {
        this.validpath = validpath;
    }

    public void setValidshare(String validshare) {
        this.validshare = validshare;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret;
    }
}
