/*
 * A test of paged post loading in the product list opened from a home row. It enlarges one sub
 * category's poster list and makes the first page request fail, then checks that the error view
 * retries. After the retry it checks that scrolling fetches the next page.
 */
package com.dorrinor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    @Test
    public void postsArePagedAndAFailedPageCanBeRetried() {
        // "Good Morning" gets 12 more posters: two pages of 9.
        JsonArray posters = server.data().getAsJsonArray("categories").get(0).getAsJsonObject()
                .getAsJsonArray("sub_category").get(0).getAsJsonObject().getAsJsonArray("product_list");
        // Adds 12 copies of the first poster with ids 900 to 911. With the row's own 4 posters
        // that makes 16: 9 on page 1 and 7 on page 2.
        for (int i = 0; i < 12; i++) {
            JsonObject poster = posters.get(0).getAsJsonObject().deepCopy();
            poster.addProperty("id", String.valueOf(900 + i));
            posters.add(poster);
        }
        BrowseScreens.signIn();
        DorriNorActivity home = BrowseScreens.home();
        // Armed before the row's more link is clicked, so the product list's first request fails
        // with this message.
        server.failNext("category/product_list", "Server is busy", "page");
        RecyclerView rows = home.findViewById(R.id.rvCategoryMain);
        // The first row is "Good Morning", the sub category given the extra posters.
        rows.getChildAt(0).findViewById(R.id.txtMore).performClick();
        BaseFragmentActivity products = BrowseScreens.opened(home);
        View retry = products.findViewById(R.id.layoutError);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(shows(products.getWindow().getDecorView(), "Server is busy"));

        // The retry reloads page 1, filling 9 posts and hiding the error view.
        retry.performClick();
        TestServer.settle();
        RecyclerView grid = products.findViewById(R.id.rvProduct);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, retry.getVisibility());
        // Scrolling past the loaded posts asks for page 2, which appends the remaining 7 for 16 in
        // all.
        grid.scrollBy(0, 5000);
        TestServer.settle();
        assertEquals("2", server.last("category/product_list").field("page"));
        assertEquals(16, grid.getAdapter().getItemCount());
    }
}
