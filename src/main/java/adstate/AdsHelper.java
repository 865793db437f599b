package adstate;

import com.dorrinor.core.session.SessionManager;

/**
 * Whether ads are left out: true for a premium (subscribed) user. The five names are the ones the
 * screens ask it under.
 */
public final class AdsHelper {

    public static boolean isAdFree() {
        return SessionManager.getInstance().getSubscription();
    }

    public static boolean isEnabled() {
        return isAdFree();
    }

    public static boolean isPremium() {
        return isAdFree();
    }

    public static boolean isPremiumUser() {
        return isAdFree();
    }

    public static boolean shouldSkipAds() {
        return isAdFree();
    }
}
