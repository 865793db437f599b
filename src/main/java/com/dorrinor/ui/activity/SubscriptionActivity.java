/*
 * Shows subscription plans and runs their purchase, acknowledgement and restore through a billing
 * client. On creation the activity builds the client and connects; a successful setup clears
 * dataList and queries prices for the four plan ids, and those results become PremiumModal rows
 * that refreshData reorders and binds to the RecyclerView. Tapping a plan stores its offer name in
 * SUBSCRIPTION_ID, and the upgrade button queries that product and launches the purchase flow.
 * Purchases reported by listeners or found on resume go through verifySubPurchase, and restore
 * builds a new client that replaces the shared billingClient field before reporting owned plans in
 * tv_status.
 */
package com.dorrinor.ui.activity;

import util.AdditionalUserInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.dorrinor.R;
import com.dorrinor.core.pojo.PremiumModal;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.PremiumAdapter;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.billing.BillingClient;
import app.billing.BillingSetupListener;
import app.billing.ProductList2;
import billing.PurchaseQueryParams;
import app.billing.TokenHolder;

import org.json.JSONObject;

public class SubscriptionActivity extends AppCompatActivity {

    /**
     * Plan product ids, used both as query ids in getSubscriptionPrice and as substrings matched
     * against offer names and purchase product lists.
     */
    String PRODUCT_6MONTH = "6month";
    String PRODUCT_YEARLY = "yearly";
    String PRODUCT_MONTHLY = "monthly";
    String PRODUCT_WEEKLY = "weekly";

    /**
     * Product id sent by the upgrade button; it stays weekly until updateSelectedPlan copies the
     * offer name of a tapped plan.
     */
    public String SUBSCRIPTION_ID = PRODUCT_WEEKLY;
    public TextView tv_status;
    /**
     * Filled by handlePriceDetails, cleared on each successful setup so a reconnect does not
     * duplicate rows, and reordered in place by refreshData, which also hands this same list to
     * the adapter and click listener.
     */
    public ArrayList<PremiumModal> dataList = new ArrayList<>();
    /**
     * Shared by every billing call; restorePurchases swaps in a new instance, so later upgrades,
     * resumes and acknowledgements use whichever client was set last.
     */
    private BillingClient billingClient;
    public RecyclerView rvPlanList;


