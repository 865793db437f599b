/*
 * Tests BaseFragmentActivity as a generic host. The fragment to show and its arguments arrive in
 * the starting intent under "EXTRA_FRAGMENT_SIGNUP" and "bundle". The fragment's view must land in
 * layoutFHostFragment. A static share flag that the fragment sets decides which toolbar items are
 * visible, and the toolbar's button must finish the activity.
 */
package com.dorrinor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrinor.R;
import com.dorrinor.testing.Screens;
import com.dorrinor.ui.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /** A screen as the app's fragments are: it shows the category it was handed and offers sharing. */
    public static class CategoryFragment extends BaseFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set in onCreate, before the menu is prepared, so the share item shows while download
            // stays hidden.
            BaseFragmentActivity.isShareEnable = true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView title = new TextView(getContext());
            // Reads the "bundle" extra handed on as the fragment's arguments; without it
            // getArguments() is null and this line throws.
            title.setText(getArguments().getString("category_name"));
            return title;
        }
    }

    @Test
    public void hostsTheFragmentPassedAsExtraWithItsBundleAndMenuItemsAndLeavesOnBack() {
        Bundle bundle = new Bundle();
        bundle.putString("category_name", "Diwali");
        // The fragment instance itself travels as an extra; it is a public static class with a
        // default constructor, as fragment re-creation requires.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", new CategoryFragment())
                .putExtra("bundle", bundle);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();

        FrameLayout frame = host.findViewById(R.id.layoutFHostFragment);
        assertEquals("Diwali", ((TextView) frame.getChildAt(0)).getText().toString());
        assertTrue(Screens.texts(host).contains("Diwali"));
        Toolbar toolbar = host.findViewById(R.id.toolbar);
        host.invalidateOptionsMenu();
        // Lets the invalidated menu be rebuilt before its items are read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.menu_share).isVisible());
        assertFalse(menu.findItem(R.id.menu_download).isVisible());

        // Clicks every ImageButton in the toolbar, which includes its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(host.isFinishing());
    }
}
