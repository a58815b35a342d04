/*
 * Single no-argument callback that a holder fires through onLoadMore().
 */
package com.lanlelix.ui.common.callbacks;

public interface OnLoadMoreListener {
    void onLoadMore();
}
