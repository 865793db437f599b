// Stand-in for Material's com.google.android.material.bottomnavigation.BottomNavigationView: a bar that
// inflates its menu (XML attribute app:menu) into one item view per menu item (each item view carries the
// menu item's id, as in the library), checks the first item, and on a tap or setSelectedItemId reports the
// item to its OnNavigationItemSelectedListener; the item becomes the checked one only if the listener
// returns true. Icons are tinted by the item-icon tint list (checked / unchecked) unless it is set to null.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private static final ColorStateList DEFAULT_TINT = new ColorStateList(
            new int[][]{{android.R.attr.state_checked}, {}},
            new int[]{0xFF1565C0, 0xFF757575});

    private final Menu menu;
    private final LinearLayout itemContainer;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList iconTint = DEFAULT_TINT;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menu = new PopupMenu(context, this).getMenu();
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) inflateMenu(menuRes);
    }

    private void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setCheckable(true).setChecked(i == 0);
        }
        buildItemViews();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        this.iconTint = tint;
        updateItemViews();
    }

    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) return menu.getItem(i).getItemId();
        }
        return View.NO_ID;
    }

    /** Selects the item with this id as a tap on it would (the listener is asked first). */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    private void select(MenuItem item) {
        if (item.isChecked()) return; // reselection: nothing to report
        if (listener != null && !listener.onNavigationItemSelected(item)) return;
        for (int i = 0; i < menu.size(); i++) menu.getItem(i).setChecked(menu.getItem(i) == item);
        updateItemViews();
    }

    private void buildItemViews() {
        itemContainer.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(0, pad, 0, pad);
            itemView.setId(item.getItemId());
            itemView.setClickable(true);
            itemView.setContentDescription(item.getTitle());
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            itemView.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setGravity(Gravity.CENTER);
            itemView.addView(label);
            itemView.setOnClickListener(v -> select(item));
            itemContainer.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateItemViews();
    }

    private void updateItemViews() {
        for (int i = 0; i < itemContainer.getChildCount() && i < menu.size(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            itemView.setSelected(checked);
            ImageView icon = (ImageView) itemView.getChildAt(0);
            TextView label = (TextView) itemView.getChildAt(1);
            int[] state = checked ? new int[]{android.R.attr.state_checked} : new int[0];
            if (iconTint == null) {
                icon.setImageTintList(null);
                label.setTextColor(checked ? Color.BLACK : Color.DKGRAY);
            } else {
                int color = iconTint.getColorForState(state, iconTint.getDefaultColor());
                icon.setImageTintList(ColorStateList.valueOf(color));
                label.setTextColor(color);
            }
        }
    }
}
