/*
 * Covers the credential classes: each constructor's argument checks, copy() producing a separate
 * object with the right provider id, and a Parcel round trip through each CREATOR. roundTrip is
 * public and static so that UsersTest reuses it for the user classes.
 */
package auth.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzaay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Credentials: the constructors' checks, copy(), and a Parcel round trip through each CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    /**
     * Writes the value into a fresh Parcel, rewinds it and reads it back with the given creator.
     * Writing leaves the position at the end, so without the rewind the read would start past the
     * data. The Parcel is recycled in finally even when reading throws. The creator must belong to
     * the value's own class, or the read would take fields in the wrong order.
     */
    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void emailCredentialNeedsEmailAndPasswordOrLinkAndSurvivesAParcel() {
        // An empty email is rejected. So is an empty password when no link is given, with the
        // message checked below.
        assertThrows(IllegalArgumentException.class, () -> new EmailAuthCredential("", "pw", null, null, false));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new EmailAuthCredential("a@b.c", "", null, "state", true));
        assertEquals("Cannot create an EmailAuthCredential without a password or emailLink.", e.getMessage());

        // A null password with a sign-in link is the other accepted form, and the null password
        // reads back as null.
        EmailAuthCredential byLink = new EmailAuthCredential("a@b.c", null, "https://x/link", "state", true);
        EmailAuthCredential read = roundTrip(byLink, EmailAuthCredential.CREATOR);
        assertEquals("a@b.c", read.email);
        assertNull(read.password);
        assertEquals("https://x/link", read.signInLink);
        assertEquals("state", read.cachedState);
        assertTrue(read.forLinking);
        // copy returns a new object that keeps the link, and its provider is password even for a
        // link credential.
        EmailAuthCredential copy = (EmailAuthCredential) read.copy();
        assertNotSame(read, copy);
        assertEquals("password", copy.getProvider());
        assertEquals("https://x/link", copy.signInLink);
    }

    @Test
    public void singleTokenCredentialsRejectEmptyTokensAndSurviveAParcel() {
        // Empty or null tokens are rejected. For TwitterAuthCredential an empty secret alone is
        // enough to fail.
        assertThrows(IllegalArgumentException.class, () -> new FacebookAuthCredential(""));
        assertThrows(IllegalArgumentException.class, () -> new GithubAuthCredential(null));
        assertThrows(IllegalArgumentException.class, () -> new PlayGamesAuthCredential(""));
        assertThrows(IllegalArgumentException.class, () -> new TwitterAuthCredential("token", ""));

        // Each round trip reads back the token field. The copies below report each class's
        // provider id.
        assertEquals("fb", roundTrip(new FacebookAuthCredential("fb"), FacebookAuthCredential.CREATOR).accessToken);
        assertEquals("gh", roundTrip(new GithubAuthCredential("gh"), GithubAuthCredential.CREATOR).token);
        assertEquals("pg", roundTrip(new PlayGamesAuthCredential("pg"), PlayGamesAuthCredential.CREATOR).serverAuthCode);
        TwitterAuthCredential twitter = roundTrip(new TwitterAuthCredential("tw", "secret"), TwitterAuthCredential.CREATOR);
        assertEquals("tw", twitter.token);
        assertEquals("secret", twitter.secret);
        assertEquals("twitter.com", twitter.copy().getProvider());
        assertEquals("facebook.com", new FacebookAuthCredential("fb").copy().getProvider());
        assertEquals("github.com", new GithubAuthCredential("gh").copy().getProvider());
        assertEquals("playgames.google.com", new PlayGamesAuthCredential("pg").copy().getProvider());
    }

    @Test
    public void phoneCredentialNeedsOneInputCombinationAndSurvivesAParcel() {
        // An SMS-code credential needs a non-empty code.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> PhoneAuthCredential.createWithSmsCode("verification-id", ""));
        assertTrue(e.getMessage().startsWith("Cannot create PhoneAuthCredential"));
        // the proof flag with both a phone number and an enrollment id is none of the four combinations
        assertThrows(IllegalArgumentException.class,
                () -> new PhoneAuthCredential(null, null, true, "+15550001", false, null, "enrollment"));
        // These are two accepted combinations: the proof flag with only an enrollment id, and a
        // phone number with a temporary proof but no flag.
        new PhoneAuthCredential(null, null, true, null, false, null, "enrollment");
        new PhoneAuthCredential(null, null, false, "+15550001", false, "temporary-proof", null);

        // createWithSmsCode sets autoCreate and leaves the proof flag false. Both read back
        // unchanged, and the provider is phone.
        PhoneAuthCredential sms = PhoneAuthCredential.createWithSmsCode("verification-id", "123456");
        assertTrue(sms.autoCreate);
        PhoneAuthCredential read = roundTrip(sms, PhoneAuthCredential.CREATOR);
        assertEquals("verification-id", read.sessionInfo);
        assertEquals("123456", read.smsCode);
        assertTrue(read.autoCreate);
        assertFalse(read.hasVerificationProof);
        assertEquals("phone", read.copy().getProvider());

        // The proof flag, phone number and temporary proof are all kept through the Parcel.
        PhoneAuthCredential proof = roundTrip(new PhoneAuthCredential(null, null, true, "+15550001", false, "tp", null), PhoneAuthCredential.CREATOR);
        assertTrue(proof.hasVerificationProof);
        assertEquals("+15550001", proof.phoneNumber);
        assertEquals("tp", proof.temporaryProof);
    }

    @Test
    public void oAuthCredentialNeedsAWebCredentialAndKeepsItThroughCopyAndParcel() {
        // A null web credential fails with NullPointerException and this message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> DefaultOAuthCredential.createWithWebCredential(null));
        assertEquals("Must specify a non-null webSignInCredential", e.getMessage());

        zzaay web = new zzaay("google.com", "id-token", "access-token");
        DefaultOAuthCredential fromWeb = DefaultOAuthCredential.createWithWebCredential(web);
        // Built from a web credential alone, the credential has no provider. copy keeps the very
        // same web credential object.
        assertNull(fromWeb.getProvider());
        assertSame(web, ((DefaultOAuthCredential) fromWeb.copy()).webSignInCredential);

        // All seven fields survive the round trip, including the nested web credential's provider
        // id and access token.
        DefaultOAuthCredential full = new DefaultOAuthCredential("oidc.x", "id", "access", web, "pending", "secret", "nonce");
        DefaultOAuthCredential read = roundTrip(full, DefaultOAuthCredential.CREATOR);
        assertEquals("oidc.x", read.provider);
        assertEquals("id", read.idToken);
        assertEquals("access", read.accessToken);
        assertEquals("pending", read.pendingToken);
        assertEquals("secret", read.secret);
        assertEquals("nonce", read.rawNonce);
        assertEquals("google.com", read.webSignInCredential.providerId);
        assertEquals("access-token", read.webSignInCredential.accessToken);
        // an empty provider is stored as null
        assertNull(new DefaultOAuthCredential("", null, null, null, null, null, null).getProvider());
    }
}
