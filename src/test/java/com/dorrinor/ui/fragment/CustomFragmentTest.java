package com.dorrinor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.DorriNorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static com.dorrinor.ui.fragment.BrowseScreens.startedFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    private static DorriNorActivity customTab() {
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.nav_custom).performClick();
        TestServer.settle();
        return home;
    }

    @Test
    public void greetingsAreListedAndAddTextAsksASignedOutUserToSignUp() {
        DorriNorActivity home = customTab();
        View rows = home.findViewById(R.id.rvSubCategory);
        assertTrue(shows(rows, "Birthday"));
        assertEquals("2", server.last("category/list_category").field("categoryId"));
        home.findViewById(R.id.layoutAddText).performClick();
        assertTrue(startedFragment(home) instanceof RegisterProfileFragment);
    }

    @Test
    public void withABusinessAddTextOpensTheEditorAndMoreOpensTheGreetingPosts() {
        BrowseScreens.signIn();
        DorriNorActivity home = customTab();
        home.findViewById(R.id.layoutAddTextImage).performClick();
        assertTrue(startedFragment(home) instanceof AddTextFragment);
        assertFalse(Constants.IS_ONLY_TEXT);

        RecyclerView rows = home.findViewById(R.id.rvSubCategory);
        rows.getChildAt(0).findViewById(R.id.txtMore).performClick();
        assertTrue(startedFragment(home) instanceof ProductFragment);
        assertTrue(Constants.IS_GREETINGS);
    }

    @Test
    public void withoutABusinessAddTextOpensTheBusinessForm() {
        server.data().getAsJsonArray("businesses").remove(0);
        BrowseScreens.signIn();
        DorriNorActivity home = customTab();
        home.findViewById(R.id.layoutAddText).performClick();
        assertTrue(startedFragment(home) instanceof AddBusinessFragment);
    }
}
