/*
 * Robolectric tests that drive the home screen (DorriNorActivity) against a BackendServer whose
 * JSON data a test may edit before the screen is built. Each test gets its server from
 * BrowseScreens.fresh(), optionally signs in, and only then calls BrowseScreens.home(), so any
 * data edits must come before that call. Tests then click views and check three things: what
 * opened (opened, started, startedFragment), the fields of the last request to an endpoint, and
 * static state in SessionManager and Constants. TestServer.settle() follows actions that start
 * loading, so responses arrive before the assertions run.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

import static com.dorrinor.ui.fragment.BrowseScreens.fragmentOf;
import static com.dorrinor.ui.fragment.BrowseScreens.opened;
import static com.dorrinor.ui.fragment.BrowseScreens.started;
import static com.dorrinor.ui.fragment.BrowseScreens.shows;
import static com.dorrinor.ui.fragment.BrowseScreens.startedFragment;
import static com.dorrinor.ui.fragment.BrowseScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The fake backend for the current test: data() is the JSON it serves, and last(endpoint)
     * gives the latest request received for that endpoint.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BrowseScreens.fresh();
    }

    /**
     * Scrolls so the viewport's bottom meets the content's bottom: y = content height minus
     * viewport height, for example 3000 px of content in a 1200 px view scrolls to 1800.
     */
    private static void scrollToEnd(DorriNorActivity home) {
        NestedScrollView scroll = home.findViewById(R.id.scrollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Lets the load-more request fired by reaching the end come back before the caller
        // asserts.
        TestServer.settle();
    }

    @Test
    public void feedShowsFestivalsThenDailyImagesThenLeaderQuotesAsItScrolls() {
        // Signed out, the first load shows the festivals row and the early category rows; "Thought
        // of the Day" only appears after a further load.
        DorriNorActivity home = BrowseScreens.home();
        View festivals = home.findViewById(R.id.txtFestival);
        assertEquals(View.VISIBLE, festivals.getVisibility());
        assertTrue(shows(home.findViewById(R.id.rvFestival), "Makar Sankranti"));
        View rows = home.findViewById(R.id.rvCategoryMain);
        assertTrue(shows(rows, "Good Morning"));
        assertFalse(shows(rows, "Thought of the Day"));

        // The first scroll to the end asks list_category for page 2, which brings "Thought of the
        // Day". The next scroll requests categoryId 5, whose row holds the "Mahatma Gandhi"
        // posters.
        scrollToEnd(home);
        assertEquals("2", server.last("category/list_category").field("page"));
        assertTrue(shows(rows, "Thought of the Day"));
        scrollToEnd(home);
        assertEquals("5", server.last("category/list_category").field("categoryId"));
        assertTrue(shows(rows, "Mahatma Gandhi"));
    }

    @Test
    public void resumeMakesTheFirstBusinessActiveAndShowsItsPosts() {
        // A deep copy of the first business, changed to id 2 and sub category 16, gives the user
        // two businesses, so BUSINESS_COUNT becomes 2 and the picker has a second row.
        JsonObject second = server.data().getAsJsonArray("businesses").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "2");
        second.addProperty("company_name", "Patel Fashion");
        second.addProperty("sub_category_id", "16");
        server.data().getAsJsonArray("businesses").add(second);
        BrowseScreens.signIn();
        DorriNorActivity home = BrowseScreens.home();
        // On resume the first business becomes active: the header shows its name, and the session
        // holds its company id 1 and sub category 15, which picks the "Restaurant" posts row.
        assertEquals(Integer.valueOf(2), Constants.BUSINESS_COUNT);
        assertEquals("Patel Sweets", ((TextView) home.findViewById(R.id.textBusinessName)).getText().toString());
        assertEquals("1", SessionManager.getInstance().getCompanyId());
        assertEquals("15", SessionManager.getInstance().getSubCategoryId());
        // The business posts row: the "Restaurant" business category.
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtBusiness).getVisibility());
        assertEquals("Restaurant", ((TextView) home.findViewById(R.id.txtBusinessName)).getText().toString());

        // The business row's more link opens a grid of 4 posts.
        home.findViewById(R.id.txtMoreBusiness).performClick();
        BaseFragmentActivity products = opened(home);
        RecyclerView grid = products.findViewById(R.id.rvProduct);
        assertEquals(4, grid.getAdapter().getItemCount());
        RecyclerView posts = home.findViewById(R.id.rvBusiness);
        // Tapping the second poster (index 1) opens EditPhotoFragment with ss_id 1, the tapped
        // position.
        posts.getChildAt(1).performClick();
        Intent editor = started(home);
        assertTrue(fragmentOf(editor) instanceof EditPhotoFragment);
        assertEquals(1, editor.getBundleExtra("bundle").getInt("ss_id"));

        // The header opens the business picker: picking one makes it the active business.
        home.findViewById(R.id.layoutYourBusiness).performClick();
        // The picker is the latest dialog. Choosing "Patel Fashion" dismisses it, switches the
        // session company id to 2, and swaps the posts row to that business's "Clothing Store"
        // category.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapRow(sheet.findViewById(R.id.rvChooseBusiness), "Patel Fashion");
        assertFalse(sheet.isShowing());
        assertEquals("Patel Fashion", ((TextView) home.findViewById(R.id.textBusinessName)).getText().toString());
        assertEquals("2", SessionManager.getInstance().getCompanyId());
        assertEquals("Clothing Store", ((TextView) home.findViewById(R.id.txtBusinessName)).getText().toString());
        // Its add button leads to the form.
        home.findViewById(R.id.layoutYourBusiness).performClick();
        // The picker is opened again because choosing a business closed the first one. Its add
        // button starts AddBusinessFragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAddBussiness).performClick();
        assertTrue(startedFragment(home) instanceof AddBusinessFragment);
    }

    @Test
    public void festivalTapWhileSignedOutOpensSignUp() {
        // No signIn call, so a festival tap leads to RegisterProfileFragment rather than to its
        // posts.
        DorriNorActivity home = BrowseScreens.home();
        tapRow(home.findViewById(R.id.rvFestival), "Makar Sankranti");
        assertTrue(startedFragment(home) instanceof RegisterProfileFragment);
    }

    @Test
    public void inactiveFestivalShowsItsMessage() {
        // The first sub category of the third category is "Makar Sankranti". Marking it Inactive
        // makes a tap show the err_no_festival toast, while the still-active "Republic Day" opens
        // ProductFragment.
        JsonObject festival = server.data().getAsJsonArray("categories").get(2).getAsJsonObject()
                .getAsJsonArray("sub_category").get(0).getAsJsonObject();
        festival.addProperty("status", "Inactive");
        BrowseScreens.signIn();
        DorriNorActivity home = BrowseScreens.home();
        tapRow(home.findViewById(R.id.rvFestival), "Makar Sankranti");
        assertEquals(home.getString(R.string.err_no_festival), ShadowToast.getTextOfLatestToast());
        tapRow(home.findViewById(R.id.rvFestival), "Republic Day");
        Fragment products = startedFragment(home);
        assertTrue(products instanceof ProductFragment);

        // findViewById returns the first txtMore in the view tree. Its screen lists sub
        // categories, "Diwali" among them.
        home.findViewById(R.id.txtMore).performClick();
        BaseFragmentActivity all = opened(home);
        assertTrue(shows(all.findViewById(R.id.rvSubCategory), "Diwali"));
    }

    @Test
    public void rowMoreOpensItsPostsAndAPosterOpensTheEditor() {
        BrowseScreens.signIn();
        DorriNorActivity home = BrowseScreens.home();
        // Walks up from the "Good Night" label to the ancestor holding rvDataProduct, so the more
        // link and posters used below belong to that row, not the first row. The loop assumes such
        // an ancestor exists.
        View row = BrowseScreens.texts(home.findViewById(R.id.rvCategoryMain), "Good Night").get(0);
        while (row.findViewById(R.id.rvDataProduct) == null) row = (View) row.getParent();
        row.findViewById(R.id.txtMore).performClick();
        BaseFragmentActivity products = opened(home);
        assertEquals(4, ((RecyclerView) products.findViewById(R.id.rvProduct)).getAdapter().getItemCount());
        // The row's more link loads its 4 posts, asking product_list for sub_category_id 2.
        assertEquals("2", server.last("category/product_list").field("sub_category_id"));

        ((RecyclerView) row.findViewById(R.id.rvDataProduct)).getChildAt(2).performClick();
        Intent editor = started(home);
        assertTrue(fragmentOf(editor) instanceof EditPhotoFragment);
        Bundle args = editor.getBundleExtra("bundle");
        @SuppressWarnings("unchecked")
        ArrayList<ProductList> posters = (ArrayList<ProductList>) args.getSerializable("attachment");
        assertEquals("107", posters.get(args.getInt("ss_id")).getId());
    }

    @Test
    public void shortcutsOpenAddTextECardInfoAndSearch() {
        // Both text shortcuts open AddTextFragment and differ only in the static
        // Constants.IS_ONLY_TEXT flag. The flag is true for text alone and false for text on an
        // image, so it is checked right after each click.
        DorriNorActivity home = BrowseScreens.home();
        home.findViewById(R.id.layoutAddText).performClick();
        assertTrue(startedFragment(home) instanceof AddTextFragment);
        assertTrue(Constants.IS_ONLY_TEXT);
        home.findViewById(R.id.layoutAddTextImage).performClick();
        assertTrue(startedFragment(home) instanceof AddTextFragment);
        assertFalse(Constants.IS_ONLY_TEXT);

        // The e-card screen lays out 2 designs, and tapping the first starts
        // DemoDigitalCardFragment from that screen, not from home.
        home.findViewById(R.id.ivEcard).performClick();
        BaseFragmentActivity cards = opened(home);
        RecyclerView designs = cards.findViewById(R.id.recycleDigitalCardImage);
        assertEquals(2, designs.getChildCount());
        designs.getChildAt(0).performClick();
        assertTrue(startedFragment(cards) instanceof DemoDigitalCardFragment);

        // The info icon opens an intro pager with 4 slides, and the search icon opens
        // SearchFragment.
        home.findViewById(R.id.ivInfo).performClick();
        BaseFragmentActivity intro = opened(home);
        ViewPager slides = intro.findViewById(R.id.pagerIntroSlider);
        assertEquals(4, slides.getAdapter().getCount());

        home.findViewById(R.id.imageViewSearch).performClick();
        assertTrue(startedFragment(home) instanceof SearchFragment);
    }
}
