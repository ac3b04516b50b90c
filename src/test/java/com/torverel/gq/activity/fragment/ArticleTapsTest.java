/*
 * Taps rows of the collection and share lists, checks what each tap starts, and checks that the
 * tapped row's title turns grey. In the collection every tap starts an ACTION_VIEW intent for the
 * article address. In the shares list the article's classify or source picks the route: classify
 * "2" sends ACTION_SEND to one named app package, source "bd" goes through a chooser, and the rest
 * open as a view. Each check pops one started intent, so each tap and its check must stay paired.
 */
package com.torverel.gq.activity.fragment;

import static com.torverel.gq.TestSupport.clickRow;
import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.nextStartedActivity;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static com.torverel.gq.activity.fragment.ArticleListsTest.openList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.R;
import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taps on the rows of My collection and My shares (the first page of stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class ArticleTapsTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /**
     * Both tests start from the signed-in user's first page of five rows.
     */
    private static RecyclerView firstPage(int tab, int listId) {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        MainActivity activity = launch();
        RecyclerView list = openList(activity, tab, listId);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only the start caused
     * by the latest tap.
     */
    private static void assertView(String url) {
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertRead(RecyclerView list, int position) {
        // Idling lets the adapter rebind the tapped row before its title colour is read.
        TestSupport.idle(20);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        TextView title = row.itemView.findViewById(R.id.item_title_text);
        assertEquals(Color.parseColor("#999999"), title.getCurrentTextColor());
    }

    @Test
    public void myCollectionOpensEachArticleAndMarksItRead() {
        RecyclerView list = firstPage(R.id.rl_listType4, R.id.main_collect_recycler_view);

        clickRow(list, 1); // a2: classify "2"
        // Although a2 has classify "2", in the collection it opens as a view just like a1 and a4.
        assertView("https://example.com/art/a2");
        assertRead(list, 1);
        clickRow(list, 0); // a1: source "bd"
        assertView("https://example.com/art/a1");
        assertRead(list, 0);
        clickRow(list, 3); // a4: any other
        assertView("https://example.com/art/a4");
        assertRead(list, 3);
    }

    @Test
    public void mySharesShareEachArticleAndMarkItRead() {
        RecyclerView list = firstPage(R.id.rl_listType5, R.id.main_share_list_recycler_view);

        // The shares list orders its rows differently from the collection: here a2 is at position
        // 2 and a8 at position 0.
        clickRow(list, 2); // a2: classify "2" goes to WeChat
        Intent weixin = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, weixin.getAction());
        // The send intent names its target package, so it goes straight to that app without a
        // chooser.
        assertEquals("com.tencent.mm", weixin.getPackage());
        assertEquals("https://example.com/art/a2", weixin.getStringExtra(Intent.EXTRA_TEXT));
        assertRead(list, 2);

        clickRow(list, 1); // a1: source "bd" goes through the chooser
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the shared text is read from
        // that inner intent.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/art/a1", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertRead(list, 1);

        clickRow(list, 0); // a8: opens
        assertView("https://example.com/art/a8");
        assertRead(list, 0);
    }
}
