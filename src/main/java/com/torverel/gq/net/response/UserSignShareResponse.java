/*
 * Only the nested DatasBean maps keys; the outer class has none, so a reply parsed into it keeps
 * no card data.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the sign-in share card. Sizes and positions are "x,y" strings.
 */
public class UserSignShareResponse implements Serializable {

    /**
     * Every field is text or a list of text, so sizes, positions and the font size need splitting
     * and parsing before drawing: a picSize of "750,1334" split at the comma gives 750 and 1334.
     */
    public static class DatasBean implements Serializable {

        /**
         * Unlike the other replies, these keys are camelCase, so each annotation matches its field
         * name.
         */
        @SerializedName("inPicUrl")
        public String inPicUrl;
        @SerializedName("shareContent")
        public String shareContent;
        /**
         * A list, so several tip lines arrive in the reply's order.
         */
        @SerializedName("tipContent")
        public List<String> tipContent;
        @SerializedName("usercodeFontSize")
        public String usercodeFontSize;
        @SerializedName("usercodeColor")
        public String usercodeColor;
        @SerializedName("usercodePosition")
        public String usercodePosition;
        @SerializedName("outPicUrl")
        public String outPicUrl;
        @SerializedName("picSize")
        public String picSize;
        @SerializedName("qrcodeSize")
        public String qrcodeSize;
        @SerializedName("qrcodePosition")
        public String qrcodePosition;

        public String getInPicUrl() {
            return inPicUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public List<String> getTipContent() {
            return tipContent;
        }

        public String getUsercodeFontSize() {
            return usercodeFontSize;
        }

        public String getUsercodeColor() {
            return usercodeColor;
        }

        public String getUsercodePosition() {
            return usercodePosition;
        }

        public String getOutPicUrl() {
            return outPicUrl;
        }

        public String getPicSize() {
            return picSize;
        }

        public String getQrcodeSize() {
            return qrcodeSize;
        }

        public String getQrcodePosition() {
            return qrcodePosition;
        }
    }
}
