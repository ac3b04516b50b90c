/*
 * Checks how the Me tab (tag "2") binds the profile. Signed out, it shows a login toast and sends
 * no request. Signed in, it fills names, codes, counts and money amounts from the server's profile
 * and loads pictures. A sparse profile falls back to defaults, and an unknown user's failure shows
 * a toast. The signed-in tests reach the tab through MineLinksTest.openMe, which waits for the
 * nick name, so every text read after it belongs to a bound profile.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.idle;
import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static com.torverel.gq.activity.fragment.MineLinksTest.openMe;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.R;
import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.widget.WlViewFlipper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /**
     * Reads a view's text as a String; the cast fails with ClassCastException if the id is not a
     * TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutShowsTheLoginTipAndSendsNothing() {
        MainActivity activity = launch();
        activity.selectTab("2");
        // A fixed idle is used instead of waitFor because the test checks that nothing else
        // happens; half a second gives a request time to answer if one had been sent.
        idle(500);
        // a request would have come back "unknown user" and toasted that
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // An empty nick name shows that no profile was bound.
        assertEquals("", text(activity, R.id.m_nick_name_view));
    }

    @Test
    public void signedInBindsTheProfile() {
        MainActivity activity = openMe(TestSupport.APPSIGN, TestSupport.USERCODE, "小明");

        assertEquals("注册12天", text(activity, R.id.m_register_days_view));
        assertEquals("客服", text(activity, R.id.m_top_kf_txt_view));
        assertEquals("签到", text(activity, R.id.m_user_sign_txt_view));
        assertEquals("学堂", text(activity, R.id.m_user_top_learn_txt_view));
        assertEquals("设置", text(activity, R.id.m_user_top_setting_txt_view));
        assertEquals("100001", text(activity, R.id.m_user_code_txt_view));
        assertEquals("200002", text(activity, R.id.m_up_user_code_txt_view));
        assertEquals("3", text(activity, R.id.m_st1_count_view));
        assertEquals("7", text(activity, R.id.m_st2_count_view));
        // Money amounts appear with two decimals and the 元 suffix, so 0.8 would fail where 0.80
        // passes.
        assertEquals("0.80元", text(activity, R.id.m_today_income_view));
        assertEquals("12.50元", text(activity, R.id.m_all_account_txt_view));
        assertEquals("3.00元", text(activity, R.id.m_all_tx_account_view));

        WlViewFlipper flipper = activity.findViewById(R.id.m_menu_flipper_view);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        // Scroll entries without a title get no child view, so the child count covers only the
        // titled ones.
        assertEquals("the untitled scroll entry is dropped", 2, flipper.getChildCount());
        assertEquals("转发文章赚取阅读收益", ((TextView) flipper.getChildAt(1)).getText().toString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_user_center_menu_l_view).getVisibility());
        assertEquals("去转发文章", text(activity, R.id.m_user_center_left_txt_view));
        assertEquals("打开小程序", text(activity, R.id.m_user_center_right_txt_view));
        RecyclerView bottom = activity.findViewById(R.id.m_user_bottom_recycler_view);
        // One adapter row for each bottom menu entry in the profile.
        assertEquals(3, bottom.getAdapter().getItemCount());

        ImageView head = activity.findViewById(R.id.m_user_header_img_view);
        ImageView menuIcon = activity.findViewById(R.id.m_top_kf_img_view);
        // The pictures load after the text is bound, so the test waits for both drawables instead
        // of reading them at once.
        waitFor("the pictures from the server", () -> head.getDrawable() != null && menuIcon.getDrawable() != null);
    }

    @Test
    public void aSparseProfileShowsTheDefaults() {
        // sign-u2's profile has no upper user code, no scroll list, a single center entry and a
        // single menu entry.
        MainActivity activity = openMe("sign-u2", "100002", "新用户");

        assertEquals("未绑定", text(activity, R.id.m_up_user_code_txt_view));
        assertEquals("no scroll list", View.GONE, activity.findViewById(R.id.m_menu_flipper_view).getVisibility());
        assertEquals("one center entry", View.GONE, activity.findViewById(R.id.m_user_center_menu_l_view).getVisibility());
        // With one menu entry only the first top slot is filled, so the sign slot's text stays
        // empty.
        assertEquals("one menu entry fills one slot", "", text(activity, R.id.m_user_sign_txt_view));
    }

    @Test
    public void aFailAnswerShowsItsToast() {
        signIn("sign-nobody", "999999");
        MainActivity activity = launch();
        activity.selectTab("2");
        // The toast joins a fixed prefix to the server's message, so this also checks that the
        // message is passed through unchanged.
        waitFor("the toast", () -> "获取个人信息数据失败! unknown user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.m_nick_name_view));
    }
}
