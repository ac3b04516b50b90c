/*
 * Stand-in for SpringView (com.liaoinstan.springview), a pull-to-refresh container that no registry
 * serves. Written from this app's calls alone: a FrameLayout around one scrolling child. A pull up
 * past the end of the child shows the footer and calls onLoadmore; a pull down at its top shows
 * the header and calls onRefresh; onFinishFreshAndLoad hides them again.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    /** Which edges give way to a pull. */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    /** How header and footer move with the content; here they always lie over its edge. */
    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private Give give = Give.BOTH;
    private View header;
    private View footer;
    private boolean enableHeader = true;
    private boolean enableFooter = true;
    private OnFreshListener listener;
    private float downY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setGive(Give give) {
        this.give = give;
    }

    /**
     * The type is ignored in this stub, unlike the library's SpringView, where FOLLOW moves header
     * and footer along with the pulled content.
     */
    public void setType(Type type) {
    }

    public void setHeader(View header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** The load has ended: header and footer go away. */
    public void onFinishFreshAndLoad() {
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the finger's distance at release is checked here, so the content never moves
            // with the pull, unlike the library, where it is dragged with the finger and springs
            // back.
            pulled(ev.getY() - downY);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void pulled(float dy) {
        View content = getChildAt(0);
        if (listener == null || content == null) {
            return;
        }
        if (dy < -touchSlop && enableFooter && (give == Give.BOTH || give == Give.BOTTOM)
                && !content.canScrollVertically(1) && show(footer)) {
            listener.onLoadmore();
        } else if (dy > touchSlop && enableHeader && (give == Give.BOTH || give == Give.TOP)
                && !content.canScrollVertically(-1) && show(header)) {
            listener.onRefresh();
        }
    }

    /** Shows the view unless it is missing or already showing (a load is running). */
    private boolean show(View view) {
        if (view == null || view.getVisibility() == VISIBLE) {
            return false;
        }
        view.setVisibility(VISIBLE);
        return true;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}
