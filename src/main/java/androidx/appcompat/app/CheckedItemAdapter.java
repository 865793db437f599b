/*
 * Builds each row of a dialog's list from an array of labels. As a row is built, it is marked
 * checked in the owning list view when the dialog params flag that position, so the initial checks
 * follow the params' boolean array.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController.AlertParams mAlertParams;
    public final AlertController.RecycleListView mListView;

    public CheckedItemAdapter(AlertController.AlertParams params, Context context, int resource, CharSequence[] items, AlertController.RecycleListView listView) {
        super(context, resource, 0x1020014, items);
        this.mAlertParams = params;
        this.mListView = listView;
    }

    @Override  // android.widget.ArrayAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = this.mAlertParams.mCheckedItems;
        // A null array means nothing is preselected; otherwise it is indexed by row position, so
        // it must be at least as long as the items. This only ever sets rows checked, so a false
        // flag leaves the list view's existing state unchanged.
        if(checkedItems != null && checkedItems[position]) {
            this.mListView.setItemChecked(position, true);
        }
        return view;
    }
}
