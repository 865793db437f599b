/*
 * Checks the user model classes: the argument checks in their constructors, the keys each one
 * writes to JSON, and that fields survive a Parcel round trip through each CREATOR using
 * CredentialsTest.roundTrip. The static helpers token, own, linked and user build the fixtures
 * that BackgroundMonitorTest and PhoneVerificationTest also use, so changing their values changes
 * those tests too.
 */
package auth;

import static auth.credential.CredentialsTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzzr;
import com.google.android.gms.internal.firebase_auth_api.zzzy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import app.FirebaseApp;
import auth.credential.ActionCodeSettings;
import auth.credential.PhoneMultiFactorInfo;
import auth.credential.UserProfileChangeRequest;

/** Users and results: the checks of the user records, their JSON, and Parcel round trips. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * Builds a token response whose payload has subject uid-1 and the given firebase claims; tests
     * use this to pick sign_in_provider or tenant. The payload sits between two fixed segments in
     * unpadded URL-safe Base64. The refresh token is refresh-1, which later tests read back
     * through zzf.
     */
    static zzzy token(String firebaseClaims) {
        String payload = "{\"sub\":\"uid-1\",\"firebase\":" + firebaseClaims + "}";
        String jwt = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        return new zzzy("refresh-1", jwt, 3600L, "Bearer", System.currentTimeMillis());
    }

    /**
     * The own-account entry has uid uid-1 and carries email, display name, photo, a verified-email
     * flag and a phone number. Its provider id reads back as firebase in JSON.
     */
    static UserInfo own() {
        return new UserInfo(new zzzr("uid-1", "a@b.c", "Ann", Uri.parse("https://x/p.png"), true, "+15550001"));
    }

    /**
     * A linked entry for google.com carrying the given raw profile JSON, which may be null.
     */
    static UserInfo linked(String raw) {
        return new UserInfo(new zzaae("g-1", "google.com", "Ann G", null, "a@gmail.com", null, raw));
    }

    /**
     * Wraps the entries in a user of the default app. An empty array fails with
     * IndexOutOfBoundsException.
     */
    static FirebaseUser user(UserInfo... entries) {
        return new FirebaseUser(new FirebaseApp(RuntimeEnvironment.getApplication(), "[DEFAULT]"), Arrays.asList(entries));
    }

    @Test
    public void phoneFactorNeedsUidAndPhoneAndWritesJson() throws Exception {
        // An empty uid and a null phone number are each rejected.
        assertThrows(IllegalArgumentException.class, () -> new PhoneMultiFactorInfo("", null, 0L, "+15550001"));
        assertThrows(IllegalArgumentException.class, () -> new PhoneMultiFactorInfo("f-1", null, 0L, null));
        JSONObject json = new PhoneMultiFactorInfo("f-1", null, 42L, "+15550001").toJson();
        assertEquals("phone", json.getString("factorIdKey"));
        assertEquals("f-1", json.getString("uid"));
        assertEquals(42L, json.getLong("enrollmentTimestamp"));
        assertEquals("+15550001", json.getString("phoneNumber"));
        // A null display name is left out of the JSON entirely, not written as null.
        assertFalse(json.has("displayName"));
        PhoneMultiFactorInfo read = roundTrip(new PhoneMultiFactorInfo("f-1", "work", 42L, "+15550001"), PhoneMultiFactorInfo.CREATOR);
        assertEquals("work", read.displayName);
    }

    @Test
    public void userInfoChecksItsIdsWritesJsonAndKeepsPhoneAndPhotoApartInAParcel() throws Exception {
        // An empty uid in an own entry and an empty provider id in a linked entry are rejected.
        assertThrows(IllegalArgumentException.class, () -> new UserInfo(new zzzr("", null, null, null, false, null)));
        assertThrows(IllegalArgumentException.class, () -> new UserInfo(new zzaae("g-1", "", null, null, null, null, null)));

        UserInfo own = own();
        JSONObject json = new JSONObject(own.toJson());
        assertEquals("uid-1", json.getString("userId"));
        assertEquals("firebase", json.getString("providerId"));
        assertEquals("https://x/p.png", json.getString("photoUrl"));
        assertTrue(json.getBoolean("isEmailVerified"));
        // rawUserInfo is absent from the JSON when the entry carries none.
        assertFalse(json.has("rawUserInfo"));

        UserInfo read = roundTrip(own, UserInfo.CREATOR);
        // Phone number and photo URL each read back as their own value, so the Parcel keeps them
        // apart.
        assertEquals("+15550001", read.phoneNumber);
        assertEquals("https://x/p.png", read.photoUrl);
        assertEquals("Ann", read.displayName);
        assertEquals("a@b.c", read.email);
        assertTrue(read.emailVerified);
        // A linked entry's raw JSON string is carried through the Parcel unchanged.
        assertEquals("{\"id\":7}", roundTrip(linked("{\"id\":7}"), UserInfo.CREATOR).rawUserInfo);
    }

    @Test
    public void firebaseUserNeedsProvidersTracksAnonymityAndTokenAndSurvivesAParcel() {
        // A null app is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> new FirebaseUser(null, Collections.singletonList(own())));
        assertThrows(IndexOutOfBoundsException.class, () -> user());

        FirebaseUser single = user(own());
        // A user with only the own entry and no token response counts as anonymous.
        assertTrue(single.isAnonymous());
        FirebaseUser custom = user(own());
        custom.setTokenResponse(token("{\"sign_in_provider\":\"custom\",\"tenant\":\"t-1\"}"));
        // A token whose sign_in_provider is custom makes the user non-anonymous.
        assertFalse(custom.isAnonymous());
        assertEquals("t-1", custom.getEmail());
        // setTokenResponse rejects null.
        assertThrows(NullPointerException.class, () -> custom.setTokenResponse(null));

        // With a linked entry present the user is not anonymous. providers lists google.com but
        // not firebase, and getProviderId stays firebase.
        FirebaseUser two = user(linked(null), own());
        assertEquals("firebase", two.getProviderId());
        assertEquals(Collections.singletonList("google.com"), two.providers);
        assertFalse(two.isAnonymous());
        zzzy token = token("{\"sign_in_provider\":\"phone\"}");
        two.setTokenResponse(token);
        assertSame(token, two.getTokenResponse());
        // Metadata is built from 20 then 10, and creationTimestamp reads back as 10 after the
        // round trip, so the second argument is the creation time.
        two.metadata = new UserMetadata(20L, 10L);
        two.setMfaInfo(Collections.singletonList(new PhoneMultiFactorInfo("f-1", null, 1L, "+15550001")));

        // The Parcel carries the app name, both entries, the providers, the anonymous flag as a
        // Boolean, the token response, the metadata and the enrolled factors.
        FirebaseUser read = roundTrip(two, FirebaseUser.CREATOR);
        assertEquals("[DEFAULT]", read.firebaseAppName);
        assertEquals(2, read.getProviderData().size());
        assertEquals("uid-1", read.defaultUserInfo.uid);
        assertEquals(Collections.singletonList("google.com"), read.providers);
        assertEquals(Boolean.FALSE, read.anonymous);
        assertEquals("refresh-1", read.getTokenResponse().zzf());
        assertEquals(10L, read.metadata.creationTimestamp);
        assertEquals(1, read.getMetadata().getEnrolledFactors().size());
    }

    @Test
    public void authResultTakesTheLastRawProfileAndSurvivesAParcel() {
        // Of the two raw profiles, AuthResult takes its additional info from the last entry, so
        // the profile name is last.
        FirebaseUser firebaseUser = user(linked("{\"name\":\"first\"}"), own(), linked("{\"name\":\"last\"}"));
        firebaseUser.newUser = true;
        AuthResult result = new AuthResult(firebaseUser);
        assertEquals("last", result.additionalUserInfo.profile.get("name"));
        assertTrue(result.additionalUserInfo.isNewUser);
        // With no linked entry, additionalUserInfo has a null provider id.
        assertNull(new AuthResult(user(own())).additionalUserInfo.providerId);
        assertThrows(NullPointerException.class, () -> new AuthResult((FirebaseUser) null));

        AuthResult read = roundTrip(result, AuthResult.CREATOR);
        // After the round trip the last linked entry's provider id and raw JSON remain, all three
        // entries survive, and no OAuth credential is present.
        assertEquals("google.com", read.additionalUserInfo.providerId);
        assertEquals("{\"name\":\"last\"}", read.additionalUserInfo.rawUserInfo);
        assertEquals(3, read.user.userInfos.size());
        assertNull(read.oAuthCredential);
    }

    @Test
    public void settingsAndProfileChangesSurviveAParcel() {
        // Of the ten constructor arguments, only url, android package, install flag, request type
        // 4 and dynamic link domain are read back.
        ActionCodeSettings settings = roundTrip(new ActionCodeSettings("https://x/finish", "ios.b", "123", "com.a", true, "12",
                true, "en", 4, "x.page.link"), ActionCodeSettings.CREATOR);
        assertEquals("https://x/finish", settings.url);
        assertEquals("com.a", settings.androidPackageName);
        assertTrue(settings.androidInstallApp);
        assertEquals(4, settings.requestType);
        assertEquals("x.page.link", settings.dynamicLinkDomain);

        // removePhotoUri reads back true from the fourth argument, and the photo string comes back
        // as a Uri.
        UserProfileChangeRequest change = roundTrip(new UserProfileChangeRequest("Ann", "https://x/new.png", false, true),
                UserProfileChangeRequest.CREATOR);
        assertEquals("Ann", change.displayName);
        assertEquals(Uri.parse("https://x/new.png"), change.photoUri);
        assertTrue(change.removePhotoUri);
    }
}
