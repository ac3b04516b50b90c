/*
 * Gives fragments a status bar spacer, log lines named after their class, and id lookups that do
 * no caching.
 */
package com.torverel.gq.base;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the status bar filler, logging and view lookups by id.
 */
public class BaseFragment extends Fragment {

    /**
     * Makes the given filler view as tall as the status bar, which the content is laid under.
     */
    public void setStatusBar(View view) {
        if (view == null) {
            return;
        }
        // The platform's dimension is found by name; getIdentifier returns 0 when it is absent,
        // which sets the height to 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(params);
    }

    public void mPrint(Object from, String tag, String msg) {
        // Prefixes the caller's class name: called from a HomeFragment with msg "ok", it logs
        // "HomeFragment: ok".
        Log.i(tag, from.getClass().getSimpleName() + ": " + msg);
    }

    public void mPrint(String tag, String msg) {
        mPrint(this, tag, msg);
    }

    public View _$_findCachedViewById(int id) {
        View root = getView();
        // Returns null before the view exists or after it is destroyed.
        return root == null ? null : root.findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
