/*
 * The callbacks a hosted fragment uses to change its activity's toolbar, by string resource or
 * text, and to switch to another fragment.
 */
package com.dorrinor.ui.interfaces;

import androidx.fragment.app.Fragment;

/**
 * What a fragment may ask of the activity hosting it: the toolbar and the fragment shown.
 */
public interface HostInterface {
    void setToolbarTitle(int title);

    void setToolbarTitle(String title);

    void setIcon(int resId);

    void showToolbar();

    void hideToolbar();

    void changeCurrentFragmentTo(Fragment fragment);
}
