/*
 * Holds the parsed JSON reply for one screen's data as a tree of nested classes that Gson fills
 * field by field through the @SerializedName keys. The outer class wraps a status triple (ret,
 * err_code, return_msg) around a datas object. That object splits into a single top section and
 * two lists, center and bottom. Most String getters swap a missing value for a fixed default so
 * callers can use the result directly. Object and list getters return null unchanged, so callers
 * must check each level before going deeper. Every nested type implements Serializable, which Java
 * serialization needs to write the whole tree.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson writes the annotated fields directly, so the setters are only for code that builds or
 * changes an instance by hand.
 */
public class MineInfoResponse implements Serializable{

    /**
     * Stays null when the reply has no "datas" key or has "datas": null.
     */
    @SerializedName("datas")
    public DatasBean datas;
    @SerializedName("err_code")
    public String errCode;
    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String returnMsg;

    /**
     * Returns the raw field with no default, so callers must check it for null before calling
     * getTop, getCenter or getBottom.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public String getErrCode() {
        // A missing code reads as "" rather than null, so equals checks and text display cannot
        // throw.
        return errCode == null ?"" : errCode;
    }

    public String getRet() {
        // A missing status counts as failure: for the reply {"datas":{}}, ret stays null and this
        // returns "fail", so a success check on it is false.
        return ret == null ? "fail":ret;
    }

    public String getReturnMsg() {
        // Like getErrCode, a missing message becomes "" so it can be shown without a null check.
        return returnMsg == null ?"":returnMsg;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Three sections of the payload; a missing one stays null, and a list is null rather than
     * empty when its key is absent.
     */
    public static class DatasBean implements Serializable{

        @SerializedName("top")
        public TopBean top;
        @SerializedName("center")
        public List<CenterBean> center;
        @SerializedName("bottom")
        public List<BottomBean> bottom;

        public TopBean getTop() {
            return top;
        }

        public List<CenterBean> getCenter() {
            return center;
        }

