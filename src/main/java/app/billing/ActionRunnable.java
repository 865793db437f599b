/*
 * Packs one of three deferred actions into one Runnable, chosen by the mode set at construction.
 * Modes 0 and 1 log a billing event and then hand a fixed result from OooOO0_2 to a
 * product-details or a purchases listener. Mode 2 starts a token refresh for the current user of a
 * named Firebase app. The untyped fields t1 and t2 carry the arguments, and run() casts them back
 * by mode, so each constructor must pair its mode with the matching argument types.
 */
package app.billing;

import auth.BackgroundStateHandler;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.OooOO0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import auth.credential.StatusAwareCallback;
import auth.credential.AuthUser;

import app.FirebaseApp;

import java.util.ArrayList;

import listener.RefreshFailureListener;

import logging.EventLogger;

public final class ActionRunnable implements Runnable {
        public final int mode;
        public final Object t1;
        public final Object t2;

        /**
         * Accepts any int, but run() sends every value other than 0 and 1 to the Firebase branch,
         * which would cast the billing client to String, so callers must pass 0 or 1.
         */
        public ActionRunnable(BillingClientImpl a1, Object a2, int mode) {
            // mode 0 expects a ProductDetailsResponseListener, mode 1 a PurchasesResponseListener
            this.mode = mode;
            this.t1 = a1;
            this.t2 = a2;
        }

        public ActionRunnable(BackgroundStateHandler backgroundStateHandler, String updatedAppName) {
            // mode 2: t1 holds the Firebase app name
            this.mode = 2;
            this.t2 = backgroundStateHandler;
            // Rejects a null or empty app name here, so the app lookup in run() always gets a
            // name.
            this.t1 = Preconditions.checkNotEmpty(updatedAppName);
        }

        @Override
        public final void run() {
            switch (mode) {
                case 0:
                    {
                    final BillingClientImpl billingClient = (BillingClientImpl) this.t1;
                    final ProductDetailsResponseListener listener = (ProductDetailsResponseListener) this.t2;
                    billingClient.OooO0o.logBillingEvent(EventLogger.buildEvent(24, 7, OooOO0_2.OooOOO0));
                    // The listener gets the same result that was logged, paired with a fresh empty
                    // list rather than null.
                    listener.onProductDetailsResponse(OooOO0_2.OooOOO0, new ArrayList<>());
                    }
                    return;
                case 1:
                    {
                    final BillingClientImpl billingClient = (BillingClientImpl) this.t1;
                    final PurchasesResponseListener listener = (PurchasesResponseListener) this.t2;
                    billingClient.OooO0o.logBillingEvent(EventLogger.buildEvent(24, 9, OooOO0_2.OooOOO0));
                    listener.onQueryPurchasesResponse(OooOO0_2.OooOOO0, zzu.zzk());
                    }
                    return;
                default:
                    {
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) this.t1));
                    AuthUser authUser = firebaseAuth.OooO0o;
                    // With no current user, nothing is refreshed and no failure listener is
                    // attached.
                    if (authUser != null) {
                        zzzy tokenResponse = authUser.getTokenResponse();
                        tokenResponse.zzj();

                        Task refreshTask = firebaseAuth.OooO0o0.zzi(firebaseAuth.OooO00o, authUser, tokenResponse.zzf(), new StatusAwareCallback(firebaseAuth, 1));
                        BackgroundStateHandler.logger.v("Token refreshing started");

                        // Only failure gets a listener here, and that listener is given this
                        // runnable.
                        refreshTask.addOnFailureListener(new RefreshFailureListener(this));
                    }
                    break;
                    }
            }

        }
    }
