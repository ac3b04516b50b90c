/*
 * Shows a list of strings one at a time as single-line text rows in a ViewFlipper and reports taps
 * by list position. initData builds one TextView per string and tags it with its index. start and
 * stop turn automatic flipping on and off and keep the isStart flag in step. The lifecycle
 * callbacks call them on resume and pause when the view is registered as an observer of a
 * Lifecycle.
 */
package com.torverel.gq.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import com.torverel.gq.R;

import common.common.utils.display.DensityUtils;

public final class WlViewFlipper extends ViewFlipper implements LifecycleObserver {

    /**
     * Holds the same list object passed to initData, not a copy.
     */
    public List<String> mFlipperList = new ArrayList<>();

    /**
     * True from start until the next stop.
     */
    public boolean isStart;

    public OnWlFlipperViewClick mClickListener;

    public WlViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("TAG", "init");
    }

    /**
     * 初始化数据
     */
    public final void initData(List<String> list) {
        mFlipperList = list;
        // With an empty list no children are added, so there is nothing to flip, but the field has
        // already been replaced.
        if (mFlipperList.isEmpty()) {
            return;
        }
        int index = 0;
        for (String s : mFlipperList) {
            TextView textView = new TextView(getContext());
            textView.setText(s);
            // The tag holds the index as a string so the click handler can parse it back, e.g. the
            // third string gets "2" and is reported as position 2.
            textView.setTag(String.valueOf(index));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            textView.setTextSize(13f);
            // Each row fills the flipper, with a 10dp left margin and vertically centred text.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (mClickListener != null) {
                        mClickListener.click(v, Integer.parseInt(v.getTag().toString()));
                    }
                }
            });
            addView(textView);
            index++;
        }
    }

    public final void start() {
        // startFlipping is still called when already started.
        if (!isStart) {
            isStart = true;
        }
        startFlipping();
    }

    public final void stop() {
        isStart = false;
        stopFlipping();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        Log.d("TAG", "lifecycle--> resume:: ");
        start();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Log.d("TAG", "lifecycle--> pause:: ");
        stop();
    }

    public final void setChildViewClickListener(OnWlFlipperViewClick listener) {
        mClickListener = listener;
    }

    /**
     * Receives the tapped TextView and its zero-based index in the list.
     */
    public interface OnWlFlipperViewClick {
        void click(View v, int position);
    }
}
