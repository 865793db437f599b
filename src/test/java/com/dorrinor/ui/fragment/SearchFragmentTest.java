/*
 * Drives the search screen end to end under Robolectric. It opens search from the home activity's
 * search icon, submits queries through the SearchView against the test backend, and checks four
 * things: the request sent, the result grid, the empty-state layout and the editor a tapped poster
 * starts. Every submit is followed by TestServer.settle() before the request log or any view is
 * read.
 */
package com.dorrinor.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.BrowseScreens.fragmentOf;
import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static com.dorrinor.ui.fragment.BrowseScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test works against the server BrowseScreens.fresh()
        // returns and reads back what the screen sent through last().
        server = BrowseScreens.fresh();
    }

    @Test
    public void submitSearchesAndAPosterOpensTheEditorWhileNoMatchShowsTheMessage() {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.imageViewSearch).performClick();
        BaseFragmentActivity search = BrowseScreens.opened(home);
        SearchView box = search.findViewById(R.id.searchView);
        View empty = search.findViewById(R.id.layoutEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // A query of only spaces must send no search request at all, so last("search") is still
        // null afterwards.
        box.setQuery("   ", true);
        TestServer.settle();
        assertNull(server.last("search"));

        // Surrounding spaces are trimmed before sending: " holi " goes out as "holi" and is
        // expected to yield four results.
        box.setQuery(" holi ", true);
        TestServer.settle();
        assertEquals("holi", server.last("search").field("search"));
        RecyclerView grid = search.findViewById(R.id.rvSearch);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        // The fourth cell (index 3) is expected to open the photo editor with ss_id 3 in the
        // "bundle" extra.
        grid.getChildAt(3).performClick();
        Intent editor = started(search);
        assertTrue(fragmentOf(editor) instanceof EditPhotoFragment);
        assertEquals(3, editor.getBundleExtra("bundle").getInt("ss_id"));

        // A query with no matches must empty the grid and bring back the empty layout with the
        // no-results message.
        box.setQuery("zzz", true);
        TestServer.settle();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(shows(empty, search.getString(R.string.err_no_search)));
    }
}
