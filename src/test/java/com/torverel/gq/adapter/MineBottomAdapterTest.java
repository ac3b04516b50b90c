/*
 * Checks MineBottomAdapter without a RecyclerView. Rows parsed from JSON with Gson are bound into
 * holders made through createViewHolder and bindViewHolder. The test then reads each holder's
 * title, content and arrow views and clicks every itemView. The first test covers colours, bold
 * flags, the arrow and which rows report taps. The second rebinds one holder across rows, to check
 * that an earlier row's tap listener does not survive and that a row with no content object still
 * binds.
 */
package com.torverel.gq.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torverel.gq.net.response.MineInfoResponse.DatasBean.BottomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineBottomAdapterTest {

    @Test
    public void rowsTakeHashColoursBoldOneAndTapsOnlyWithAUrl() {
        // Row 0 has '#' colours and a url. Row 1 has a title colour without '#', a named content
        // colour and an empty url. Row 2 has no title colour and a bold content with a url.
        List<BottomBean> rows = new Gson().fromJson("["
                + "{\"title\":{\"value\":\"我的收徒\",\"color\":\"#E53935\",\"bold\":\"1\"},"
                + " \"content\":{\"value\":\"去看看\",\"url\":\"goto:st\",\"color\":\"#999999\"}},"
                + "{\"title\":{\"value\":\"版本\",\"color\":\"333333\"},\"content\":{\"value\":\"1.0\",\"url\":\"\",\"color\":\"red\"}},"
                + "{\"title\":{\"value\":\"帮助\"},\"content\":{\"url\":\"https://example.com/help\",\"bold\":\"1\"}}]",
                new TypeToken<List<BottomBean>>() { }.getType());
        MineBottomAdapter adapter = new MineBottomAdapter(RuntimeEnvironment.getApplication(), rows);
        List<Integer> taps = new ArrayList<>();
        adapter.setListener((view, position) -> taps.add(position));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        MineBottomAdapter.MineBottomHolder[] holders = new MineBottomAdapter.MineBottomHolder[3];
        for (int i = 0; i < 3; i++) {
            holders[i] = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holders[i], i);
        }
        // An unbound holder shows the layout's own text colour, which is the baseline for colours
        // the adapter rejects.
        int defaultColour = adapter.createViewHolder(parent, 0).mTitleTextView.getCurrentTextColor();

        assertEquals("我的收徒", holders[0].mTitleTextView.getText().toString());
        assertEquals(Color.parseColor("#E53935"), holders[0].mTitleTextView.getCurrentTextColor());
        assertTrue(holders[0].mTitleTextView.getPaint().isFakeBoldText());
        assertEquals(Color.parseColor("#999999"), holders[0].mContentTextView.getCurrentTextColor());
        assertFalse(holders[0].mContentTextView.getPaint().isFakeBoldText());
        assertEquals(View.VISIBLE, holders[0].mTitleArrowView.getVisibility());

        // Color.parseColor would accept "red", so the default colour here shows that the adapter
        // itself skips values that do not start with '#'.
        assertEquals("no '#', no colour", defaultColour, holders[1].mTitleTextView.getCurrentTextColor());
        assertEquals(defaultColour, holders[1].mContentTextView.getCurrentTextColor());
        assertEquals(View.GONE, holders[1].mTitleArrowView.getVisibility());

        // Row 2 has no colour key, so what gets applied is the getter's "#333333" default, the one
        // MineInfoResponseTest checks.
        assertEquals("the default colour", Color.parseColor("#333333"), holders[2].mTitleTextView.getCurrentTextColor());
        assertTrue(holders[2].mContentTextView.getPaint().isFakeBoldText());

        for (MineBottomAdapter.MineBottomHolder holder : holders) {
            holder.itemView.performClick();
        }
        // Only rows 0 and 2 carry a non-empty url, which matches the arrow visibility checked
        // above.
        assertEquals(Arrays.asList(0, 2), taps);
    }

    @Test
    public void aRowWithoutContentBindsAndARecycledRowWithoutLinkTakesNoTap() {
        List<BottomBean> rows = new Gson().fromJson("[{\"title\":{\"value\":\"帮助\"},\"content\":{\"url\":\"goto:st\"}},"
                + "{\"title\":{\"value\":\"版本\"},\"content\":{\"url\":\"\"}},{\"title\":{\"value\":\"关于\"}}]",
                new TypeToken<List<BottomBean>>() { }.getType());
        MineBottomAdapter adapter = new MineBottomAdapter(RuntimeEnvironment.getApplication(), rows);
        List<Integer> taps = new ArrayList<>();
        adapter.setListener((view, position) -> taps.add(position));
        MineBottomAdapter.MineBottomHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        // The holder first gets row 0, which has a url, then row 1, whose url is empty; the click
        // must reach no listener left over from row 0.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals("the recycled row keeps no old tap", List.of(), taps);

        // Row 2's JSON has no content key, yet binding must still set the title and hide the
        // arrow.
        adapter.bindViewHolder(holder, 2);
        assertEquals("关于", holder.mTitleTextView.getText().toString());
        assertEquals(View.GONE, holder.mTitleArrowView.getVisibility());
    }
}
