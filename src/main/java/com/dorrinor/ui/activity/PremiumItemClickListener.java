/*
 * Holds two objects whose meaning depends on the interface used. A closed ad shows a subcategory
 * on a MainCategoryAdapter target for the argument. An item click passes the clicked index and the
 * ArrayList argument to SubscriptionActivity.onPlanSelected.
 */
package com.dorrinor.ui.activity;

import com.dorrinor.ui.adapter.MainCategoryAdapter;
import com.dorrinor.ui.adapter.PremiumAdapter;

import java.util.ArrayList;

import ads.AdManager;

public final class PremiumItemClickListener implements PremiumAdapter.OnItemClickListener, AdManager.AdCallback {
    /**
     * Each callback casts these to its own types, so an instance fits only the use its two objects
     * match.
     */
    public final Object target;
    public final Object argument;

    public PremiumItemClickListener(Object o, Object o1) {
        target = o;
        argument = o1;
    }

    @Override
    public final void onAdClosed() {
        MainCategoryAdapter.showSubCategory((MainCategoryAdapter) target, argument);
    }

    @Override // com.dorrinor.ui.adapter.PremiumAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        SubscriptionActivity.onPlanSelected((SubscriptionActivity) target, (ArrayList) argument, i);
    }
}
