/*
 * Gives the tapped view and its row position; it can be given as a lambda.
 */
package app.core.common.listener;

import android.view.View;

public interface OnUpLookClickListener {
    void onUpLookClick(View view, int position);
}
