/*
 * Checks the home tab's ZFFragment, which shows one of five child fragments chosen by a row of tab
 * layouts. assertShowing checks the whole visible state for one index: selectedIndex, the class of
 * showFragment, that every other child is hidden, and each tab's text size, bold and underline.
 * The tests switch through all tabs, post goArticle events and recreate the activity.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.idle;
import static com.torverel.gq.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.activity.upload.fragment.ArticleUploadFragment;
import com.torverel.gq.activity.upload.fragment.MyUploadFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.common.core.event.MessageEvent;

/** The home tab's five tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZFFragmentTest {

    /**
     * Indexed like selectedIndex: the class of the child that each tab, 0 to 4, must show.
     */
    private static final Class<?>[] CHILDREN = {HomeFragment.class, MyUploadFragment.class,
            ArticleUploadFragment.class, MyMainCollectionFragment.class, MyMainShareFragment.class};

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    private static ZFFragment home(MainActivity activity) {
        return (ZFFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
    }

    /** Only the selected tab's child shows, and only its tab is big, bold and underlined. */
    private static void assertShowing(ZFFragment home, int index) {
        // Idles so that any pending child transaction has run before the state is read.
        idle(20);
        assertEquals(index, home.selectedIndex);
        assertSame(CHILDREN[index], home.showFragment.getClass());
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            // Each child must be visible exactly when it is showFragment; its class name labels a
            // failure.
            assertEquals(child.getClass().getSimpleName(), child == home.showFragment, !child.isHidden());
        }
        TextView[] texts = {home.listType1Text, home.listType2Text, home.listType3Text, home.listType4Text, home.listType5Text};
        View[] lines = {home.line_listType1, home.line_listType2, home.line_listType3, home.line_listType4, home.line_listType5};
        for (int i = 0; i < texts.length; i++) {
            // Sizes are compared in pixels, 18 sp for the selected tab and 16 sp for the rest,
            // converted with the text view's own display metrics.
            float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, i == index ? 18 : 16,
                    texts[i].getResources().getDisplayMetrics());
            // The 0.01 tolerance allows for float rounding in the conversion.
            assertEquals(sp, texts[i].getTextSize(), 0.01f);
            assertEquals(i == index, texts[i].getPaint().isFakeBoldText());
            assertEquals(i == index ? View.VISIBLE : View.GONE, lines[i].getVisibility());
        }
    }

    @Test
    public void tabsSwitchTheirKeptChildren() {
        ZFFragment home = home(launch());
        assertShowing(home, 0);
        View[] tabs = {home.listType1Layout, home.listType2Layout, home.listType3Layout, home.listType4Layout, home.listType5Layout};
        Fragment[] children = new Fragment[tabs.length];
        // Visits tabs 1 to 4 and then returns to 0, so each child is created once and tab 0 is
        // checked after a switch away from it.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            tabs[i].performClick();
            assertShowing(home, i);
            children[i] = home.showFragment;
        }
        tabs[3].performClick();
        assertShowing(home, 3);
        // Returning to tab 3 must show the same object that was recorded on its first visit.
        assertSame("kept, not made anew", children[3], home.showFragment);
        // Five children in all: none was added twice and none was removed.
        assertEquals(5, home.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void goArticleShowsTheArticleTab() {
        ZFFragment home = home(launch());
        home.listType3Layout.performClick();
        // Recording starts after the tab 3 click, so the list holds only the events posted below
        // and any they cause.
        List<String> events = app.recordEvents();

        EventBus.getDefault().post(new MessageEvent("goArticle"));
        // From tab 3, the first goArticle selects tab 0 and posts nothing further.
        assertShowing(home, 0);
        assertEquals(List.of("goArticle"), events);

        EventBus.getDefault().post(new MessageEvent("goArticle"));
        // The list grows to three: the two goArticle events that were posted, plus one article
        // event that only the second one caused.
        assertEquals("tab 0 already shows: the article tab is asked", List.of("goArticle", "goArticle", "article"), events);
    }

    @Test
    public void aRecreatedHomeShowsItsFirstTabAlone() {
        ActivityController<MainActivity> controller = TestSupport.start();
        home(controller.get()).listType3Layout.performClick();
        idle(20);
        // recreate builds a new activity and new fragments, so home is looked up again from
        // controller.get(); the tab chosen before does not carry over.
        controller.recreate();
        assertShowing(home(controller.get()), 0);
    }
}
