/*
 * Drives pull-up paging on the collection and share lists with synthetic touches on their
 * SpringView. It checks how the row count, the LoadMoreFooter and the page counter change. For the
 * collection, page 1 gives five rows, page 2 adds two and page 3 is empty; for the shares, page 2
 * adds one row. Showing a tab again reloads page 1. After the server stops, a pull-up ends with
 * the footer hidden, and for the collection a failure toast appears. Each wait sets up the state
 * the next step needs, so the steps must stay in order.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static com.torverel.gq.activity.fragment.ArticleListsTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.torverel.gq.R;
import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.widget.refresh.spring.LoadMoreFooter;

/** Pull-up paging on My collection and My shares, through the SpringView stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /** Scrolls to the last row and pulls up past it; returns the footer. */
    private static View pullUp(SpringView spring, RecyclerView list) {
        // Scrolling to the last row and idling for layout leaves the list at its bottom before the
        // drag begins.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle(20);
        long now = SystemClock.uptimeMillis();
        // A down at y 300, a move to 200 and an up at 100, all at x 100 with one timestamp: a drag
        // of 200 pixels upward.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent event = MotionEvent.obtain(now, now, step[0], 100, step[1], 0);
            spring.dispatchTouchEvent(event);
            event.recycle();
        }
        // The footer is found by its type among the SpringView's direct children.
        for (int i = 0; i < spring.getChildCount(); i++) {
            if (spring.getChildAt(i) instanceof LoadMoreFooter) {
                return spring.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    @Test
    public void myCollectionPagesOnOnlyWhenRowsComeAndStartsAgainWhenShown() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType4, R.id.main_collect_recycler_view);
        MyMainCollectionFragment fragment = (MyMainCollectionFragment)
                ((ZFFragment) activity.getSupportFragmentManager().findFragmentByTag("0")).showFragment;
        SpringView spring = activity.findViewById(R.id.main_collect_spring_view);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);

        View footer = pullUp(spring, list);
        // The footer is still visible right after the pull, while page 2 is loading.
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Page 2 adds two rows to the first five, 5 + 2 = 7.
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, footer.getVisibility());
        // getPage is the next page to ask for: once pages 1 and 2 have loaded it is 3.
        assertEquals(3, fragment.getPage());

        pullUp(spring, list);
        // Page 3 brings no rows and the count cannot change, so the hidden footer is the sign that
        // its answer arrived.
        waitFor("the empty page 3", () -> footer.getVisibility() == View.GONE);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("no rows, no next page", 3, fragment.getPage());

        // Showing another tab and coming back reloads from page 1, replacing the seven rows with
        // five.
        activity.findViewById(R.id.rl_listType1).performClick();
        activity.findViewById(R.id.rl_listType4).performClick();
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 5);
        // With only page 1 loaded again, the next page to ask for is back to 2.
        assertEquals(2, fragment.getPage());

        // Once the server is stopped the next request fails; the footer hides again and the toast
        // starts with a fixed prefix followed by the error.
        app.stop();
        pullUp(spring, list);
        waitFor("the failure", () -> footer.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取收藏列表失败::msg:"));
    }

    @Test
    public void mySharesAppendTheNextPageAndStartAgainWhenShown() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType5, R.id.main_share_list_recycler_view);
        SpringView spring = activity.findViewById(R.id.main_share_list_spring_view);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);

        View footer = pullUp(spring, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Shares page 2 adds a single row, 5 + 1 = 6.
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, footer.getVisibility());

        activity.findViewById(R.id.rl_listType1).performClick();
        activity.findViewById(R.id.rl_listType5).performClick();
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 5);

        app.stop();
        pullUp(spring, list);
        // For the shares, the test checks only that the footer hides after the failure.
        waitFor("the failure", () -> footer.getVisibility() == View.GONE);
    }

    @Test
    public void myCollectionShownAgainFollowsTheSignedInUser() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType4, R.id.main_collect_recycler_view);
        waitFor("the first user's page 1", () -> list.getAdapter().getItemCount() == 5);

        // signIn changes the stored user while the activity is alive; showing the collection tab
        // again loads for sign-u2, whose collection is empty.
        signIn("sign-u2", "100002");
        activity.findViewById(R.id.rl_listType1).performClick();
        activity.findViewById(R.id.rl_listType4).performClick();
        waitFor("the second user's empty collection", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void mySharesOnANewViewStartAtPage1() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, R.id.rl_listType5, R.id.main_share_list_recycler_view);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);
        pullUp(activity.findViewById(R.id.main_share_list_spring_view), list);
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 6);

        // The share fragment is a child of the home tab's fragment, added with its class name as
        // its tag.
        FragmentManager children = activity.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager();
        Fragment shares = children.findFragmentByTag(MyMainShareFragment.class.getName());
        // Detaching and then attaching with commitNow destroys the fragment's view and builds a
        // new one, while the fragment object stays the same.
        children.beginTransaction().detach(shares).commitNow();
        children.beginTransaction().attach(shares).commitNow();
        // findViewById now finds the new RecyclerView, not list.
        RecyclerView again = activity.findViewById(R.id.main_share_list_recycler_view);
        // The new view starts again at page 1, even though the fragment had already loaded page 2.
        waitFor("page 1 on the new view", () -> again.getAdapter().getItemCount() == 5);
    }
}
