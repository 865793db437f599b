/*
 * Called when a list reaches its end, with the next page index to load.
 */
package com.dorrinor.ui.interfaces;

/**
 * Asks for the next page of a list once its end is reached.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int pagination, Boolean mLoadMore);
}