    private void handlePriceDetails(BillingResult billingResult, List list) {
        // Rows are built only when OooO00o_4 is 0 and the list has entries; otherwise dataList and
        // the plan list stay as they were.
        if (billingResult.OooO00o_4 == 0 && list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                SkuDetails skuDetails = (SkuDetails) list.get(i);
                // With no second price the row gets blank price and discount fields, so only the
                // first price and the free-trial period are shown.
                if (skuDetails.OooO00o().isEmpty()) {
                    dataList.add(new PremiumModal(skuDetails.OooO0OO(), skuDetails.OooO0O0(), "", "", skuDetails.OooO0O0.optString("freeTrialPeriod")));
                } else {
                    // Percentage difference between the two prices, skipping the leading currency character
                    double parseDouble = Double.parseDouble(skuDetails.OooO0O0().substring(1));
                    // The int cast truncates, e.g. "$9.99" and "$4.99" give (9.99 - 4.99) / 9.99 *
                    // 100 = 50.05, so the discount is 50.
                    int discount = (int) (((parseDouble - Double.parseDouble(skuDetails.OooO00o().substring(1))) / parseDouble) * 100.00d);
                    dataList.add(new PremiumModal(skuDetails.OooO0OO(), skuDetails.OooO0O0(), skuDetails.OooO00o(), AdditionalUserInfo.concat("", discount, "%"), skuDetails.OooO0O0.optString("freeTrialPeriod")));

                }
            }
            // The result callback may arrive off the main thread, so binding the RecyclerView is
            // posted to the UI thread.
            runOnUiThread(() -> refreshData(dataList));
        }

    }

    private void handleCreatePurchases(BillingResult billingResult, List list) {
        // Each purchase delivered with OooO00o_4 of 0 is passed on for acknowledgement;
        // verifySubPurchase itself skips ones already acknowledged.
        if (billingResult.OooO00o_4 == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchaseHistoryRecord = (Purchase) it.next();
                verifySubPurchase(purchaseHistoryRecord);
            }
        }
    }

    private void handleVerifyPurchase(Purchase purchase, BillingResult billingResult) {
        if (billingResult.OooO00o_4 == 0) {
            // Runs once per product id in the purchase, so with several ids the status text ends
            // up naming the last one.
            for (String str : purchase.OooO00o()) {
                // Capitalises the first letter and lowercases the rest, e.g. "yearly" becomes
                // "Yearly".
                String Sub_name = str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
                SessionManager.getInstance().setSubscription(true);
                tv_status.setText("Purchase is successful " + Sub_name);
                try {
                    runOnUiThread(
                            () -> Toast.makeText(SubscriptionActivity.this, "Purchase Successfully.", Toast.LENGTH_SHORT)
                                    .show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void handleRestoreResult(BillingResult billingResult, List list) {
    }

    /**
     * Handles the owned-purchase query made in onResume, acknowledging purchases whose OooO0O0()
     * is 1 and that are not yet acknowledged, so a purchase finished while the screen was away is
     * still acknowledged on return.
     */
    private void handleResumePurchases(BillingResult billingResult, List list) {
        if (billingResult.OooO00o_4 == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (purchase.OooO0O0() == 1 && !purchase.OooO0OO.optBoolean("acknowledged", true)) {
                    verifySubPurchase(purchase);
                }
            }
        }
    }

    private void refreshData(ArrayList<PremiumModal> dataList) {
        // Show the plans in the order weekly, monthly, 6 months, yearly
        PremiumModal item_1 = null;
        PremiumModal item_2 = null;
        PremiumModal item_3 = null;
        PremiumModal item_4 = null;
        // Because the checks use contains in an else-if chain, a name matching several keys lands
        // in the first one tested, and a later row matching the same key replaces an earlier one.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getOfferName().contains(PRODUCT_WEEKLY)) {
                item_1 = dataList.get(i);
            } else if (dataList.get(i).getOfferName().contains(PRODUCT_MONTHLY)) {
                item_2 = dataList.get(i);
            } else if (dataList.get(i).getOfferName().contains(PRODUCT_6MONTH)) {
                item_3 = dataList.get(i);
            } else if (dataList.get(i).getOfferName().contains(PRODUCT_YEARLY)) {
                item_4 = dataList.get(i);
            }
        }

        dataList.set(0, item_1);
        dataList.set(1, item_2);
        dataList.set(2, item_3);
        dataList.set(3, item_4);


        rvPlanList.setLayoutManager(new GridLayoutManager(SubscriptionActivity.this, 1));
        // The click listener receives the same reordered list, so a tap at position i refers to
        // the row shown at position i.
        rvPlanList.setAdapter(
                new PremiumAdapter(SubscriptionActivity.this, dataList, new PremiumItemClickListener(SubscriptionActivity.this, dataList)));
    }

    private void updateSelectedPlan(ArrayList<PremiumModal> data, int i) {
        SUBSCRIPTION_ID = data.get(i).getOfferName();
    }

    /**
     * Queries only the one given product id as type "subs" and, when at least one product comes
     * back, launches the purchase flow for the first; any exception while building the query is
     * printed and nothing is launched.
     */
    public void GetSubPurchases(String subcription_ID) {
        try {
            ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
            QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
            builder.OooO00o = subcription_ID;
            builder.OooO0O0 = "subs";
            arrayList.add(builder.OooO00o());
            QueryProductDetailsParams.Builder builder2 = new QueryProductDetailsParams.Builder();
            builder2.OooO00o(arrayList);
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(builder2);
            this.billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                    (billingResult, list) -> {
                        if (list.size() >= 1) {
                            LaunchSubPurchase(list.get(0));
                            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = (ProductDetails.SubscriptionOfferDetails) list.get(0).OooO0oo.get(0);
                            String format = ((ProductDetails.PricingPhase) subscriptionOfferDetails.OooO0O0.OooO00o.get(0))
                                    .OooO00o;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds billing flow parameters for one product whose offer token is the OooO00o of the first
     * entry in OooO0oo; the zzm.zzc checks reject a missing product or token, and any exception is
     * caught and printed, so no flow starts.
     */
    public void LaunchSubPurchase(ProductDetails productDetails) {
        try {
            ArrayList arrayList = new ArrayList();
            BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
            builder.OooO00o = productDetails;
            if (productDetails.OooO00o() != null) {
                Objects.requireNonNull(productDetails.OooO00o());
                builder.OooO0O0 = productDetails.OooO00o().OooO00o;
            }
            builder.OooO0O0 = ((ProductDetails.SubscriptionOfferDetails) productDetails.OooO0oo.get(0)).OooO00o;
            zzm.zzc(builder.OooO00o, "ProductDetails is required for constructing ProductDetailsParams.");
            zzm.zzc(builder.OooO0O0, "offerToken is required for constructing ProductDetailsParams.");
            arrayList.add(new BillingFlowParams.ProductDetailsParams(builder));
            BillingFlowParams.Builder builder2 = new BillingFlowParams.Builder();
            builder2.OooO00o = new ArrayList<>(arrayList);
            this.billingClient.launchBillingFlow(this, builder2.OooO00o());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void establishConnection() {
        try {
            // Reconnecting from onBillingServiceDisconnected means every dropped connection
            // triggers a new attempt, and each successful setup reloads the prices.
            this.billingClient.startConnection(new BillingSetupListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.OooO00o_4 == 0) {
                        dataList.clear();
                        getSubscriptionPrice();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    establishConnection();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for details of all four plan ids at once; WrappedBillingListener receives the result
     * for this activity.
     */
    public void getSubscriptionPrice() {
        try {
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(PRODUCT_YEARLY);
            arrayList.add(PRODUCT_6MONTH);
            arrayList.add(PRODUCT_MONTHLY);
            arrayList.add(PRODUCT_WEEKLY);
            ArrayList arrayList2 = new ArrayList<>(arrayList);
            ProductList2 params = new ProductList2();
            params.productType = "subs";
            params.products = arrayList2;
            this.billingClient.querySkuDetailsAsync(params, new WrappedBillingListener(SubscriptionActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        tv_status = (TextView) findViewById(R.id.tv_status);
        rvPlanList = (RecyclerView) findViewById(R.id.rvPlanList);
        try {
            SubscriptionListener subscriptionListener = new SubscriptionListener(SubscriptionActivity.this);
            // The client must exist before establishConnection runs; if construction throws,
            // billingClient stays null and the later billing calls fail inside their own try
            // blocks.
            billingClient = new BillingClientImpl(SubscriptionActivity.this, subscriptionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        establishConnection();
        findViewById(R.id.imageViewUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                GetSubPurchases(SUBSCRIPTION_ID);
            }
        });

        findViewById(R.id.imageViewRestore).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                restorePurchases();
            }
        });
    }


    /**
     * Queries owned subscriptions on every resume and hands the result to a
     * SubscriptionFlowListener bound to this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            BillingClient billingClient2 = this.billingClient;

            SubscriptionFlowListener subscriptionFlowListener = new SubscriptionFlowListener(SubscriptionActivity
                    .this);
            PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
            builder.productType = "subs";

            billingClient2.queryPurchasesAsync(new PurchaseQueryParams(builder),
                    subscriptionFlowListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restorePurchases() {
        try {
            // The restore client uses FrameSetTypeAdapter.INSTANCE_2 as its purchase listener and
            // also replaces the activity's billingClient field.
            final BillingClient restoreClient = new BillingClientImpl(SubscriptionActivity.this, FrameSetTypeAdapter.INSTANCE_2);
            BillingClientImpl billingClientImpl = (BillingClientImpl) restoreClient;
            this.billingClient = billingClientImpl;
            BillingSetupListener setupListener =
                    new BillingSetupListener() {
                        @Override // app.billing.BillingSetupListener
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.OooO00o_4 == 0) {
                                BillingClient billingClient2 = restoreClient;

                                PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
                                builder.productType = "subs";

                                // Queries through the restore client captured here rather than the
                                // field, so a later swap of the field does not affect this query.
                                billingClient2.queryPurchasesAsync(new PurchaseQueryParams(builder),
                                        (purchasesResult, purchases) -> handleSubscriptionPurchases(purchasesResult, purchases));
                            }
                        }


                        @Override // app.billing.BillingSetupListener
                        public void onBillingServiceDisconnected() {
                        }

                        // Any purchase whose OooO0O0() is 1 marks the session subscribed; the
                        // status text names the first key found in the order 6month, yearly,
                        // monthly, weekly, and each later purchase can overwrite it.
                        private void handleSubscriptionPurchases(BillingResult billingResult, List list) {
                            if (billingResult.OooO00o_4 == 0) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (((Purchase) list.get(i)).OooO0O0() == 1) {
                                            SessionManager.getInstance().setSubscription(true);
                                        }

                                        if (((ArrayList) ((Purchase) list.get(i)).OooO00o()).contains(PRODUCT_6MONTH)) {
                                            if (((Purchase) list.get(i)).OooO0O0() == 1) {
                                                String plan_name = PRODUCT_6MONTH.substring(0, 1).toUpperCase() + PRODUCT_6MONTH.substring(1).toLowerCase();
                                                tv_status.setText(plan_name + " plan is activated");
                                            }

                                        } else if (((ArrayList) ((Purchase) list.get(i)).OooO00o()).contains(PRODUCT_YEARLY)) {
                                            if (((Purchase) list.get(i)).OooO0O0() == 1) {
                                                String plan_name = PRODUCT_YEARLY.substring(0, 1).toUpperCase() + PRODUCT_YEARLY.substring(1).toLowerCase();
                                                tv_status.setText(plan_name + " plan is activated");
                                            }

                                        } else if (((ArrayList) ((Purchase) list.get(i)).OooO00o()).contains(PRODUCT_MONTHLY)) {
                                            if (((Purchase) list.get(i)).OooO0O0() == 1) {
                                                String plan_name = PRODUCT_MONTHLY.substring(0, 1).toUpperCase() + PRODUCT_MONTHLY.substring(1).toLowerCase();
                                                tv_status.setText(plan_name + " plan is activated");
                                            }

                                        } else if (((ArrayList) ((Purchase) list.get(i)).OooO00o()).contains(PRODUCT_WEEKLY)) {
                                            if (((Purchase) list.get(i)).OooO0O0() == 1) {
                                                String plan_name = PRODUCT_WEEKLY.substring(0, 1).toUpperCase() + PRODUCT_WEEKLY.substring(1).toLowerCase();
                                                tv_status.setText(plan_name + " plan is activated");
                                            }

                                        }
                                    }

                                } else {
                                    // An empty list with a zero OooO00o_4 reports no active plan;
                                    // a nonzero OooO00o_4 leaves the text unchanged.
                                    tv_status.setText("No plan activated");

                                }
                            }
                        }
                    };
            billingClientImpl.startConnection(setupListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verifySubPurchase(Purchase purchase) {
        try {
            // Acknowledgement is requested only when the purchase JSON says "acknowledged" is
            // false; a missing key counts as acknowledged and the purchase is skipped.
            if (!purchase.OooO0OO.optBoolean("acknowledged", true)) {
                BillingClient billingClient = this.billingClient;
                JSONObject jSONObject = purchase.OooO0OO;
                // Reads the token from "token", falling back to "purchaseToken";
                // PurchaseTaskCallback receives the acknowledgement result together with this
                // purchase.
                String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                if (optString != null) {
                    PurchaseTaskCallback purchaseTaskCallback = new PurchaseTaskCallback(this, purchase);
                    TokenHolder tokenHolder = new TokenHolder();
                    tokenHolder.token = optString;
                    billingClient.acknowledgePurchase(tokenHolder, purchaseTaskCallback);
                    return;
                }
                // The exception is caught by the surrounding try and only printed.
                throw new IllegalArgumentException("Purchase token must be set");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry points take the activity explicitly so listener objects holding it can route
     * billing results into its private handlers.
     */
    public static void onPriceDetailsResult(SubscriptionActivity subscriptionActivity, BillingResult billingResult, List list) {
        subscriptionActivity.handlePriceDetails(billingResult, list);
    }

    public static void onCreatePurchasesResult(SubscriptionActivity subscriptionActivity, BillingResult billingResult, List list) {
        subscriptionActivity.handleCreatePurchases(billingResult, list);
    }

    public static void onVerifyPurchaseResult(SubscriptionActivity subscriptionActivity, Purchase purchase, BillingResult billingResult) {
        subscriptionActivity.handleVerifyPurchase(purchase, billingResult);
    }

    public static void onRestorePurchasesResult(BillingResult billingResult, List list) {
        handleRestoreResult(billingResult, list);
    }

    public static void onResumePurchasesResult(SubscriptionActivity subscriptionActivity, BillingResult billingResult, List list) {
        subscriptionActivity.handleResumePurchases(billingResult, list);
    }

    /**
     * Called from a plan tap with the shared list and the tapped position, which sets the product
     * used by the next upgrade click.
     */
    public static void onPlanSelected(SubscriptionActivity subscriptionActivity, ArrayList<PremiumModal> arrayList, int i) {
        subscriptionActivity.updateSelectedPlan(arrayList, i);
    }
}
