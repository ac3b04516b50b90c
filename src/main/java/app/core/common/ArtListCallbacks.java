/*
 * Groups the row-tap and empty-view-tap callbacks as nested interfaces.
 */
package app.core.common;

import android.view.View;

/**
 * Callbacks of the app's lists.
 */
public interface ArtListCallbacks {

    interface OnItemClickListener {
        void onRecyclerViewClick(View view, int position);
    }

    interface OnEmptyListener {
        void onEmptyClick();
    }
}
