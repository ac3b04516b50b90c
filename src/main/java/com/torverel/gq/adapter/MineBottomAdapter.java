/*
 * Shows a list of bottom menu entries from the mine-info response as RecyclerView rows, each with
 * a title, an optional arrow and a content text. The adapter keeps the entry list and a lazily
 * built inflater. onCreateViewHolder inflates one row layout, and the holder looks up its four
 * views once. onBindViewHolder hands the entry and its position to bind, which styles the title
 * and content from their color, bold and value fields. A row takes taps only when its content has
 * a non-empty url, and each tap goes to the listener given to setListener.
 */
package com.torverel.gq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.R;
import com.torverel.gq.net.response.MineInfoResponse;

import java.util.List;

import app.core.common.ArtListCallbacks.OnItemClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * <pre>
 *     desc   : mine bottom item adapter of recycler view
 * </pre>
 */
public final class MineBottomAdapter extends RecyclerView.Adapter<MineBottomAdapter.MineBottomHolder> {
    /**
     * Built on first use, from the context captured in the constructor, so no inflater exists
     * until the first row is created.
     */
    public final Lazy<LayoutInflater> inflaterLazy;
    /**
     * Stored as passed; getItemCount and onBindViewHolder read it live, so the size and the bound
     * entries follow this list.
     */
    public List<MineInfoResponse.DatasBean.BottomBean> items;
    /**
     * Stays null until setListener is called; taps in that state reach the null check in the row's
     * click handler and do nothing.
     */
    public OnItemClickListener listener;

    public MineBottomAdapter(final Context context, List<MineInfoResponse.DatasBean.BottomBean> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        inflaterLazy = LazyKt.lazy(new Function0<LayoutInflater>() {
            @Override
            public final LayoutInflater invoke() {
                return LayoutInflater.from(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MineBottomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout's size parameters apply.
        View view = getInflater().inflate(R.layout.item_mine_bottom_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(R.layo…om_layout, parent, false)");
        return new MineBottomHolder(view);
    }

    public final void setListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MineBottomHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position given here is the one the row's click listener later reports, so it is the
        // bind-time index, not one looked up at tap time.
        holder.bind(items.get(position), position);
    }

    public final LayoutInflater getInflater() {
        return inflaterLazy.getValue();
    }

    /**
     * Inner rather than static, so its click handler can reach the adapter's current listener
     * through MineBottomAdapter.this.
     */
    public final class MineBottomHolder extends RecyclerView.ViewHolder {
        public ImageView mTitleArrowView;
        public LinearLayout mMenuLayout;
        public TextView mTitleTextView;
        public TextView mContentTextView;

        public MineBottomHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            mMenuLayout = view.findViewById(R.id.item_mine_bottom_menu_layout);
            Intrinsics.checkNotNullExpressionValue(mMenuLayout, "view.findViewById(R.id.i…_mine_bottom_menu_layout)");
            mTitleTextView = view.findViewById(R.id.item_mine_bottom_title_text_view);
            Intrinsics.checkNotNullExpressionValue(mTitleTextView, "view.findViewById(R.id.i…e_bottom_title_text_view)");
            mTitleArrowView = view.findViewById(R.id.item_mine_bottom_title_arrow_view);
            Intrinsics.checkNotNullExpressionValue(mTitleArrowView, "view.findViewById(R.id.i…_bottom_title_arrow_view)");
            mContentTextView = view.findViewById(R.id.item_mine_bottom_content_text_view);
            Intrinsics.checkNotNullExpressionValue(mContentTextView, "view.findViewById(R.id.i…bottom_content_text_view)");
        }

        /**
         * Title and content are handled in two independent blocks, so an entry with only one of
         * them still fills that view.
         */
        public final void bind(MineInfoResponse.DatasBean.BottomBean bottomBean, final int position) {
            Intrinsics.checkNotNullParameter(bottomBean, "bottomBean");
            // Only a row with a link takes taps, so a recycled holder drops its old listener.
            mMenuLayout.setOnClickListener(null);
            if (bottomBean.getTitle() != null) {
                try {
                    Intrinsics.checkNotNullExpressionValue(bottomBean.getTitle(), "bottomBean.title");
                    String color = bottomBean.getTitle().getColor();
                    Intrinsics.checkNotNullExpressionValue(color, "bottomBean.title.color");
                    // Only a value starting with "#" is parsed; for example "#FF0000" turns the
                    // title red, while "red" is skipped and the view keeps its current color.
                    if (StringsKt.startsWith(color, "#", false)) {
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // on others like "#12"; the catch below keeps the rest of the row binding
                        // after such a failure or a null color.
                        mTitleTextView.setTextColor(Color.parseColor(color));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An item without a content part has no link.
                String url = bottomBean.getContent() == null ? "" : bottomBean.getContent().getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "bottomBean.content.url");
                if (url.length() > 0) {
                    mMenuLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // The listener is read when the tap happens, not when the row is
                            // bound, so a listener set after binding still receives taps.
                            OnItemClickListener listener = MineBottomAdapter.getListener(MineBottomAdapter.this);
                            if (listener != null) {
                                listener.onRecyclerViewClick(v, position);
                            }
                        }
                    });
                }
                // The arrow is hidden when the item has no link; GONE, so it also takes no layout
                // space.
                mTitleArrowView.setVisibility(url.length() == 0 ? View.GONE : View.VISIBLE);
                TextPaint paint = mTitleTextView.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "mTitleTextView.paint");
                Intrinsics.checkNotNullExpressionValue(bottomBean.getTitle(), "bottomBean.title");
                // Bold applies only when the field equals exactly "1"; "0", "true" or null leave
                // the text unbolded. Fake bold thickens the stroke on this paint rather than
                // switching typeface.
                paint.setFakeBoldText(Intrinsics.areEqual("1", bottomBean.getTitle().getBold()));
                Intrinsics.checkNotNullExpressionValue(bottomBean.getTitle(), "bottomBean.title");
                mTitleTextView.setText(bottomBean.getTitle().getValue());
            }
            if (bottomBean.getContent() != null) {
                try {
                    Intrinsics.checkNotNullExpressionValue(bottomBean.getContent(), "bottomBean.content");
                    String color = bottomBean.getContent().getColor();
                    Intrinsics.checkNotNullExpressionValue(color, "bottomBean.content.color");
                    // Same "#" rule and error handling as for the title color.
                    if (StringsKt.startsWith(color, "#", false)) {
                        mContentTextView.setTextColor(Color.parseColor(color));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextPaint paint = mContentTextView.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, "mContentTextView.paint");
                Intrinsics.checkNotNullExpressionValue(bottomBean.getContent(), "bottomBean.content");
                paint.setFakeBoldText(Intrinsics.areEqual("1", bottomBean.getContent().getBold()));
                Intrinsics.checkNotNullExpressionValue(bottomBean.getContent(), "bottomBean.content");
                mContentTextView.setText(bottomBean.getContent().getValue());
            }
        }
    }

    /**
     * Static accessor that the row click handler uses to read the adapter's listener; it returns
     * null when none has been set.
     */
    public static final OnItemClickListener getListener(MineBottomAdapter adapter) {
        return adapter.listener;
    }
}
