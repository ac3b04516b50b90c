/*
 * A single callback with no arguments, so it can be given as a lambda.
 */
package app.core.common.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
