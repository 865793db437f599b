/*
 * Row events a list adapter reports to its screen, identified by position with or without the
 * row's data object.
 */
package com.dorrinor.ui.interfaces;

/**
 * Clicks, shares and moves on the rows of a list, reported to the screen that shows it.
 */
public interface RecyclerViewItemInterface {
    void OnItemClick(int position, Object object);

    void OnItemClick(int position);

    void OnItemShare(int position, Object object);

    void OnItemMoved(int position, Object object);
}
