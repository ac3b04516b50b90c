/*
 * Checks what Gson leaves when keys are missing. The fields stay null, and the getters of
 * MineInfoResponse and its nested beans substitute defaults: "fail" for ret, "0.00元" for amounts,
 * "0" for counts and bold, "#333333" for row colours and "" for text.
 */
package com.torverel.gq.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class MineInfoResponseTest {

    @Test
    public void missingKeysReadAsTheGettersDefaults() {
        MineInfoResponse empty = new Gson().fromJson("{}", MineInfoResponse.class);
        assertEquals("fail", empty.getRet());
        assertEquals("", empty.getReturnMsg());
        assertEquals("", empty.getErrCode());
        assertNull(empty.getDatas());

        // Each nested object is present but empty, so every value read below comes from a getter's
        // default.
        MineInfoResponse.DatasBean datas = new Gson().fromJson(
                "{\"top\":{\"account\":{},\"userInfo\":{},\"menu\":[{}],\"scroll\":[{}]},"
                        + "\"bottom\":[{\"title\":{},\"content\":{}}]}",
                MineInfoResponse.DatasBean.class);
        MineInfoResponse.DatasBean.TopBean.AccountBean account = datas.getTop().getAccount();
        assertEquals("0.00元", account.getAccount());
        assertEquals("0.00元", account.getTodayAccount());
        assertEquals("0.00元", account.getIncome());
        assertEquals("", account.getTxUrl());
        assertEquals("", account.getAccountUrl());
        MineInfoResponse.DatasBean.TopBean.UserInfoBean user = datas.getTop().getUserInfo();
        assertEquals("", user.getRegdays());
        assertEquals("", user.getUpusercode());
        assertEquals("0", user.getSt1cnt());
        assertEquals("0", user.getSt2cnt());
        assertEquals("", datas.getTop().getMenu().get(0).getLinkUrl());
        assertEquals("", datas.getTop().getScroll().get(0).getTitle());
        // getCenter substitutes no list, so callers must handle null.
        assertNull("no center key, no list", datas.getCenter());
        MineInfoResponse.DatasBean.BottomBean row = datas.getBottom().get(0);
        assertEquals("#333333", row.getTitle().getColor());
        assertEquals("0", row.getTitle().getBold());
        assertEquals("#333333", row.getContent().getColor());
        assertEquals("", row.getContent().getUrl());
        // Only the getter replaces null with ""; code that reads the url field directly still sees
        // null.
        assertNull("the fields keep the null", row.getContent().url);
    }
}
