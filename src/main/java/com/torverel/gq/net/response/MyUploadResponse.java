/*
 * Maps a reply made of the status triple plus a list of entries, each with an image, title, url,
 * stt text and a numeric pid. Unlike MineInfoResponse, no getter here supplies a default, so any
 * missing key comes back as null (or 0 for pid).
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyUploadResponse implements Serializable {

    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String return_msg;
    @SerializedName("err_code")
    public String err_code;
    /**
     * Null, not empty, when the reply has no "datas" key.
     */
    @SerializedName("datas")
    public List<DatasBean> datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getErr_code() {
        return err_code;
    }

    public List<DatasBean> getDatas() {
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

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One list entry; its String getters return null for absent keys.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("img")
        public String img;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("stt")
        public String stt;
        /**
         * As a primitive, pid stays 0 when the key is missing or null, so 0 cannot be told apart
         * from absent, and a non-numeric value makes Gson throw JsonSyntaxException.
         */
        @SerializedName("pid")
        public int pid;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getStt() {
            return stt;
        }

        public int getPid() {
            return pid;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStt(String stt) {
            this.stt = stt;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }
}
