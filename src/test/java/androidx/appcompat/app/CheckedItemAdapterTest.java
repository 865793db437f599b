/*
 * Checks that CheckedItemAdapter copies the booleans in AlertParams.mCheckedItems onto the
 * multi-choice list as it builds each row, so a row's checked state follows its index in that
 * array.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The multi-choice dialog adapter checks the list rows its parameters mark checked. */
@RunWith(RobolectricTestRunner.class)
public class CheckedItemAdapterTest {
    @Test
    public void rowsMarkedCheckedAreCheckedInTheList() {
        Context context = RuntimeEnvironment.getApplication();
        AlertController.AlertParams params = new AlertController.AlertParams();
        params.mCheckedItems = new boolean[]{false, true, false};
        AlertController.RecycleListView list = new AlertController.RecycleListView(context);
        // Multiple-choice mode is set first, because a ListView in no-choice mode ignores item
        // check changes and isItemChecked would report false for every row whatever the adapter
        // did.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        CheckedItemAdapter adapter = new CheckedItemAdapter(params, context, android.R.layout.simple_list_item_multiple_choice,
                new CharSequence[]{"Red", "Green", "Blue"}, list);
        FrameLayout parent = new FrameLayout(context);
        // The check state is asserted only after getView has run once for each of the three rows,
        // each time with no recycled view.
        for (int i = 0; i < 3; i++) {
            adapter.getView(i, null, parent);
        }
        assertFalse(list.isItemChecked(0));
        assertTrue(list.isItemChecked(1));
        assertFalse(list.isItemChecked(2));
    }
}
