/*
 * Checks the first page of the home tab's collection and share lists after signing in. It also
 * checks that an unknown user's requests leave both lists empty and show a toast with the server's
 * message. openList, which other tests here also use, taps a tab in the home tab bar, idles the
 * looper so the child fragment is shown, and returns its RecyclerView.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.R;
import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My collection and My shares: the first page from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListsTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    static RecyclerView openList(MainActivity activity, int tab, int list) {
        activity.findViewById(tab).performClick();
        // 50 ms of idling lets the tab's fragment transaction commit and inflate the list before
        // findViewById looks for it.
        TestSupport.idle(50);
        return activity.findViewById(list);
    }

    @Test
    public void myCollectionShowsTheFirstPageAndTheTip() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType4, R.id.main_collect_recycler_view);
        // The collection tab, rl_listType4, makes MyMainCollectionFragment the home fragment's
        // shown child.
        assertTrue(((ZFFragment) activity.getSupportFragmentManager().findFragmentByTag("0")).showFragment
                instanceof MyMainCollectionFragment);
        // The server answers page 1 with five rows for this user; waiting on the count is how the
        // test knows the answer has been bound.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        TextView tip = activity.findViewById(R.id.main_collect_bottom_tips_view);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("收藏只保留最近30天的文章", tip.getText().toString());
    }

    @Test
    public void mySharesShowTheFirstPageAndHideAnEmptyTip() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType5, R.id.main_share_list_recycler_view);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, activity.findViewById(R.id.main_share_list_bottom_tips_view).getVisibility());
    }

    @Test
    public void failAnswersShowTheirToast() {
        // A sign that the server has no user for, so both list requests come back failing with the
        // message "unknown user".
        signIn("sign-nobody", "999999");
        MainActivity activity = launch();
        RecyclerView collected = openList(activity, R.id.rl_listType4, R.id.main_collect_recycler_view);
        waitFor("the collection's toast", () -> "unknown user".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the second wait cannot be met by the first list's toast, which has the
        // same text.
        ShadowToast.reset();
        RecyclerView shared = openList(activity, R.id.rl_listType5, R.id.main_share_list_recycler_view);
        waitFor("the shares' toast", () -> "unknown user".equals(ShadowToast.getTextOfLatestToast()));
        // A sum of zero shows that neither failing answer added a row.
        assertEquals(0, collected.getAdapter().getItemCount() + shared.getAdapter().getItemCount());
    }
}
