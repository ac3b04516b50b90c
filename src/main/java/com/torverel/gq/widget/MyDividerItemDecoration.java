/*
 * Adds nothing to DividerItemDecoration, which draws the theme's android:listDivider between rows.
 */
package com.torverel.gq.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The lists' divider line. */
public class MyDividerItemDecoration extends DividerItemDecoration {

    /**
     * orientation must be HORIZONTAL or VERTICAL.
     */
    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
