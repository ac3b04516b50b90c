/*
 * Maps a status-triple reply whose datas value is a single string rather than an object or list.
 * Each getter returns the field unchanged, including null.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermissionDialogResponse implements Serializable {

    /**
     * Gson reads a JSON number here as its text, but a JSON object or array under "datas" makes
     * parsing fail with JsonSyntaxException.
     */
    @SerializedName("datas")
    public String datas;
    @SerializedName("err_code")
    public String err_code;
    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String return_msg;

    public String getDatas() {
        return datas;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}
