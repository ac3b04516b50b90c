/*
 * Taps views on the Me tab and checks where each tap goes. Link fields of the profile open as
 * ACTION_VIEW intents, and empty links start nothing. goto: links are handled inside the app: they
 * select tabs, post MessageEvents, or pass an openWxMiniProgram request to the SDK. openMe, which
 * MineFragmentTest also uses, signs in, opens tab "2" and waits for the nick name that marks the
 * profile as bound. The last test drives the activity controller to show that the flipper runs
 * only while the activity is resumed.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.clickRow;
import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.nextStartedActivity;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;


/** The Me screen's taps (profile of stubs/server/data.json) and where handleUrl sends them. */
@RunWith(RobolectricTestRunner.class)
public class MineLinksTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /** Signs in, opens the me tab and waits for the profile. */
    static MainActivity openMe(String appsign, String usercode, String nick) {
        signIn(appsign, usercode);
        MainActivity activity = launch();
        activity.selectTab("2");
        // The profile request runs after the tab is selected, so the test proceeds only once the
        // expected nick name has appeared.
        waitFor("the profile", () -> ((TextView) activity.findViewById(R.id.m_nick_name_view)).getText().toString().equals(nick));
        return activity;
    }

    /**
     * Each tap is checked against the next started intent; if a tap starts nothing, intent is null
     * and the check fails with an exception.
     */
    private static void assertOpens(MainActivity activity, int view, String url) {
        activity.findViewById(view).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void profileTapsOpenTheirLinks() {
        MainActivity activity = openMe(TestSupport.APPSIGN, TestSupport.USERCODE, "小明");
        // These three views share one profile link, so one loop checks them all.
        for (int view : new int[] {R.id.m_user_header_img_view, R.id.m_user_code_l_view, R.id.m_up_user_code_l_view}) {
            assertOpens(activity, view, "https://example.com/profile");
        }
        assertOpens(activity, R.id.m_top_kf_l_view, "https://example.com/kf");
        assertOpens(activity, R.id.m_user_sign_l_view, "https://example.com/sign");
        assertOpens(activity, R.id.m_user_top_learn_l_view, "https://example.com/learn");
        assertOpens(activity, R.id.m_user_top_setting_l_view, "https://example.com/setting");
        // All four money views open the same account link.
        for (int view : new int[] {R.id.m_today_income_view, R.id.m_all_account_txt_view,
                R.id.m_all_tx_account_view, R.id.m_account_hint_txt_view}) {
            assertOpens(activity, view, "https://example.com/account");
        }
        assertOpens(activity, R.id.m_tx_btn_view, "https://example.com/tx");
    }

    @Test
    public void emptyLinksOpenNothing() {
        // sign-u2's profile has empty links for the header and the left center button.
        MainActivity activity = openMe("sign-u2", "100002", "新用户");
        activity.findViewById(R.id.m_user_header_img_view).performClick();
        activity.findViewById(R.id.m_user_center_left_btn_view).performClick();
        // Null means that neither tap started an activity.
        assertNull(nextStartedActivity());
    }

    @Test
    public void handleUrlSelectsTabsOpensMiniProgramsAndPages() {
        MainActivity activity = openMe(TestSupport.APPSIGN, TestSupport.USERCODE, "小明");
        // Recording starts here, so the list holds only the events caused by the taps below.
        List<String> events = app.recordEvents();
        ZFFragment home = (ZFFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        // Moves the home fragment off its first child, so the goto:home check can see it switch
        // back.
        home.listType4Layout.performClick();
        TestSupport.idle(20);

        activity.findViewById(R.id.m_user_center_left_btn_view).performClick(); // goto:home
        assertTrue(home.isVisible());
        // goto:home posts exactly one goArticle event, and the home fragment answers it by
        // selecting index 0.
        assertEquals(List.of("goArticle"), events);
        assertEquals(0, home.selectedIndex);
        // Idling lets the child switch commit before HomeFragment's visibility is checked.
        TestSupport.idle(20);
        assertTrue(home.showFragment instanceof HomeFragment && !home.showFragment.isHidden());

        RecyclerView bottom = activity.findViewById(R.id.m_user_bottom_recycler_view);
        clickRow(bottom, 0); // goto:st
        // goto:st selects the main tab tagged "1".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        // Returns to the Me tab so its flipper and buttons are shown for the next taps.
        activity.selectTab("2");

        WlViewFlipper flipper = activity.findViewById(R.id.m_menu_flipper_view);
        flipper.getChildAt(0).performClick(); // goto:me
        // goto:me posts mine after the earlier goArticle; the list keeps the order in which events
        // were posted.
        assertEquals(List.of("goArticle", "mine"), events);
        flipper.getChildAt(1).performClick(); // the second titled entry
        // Child 1 is the second titled scroll entry, because the untitled one has no child; its
        // link opens as a view.
        assertEquals("https://example.com/guide", nextStartedActivity().getDataString());

        clickRow(bottom, 2);
        assertEquals("https://example.com/help", nextStartedActivity().getDataString());

        // Clearing the log keeps earlier messages from matching the check below.
        ShadowLog.clear();
        activity.findViewById(R.id.m_user_center_right_btn_view).performClick(); // goto:openWxMiniProgram[...]
        // The mini program link starts no activity and leaves the Me tab showing; its only trace
        // is the SDK's failure line in the log.
        assertNull(nextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertTrue("the WeChat SDK got the request and refused it",
                ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    @Test
    public void theFlipperFlipsWhileResumedOnly() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        // start is used instead of launch because it keeps the controller, which the test needs to
        // pause and resume the activity.
        ActivityController<MainActivity> controller = TestSupport.start();
        controller.get().selectTab("2");
        WlViewFlipper flipper = controller.get().findViewById(R.id.m_menu_flipper_view);
        // The flipper's rows come from the profile answer, so the test waits for both titled rows
        // before checking that it flips.
        waitFor("the flipper's rows", () -> flipper.getChildCount() == 2);
        assertTrue(flipper.isFlipping());
        // pause runs the pause lifecycle synchronously, so isFlipping can be read straight away
        // without idling.
        controller.pause();
        assertFalse(flipper.isFlipping());
        controller.resume();
        assertTrue(flipper.isFlipping());
    }
}
