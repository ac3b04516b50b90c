/*
 * Checks ShareListAdapter's mixed rows: article beans, pinned notices, UpLookInfo and other
 * objects. getItemViewType picks a view type and holder class from each object's class and mode
 * fields. The bind helper creates and binds a holder the way a RecyclerView would, so each test
 * can read the holder's views, check spans in its texts and click views to see which listener
 * reports a position. Pictures load asynchronously, so picture checks poll with waitFor.
 */
package com.torverel.gq.adapter;

import static com.torverel.gq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.TestSupport;
import com.torverel.gq.adapter.holder.ItemArtListOneBianHolder;
import com.torverel.gq.adapter.holder.ItemArtListSmallHolder;
import com.torverel.gq.adapter.holder.ItemArtListThreeHolder;
import com.torverel.gq.adapter.holder.ItemArtListVideoHolder;
import com.torverel.gq.adapter.holder.ItemDefaultHolder;
import com.torverel.gq.adapter.holder.ItemUpLookPositionHolder;
import com.torverel.gq.net.AppUrl;
import com.torverel.gq.net.response.ArtVideoListResponse.DatasBean;
import com.torverel.gq.net.response.ArtVideoListResponse.TopNotifyBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.common.bean.ArtListItem;
import app.core.common.bean.UpLookInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareListAdapterTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /**
     * Tests fill this list after the adapter is built, so they rely on the adapter reading this
     * same list.
     */
    private final List<Object> items = new ArrayList<>();
    private final ShareListAdapter adapter = new ShareListAdapter(RuntimeEnvironment.getApplication(), items);
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static DatasBean article(String classify, String picmode) {
        DatasBean bean = new DatasBean();
        bean.art_classify = classify;
        bean.art_picmode = picmode;
        bean.art_title = "title";
        return bean;
    }

    private static TopNotifyBean notice(String picMode) {
        TopNotifyBean bean = new TopNotifyBean();
        bean.pic_mode = picMode;
        bean.color = "#1565C0";
        return bean;
    }

    /**
     * The holder is created for the row's own view type, so its class follows the same choice
     * getItemViewType makes.
     */
    private RecyclerView.ViewHolder bind(int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowTypesFollowClassifyPicmodeAndPicMode() {
        items.addAll(Arrays.asList(article("1", "M_TL_PR"), article("0", "M_TL_PR"), article("0", "M_TT_PB3"),
                article("0", "M_TEXT"), notice("M_TL_PR"), notice("M_TT_PB3"), notice("M_TT_PB1"), notice("M_X"),
                new UpLookInfo(), new ArtListItem(), "something else"));
        Class<?>[] holders = {ItemArtListVideoHolder.class, ItemArtListSmallHolder.class, ItemArtListThreeHolder.class,
                ItemDefaultHolder.class, ItemArtListSmallHolder.class, ItemArtListThreeHolder.class,
                ItemArtListOneBianHolder.class, ItemDefaultHolder.class, ItemUpLookPositionHolder.class,
                ItemDefaultHolder.class, ItemUpLookPositionHolder.class};
        // Traced: an article with classify "1" gives 12 (video) whatever its picmode. Classify "0"
        // gives 10 for M_TL_PR, 11 for M_TT_PB3 and 1 otherwise. Notices give 5, 6 and 7 for
        // M_TL_PR, M_TT_PB3 and M_TT_PB1, and 1 otherwise. UpLookInfo and the plain string both
        // give 0, and ArtListItem gives 1.
        int[] types = {12, 10, 11, 1, 5, 6, 7, 1, 0, 1, 0};
        for (int i = 0; i < items.size(); i++) {
            assertEquals("type of row " + i, types[i], adapter.getItemViewType(i));
            assertEquals("holder of row " + i, holders[i], bind(i).getClass());
        }
    }

    @Test
    public void articleRowsShowShareStatusReadStateAndPictures() {
        DatasBean normal = article("0", "M_TL_PR");
        normal.domain_stt = 1;
        // A scheme-relative address on the ApiServer host, which serves the file from its /files/
        // context.
        String picture = "//" + URI.create(AppUrl.APP_URL).getAuthority() + "/files/art.png";
        normal.art_pic = Arrays.asList(picture);
        DatasBean blocked = article("2", "M_TL_PR");
        blocked.domain_stt = 0;
        blocked.isReadOver = true;
        // domain_stt is never set on this row; the check below expects the same blocked status as
        // an explicit 0.
        DatasBean unknown = article("0", "M_TT_PB3");
        items.addAll(Arrays.asList(normal, blocked, unknown));

        ItemArtListSmallHolder first = (ItemArtListSmallHolder) bind(0);
        assertEquals("分享链接状态:正常", first.getStatusText().getText().toString());
        assertEquals(Color.parseColor("#212121"), first.getTitleText().getCurrentTextColor());
        assertEquals(View.GONE, first.getTopTag().getVisibility());
        assertEquals(View.GONE, first.getTagView().getVisibility());

        ItemArtListSmallHolder second = (ItemArtListSmallHolder) bind(1);
        assertEquals("分享链接状态:已屏蔽", second.getStatusText().getText().toString());
        assertEquals(Color.RED, second.getStatusText().getCurrentTextColor());
        assertTrue(second.getStatusText().getPaint().isFakeBoldText());
        assertEquals("read rows are grey", Color.parseColor("#999999"), second.getTitleText().getCurrentTextColor());
        assertEquals(View.VISIBLE, second.getTagView().getVisibility());

        ItemArtListThreeHolder third = (ItemArtListThreeHolder) bind(2);
        assertEquals("no status: blocked", "分享链接状态:已屏蔽", third.getStatusText().getText().toString());

        // "//host/..." only loads once ImageUrlHelper.fixUrl put "http:" in front
        waitFor("the picture", () -> first.getImageView().getDrawable() != null);
    }

    @Test
    public void videoRowsMarkTheMiddleOfALongEnoughDescription() {
        DatasBean bold = article("1", "M_TL_PR");
        // The description is ten characters long; the red span runs from index 3 to length - 1,
        // that is [3, 9), covering "0.30元".
        bold.read_desc = "每阅读0.30元收益";
        // read_bold "1" adds the bold StyleSpan; the plain row below gets the red span without it.
        bold.read_bold = "1";
        bold.art_typename = "美食";
        DatasBean plain = article("1", "M_TL_PR");
        plain.read_desc = "每阅读0.30元收益";
        DatasBean tooShort = article("1", "M_TL_PR");
        // Only four characters, and the test expects the description text to come out empty.
        tooShort.read_desc = "四个字符";
        items.addAll(Arrays.asList(bold, plain, tooShort));

        ItemArtListVideoHolder first = (ItemArtListVideoHolder) bind(0);
        assertEquals(View.GONE, first.getClassifyTag().getVisibility());
        assertEquals("美食", first.getTypeTag().getText().toString());
        Spanned desc = (Spanned) first.getDescText().getText();
        ForegroundColorSpan red = desc.getSpans(0, desc.length(), ForegroundColorSpan.class)[0];
        assertEquals(3, desc.getSpanStart(red));
        assertEquals(desc.length() - 1, desc.getSpanEnd(red));
        assertEquals(Typeface.BOLD, desc.getSpans(0, desc.length(), StyleSpan.class)[0].getStyle());

        Spanned plainDesc = (Spanned) ((ItemArtListVideoHolder) bind(1)).getDescText().getText();
        assertEquals(0, plainDesc.getSpans(0, plainDesc.length(), StyleSpan.class).length);
        assertEquals(1, plainDesc.getSpans(0, plainDesc.length(), ForegroundColorSpan.class).length);

        assertEquals("", ((ItemArtListVideoHolder) bind(2)).getDescText().getText().toString());
    }

    @Test
    public void aPinnedPictureNoticeTakesTapsOnItsPictureOnly() {
        TopNotifyBean notice = notice("M_TT_PB1");
        // An empty title hides the title line, and the type name takes the notice's color field.
        notice.title = "";
        notice.type_name = "公告";
        items.add(notice);
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> taps.add(position));

        ItemArtListOneBianHolder holder = (ItemArtListOneBianHolder) bind(0);
        assertEquals("no title, no title line", View.GONE, holder.getTitleText().getVisibility());
        assertEquals(Color.parseColor("#1565C0"), holder.getTypeNameText().getCurrentTextColor());
        // performClick returns false when no click listener is set on the row view itself, so only
        // the picture reports taps.
        assertFalse(holder.itemView.performClick());
        holder.getImage().performClick();
        assertEquals(Arrays.asList(0), taps);
    }

    @Test
    public void anUpLookRowReportsItsTap() {
        items.add(new UpLookInfo());
        List<Integer> taps = new ArrayList<>();
        // UpLook rows report through setOnUpLookClickListener, and a tap on the row gives its
        // position.
        adapter.setOnUpLookClickListener((view, position) -> taps.add(position));
        bind(0).itemView.performClick();
        assertEquals(Arrays.asList(0), taps);
    }
}
