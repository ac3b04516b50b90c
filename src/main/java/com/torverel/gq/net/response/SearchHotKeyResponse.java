/*
 * Maps a status-triple reply whose datas is a JSON array of strings, taken over as a List<String>.
 * The getters return raw values.
 */
package com.torverel.gq.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchHotKeyResponse implements Serializable {

    @SerializedName("ret")
    public String ret;
    @SerializedName("return_msg")
    public String return_msg;
    @SerializedName("err_code")
    public String err_code;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("datas")
    public List<String> datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getErr_code() {
        return err_code;
    }

    public List<String> getDatas() {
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

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