        public List<BottomBean> getBottom() {
            return bottom;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        public void setCenter(List<CenterBean> center) {
            this.center = center;
        }

        public void setBottom(List<BottomBean> bottom) {
            this.bottom = bottom;
        }

        /**
         * Groups the account, menu, scroll and user objects; each may be null on its own.
         */
        public static class TopBean implements Serializable{

            @SerializedName("account")
            public AccountBean account;
            @SerializedName("menu")
            public List<MenuBean> menu;
            @SerializedName("scroll")
            public List<ScrollBean> scroll;
            @SerializedName("userInfo")
            public UserInfoBean userInfo;

            public AccountBean getAccount() {
                return account;
            }

            public List<MenuBean> getMenu() {
                return menu;
            }

            public List<ScrollBean> getScroll() {
                return scroll;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setAccount(AccountBean account) {
                this.account = account;
            }

            public void setMenu(List<MenuBean> menu) {
                this.menu = menu;
            }

            public void setScroll(List<ScrollBean> scroll) {
                this.scroll = scroll;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * The three amount getters fall back to the display text "0.00元" and the two URL
             * getters fall back to "", so a partial account object still renders.
             */
            public static class AccountBean implements Serializable{

                @SerializedName("account")
                public String account;
                @SerializedName("txUrl")
                public String txUrl;
                @SerializedName("todayAccount")
                public String todayAccount;
                @SerializedName("income")
                public String income;
                @SerializedName("accountUrl")
                public String accountUrl;

                public String getAccount() {
                    // For the reply {"income":"5.00元"}, account is null and this returns "0.00元",
                    // while getIncome returns "5.00元".
                    return account == null ? "0.00元" :account;
                }

                public String getTxUrl() {
                    return txUrl == null ? "" :txUrl;
                }

                public String getTodayAccount() {
                    return todayAccount == null ? "0.00元" : todayAccount;
                }

                public String getIncome() {
                    return income == null ? "0.00元" : income;
                }

                public String getAccountUrl() {
                    return accountUrl == null ? "" : accountUrl;
                }

                public void setAccount(String account) {
                    this.account = account;
                }

                public void setTxUrl(String txUrl) {
                    this.txUrl = txUrl;
                }

                public void setTodayAccount(String todayAccount) {
                    this.todayAccount = todayAccount;
                }

                public void setIncome(String income) {
                    this.income = income;
                }

                public void setAccountUrl(String accountUrl) {
                    this.accountUrl = accountUrl;
                }
            }

            /**
             * Each menu entry has a title, picture URL and link URL, and each getter turns null
             * into "".
             */
            public static class MenuBean implements Serializable{

                @SerializedName("title")
                public String title;
                @SerializedName("picUrl")
                public String picUrl;
                @SerializedName("linkUrl")
                public String linkUrl;

                public String getTitle() {
                    return title == null ? "" : title;
                }

                public String getPicUrl() {
                    return picUrl == null ? "" :picUrl;
                }

                public String getLinkUrl() {
                    return linkUrl == null ? "" :linkUrl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }
            }

            /**
             * A scroll entry carries only a title and a link, each defaulting to "".
             */
            public static class ScrollBean implements Serializable{

                @SerializedName("title")
                public String title;
                @SerializedName("linkUrl")
                public String linkUrl;

                public String getTitle() {
                    return title == null ? "" : title;
                }

                public String getLinkUrl() {
                    return linkUrl == null ? "" : linkUrl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }
            }

            /**
             * The JSON keys here are all lowercase ("headurl", "usercode") apart from "linkUrl",
             * and Gson matches them case-sensitively.
             */
            public static class UserInfoBean implements Serializable{

                @SerializedName("headurl")
                public String headurl;
                @SerializedName("linkUrl")
                public String linkUrl;
                @SerializedName("username")
                public String username;
                @SerializedName("usercode")
                public String usercode;
                @SerializedName("upusercode")
                public String upusercode;
                @SerializedName("regdays")
                public String regdays;
                @SerializedName("st1cnt")
                public String st1cnt;
                @SerializedName("st2cnt")
                public String st2cnt;


                public String getHeadurl() {
                    return headurl == null ? "" : headurl;
                }

                public String getLinkUrl() {
                    return linkUrl == null ? "" : linkUrl;
                }

                public String getUsername() {
                    return username == null ? "" : username;
                }

                public String getUsercode() {
                    return usercode == null ? "" : usercode;
                }

                public String getUpusercode() {
                    return upusercode == null ? "" : upusercode;
                }

                public String getRegdays() {
                    return regdays == null ? "" : regdays;
                }

                public String getSt1cnt() {
                    // Unlike the other user fields, the two count getters default to "0" rather
                    // than "", so text that is later parsed as a number still parses when the key
                    // is missing.
                    return st1cnt == null ? "0" : st1cnt;
                }

                public String getSt2cnt() {
                    return st2cnt == null ? "0" : st2cnt;
                }

                public void setHeadurl(String headurl) {
                    this.headurl = headurl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setUsercode(String usercode) {
                    this.usercode = usercode;
                }

                public void setUpusercode(String upusercode) {
                    this.upusercode = upusercode;
                }

                public void setRegdays(String regdays) {
                    this.regdays = regdays;
                }

                public void setSt1cnt(String st1cnt) {
                    this.st1cnt = st1cnt;
                }

                public void setSt2cnt(String st2cnt) {
                    this.st2cnt = st2cnt;
                }
            }
        }

        /**
         * Same shape and defaults as ScrollBean, but it appears as a list directly under datas.
         */
        public static class CenterBean implements Serializable{

            @SerializedName("title")
            public String title;
            @SerializedName("linkUrl")
            public String linkUrl;

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getLinkUrl() {
                return linkUrl == null ? "" : linkUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }

        /**
         * Each bottom entry pairs a styled title with styled content; both getters can return
         * null, so check each before reading its values.
         */
        public static class BottomBean implements Serializable{

            @SerializedName("title")
            public TitleBean title;
            @SerializedName("content")
            public ContentBean content;

            public TitleBean getTitle() {
                return title;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            /**
             * Style values arrive as strings: a missing color becomes "#333333" and a missing bold
             * becomes "0", and callers must parse them themselves.
             */
            public static class TitleBean implements Serializable{

                @SerializedName("value")
                public String value;
                @SerializedName("color")
                public String color;
                @SerializedName("bold")
                public String bold;

                public String getValue() {
                    return value == null ? "" : value;
                }

                public String getColor() {
                    // For {"value":"Help"} with no color key, this returns "#333333".
                    return color == null ? "#333333" :color;
                }

                public String getBold() {
                    return bold == null ? "0":bold;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setBold(String bold) {
                    this.bold = bold;
                }
            }

            /**
             * Adds a url to the TitleBean fields, with the same fallbacks: "" for value and url,
             * "#333333" for color, "0" for bold.
             */
            public static class ContentBean implements Serializable{

                @SerializedName("value")
                public String value;
                @SerializedName("url")
                public String url;
                @SerializedName("color")
                public String color;
                @SerializedName("bold")
                public String bold;

                public String getValue() {
                    return value == null ? "" : value;
                }

                public String getUrl() {
                    return url == null ? "" : url;
                }

                public String getColor() {
                    return color == null ? "#333333":color;
                }

                public String getBold() {
                    return bold == null ? "0" : bold;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setBold(String bold) {
                    this.bold = bold;
                }
            }
        }
    }
}
