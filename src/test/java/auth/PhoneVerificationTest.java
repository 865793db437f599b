/*
 * Exercises the phone sign-in pieces one at a time against a fresh FirebaseAuth. PhoneAuthListener
 * turns an app-check result into a code request, and SafetyNetSuccessListener and
 * RecaptchaFailureListener decide which token completes that check. Other tests cover the
 * callbacks that store a refreshed token or drop the user on a status code, the process-death
 * state saved in preferences, and MainThreadExecutor. Each test builds its objects directly and
 * inspects fields such as auth.OooO0o instead of running a full sign-in.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzzy;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import auth.credential.CompletionCallback;
import auth.credential.PhoneAuthCallbacks;
import auth.credential.PhoneAuthCredential;
import auth.credential.PhoneAuthListener;
import auth.credential.StatusAwareCallback;
import broadcast.BroadcastRegistry;

/** Phone verification plumbing: sending the code, app verification, token-refresh callbacks, saved state, executor. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void verificationRequestChecksTheTimeoutAndSendsTheCode() {
        FirebaseAuth auth = new FirebaseAuth();
        RecaptchaResult verified = new RecaptchaResult("recaptcha-token", null);
        // A 121-second timeout is one past the accepted range, so onComplete throws before any
        // code is sent. The null lookup below confirms nothing was sent.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new PhoneAuthListener(auth, "+15550001", 121L, null, null, Runnable::run).onComplete(Tasks.forResult(verified)));
        assertEquals("We only support 0-120 seconds for sms-auto-retrieval timeout", e.getMessage());
        assertNull(auth.getSmsCodeSentTo("+15550001"));

        // 120 is the upper bound and is accepted. Runnable::run as the executor runs work on the
        // calling thread, so the code is already recorded when onComplete returns.
        new PhoneAuthListener(auth, "+15550001", 120L, null, null, Runnable::run).onComplete(Tasks.forResult(verified));
        // getSmsCodeSentTo gives the code recorded for that number, expected to be six digits.
        assertTrue(auth.getSmsCodeSentTo("+15550001").matches("[0-9]{6}"));
        // a failed app check still sends the request
        new PhoneAuthListener(auth, "+15550002", 0L, null, null, Runnable::run).onComplete(Tasks.forException(new Exception("no check")));
        assertNotNull(auth.getSmsCodeSentTo("+15550002"));

        // The anonymous class overrides only these two methods, so onCodeAutoRetrievalTimeOut runs
        // its own body. That body logs under the PhoneAuthProvider tag.
        new PhoneAuthCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
            }

            @Override
            public void onVerificationFailed(errors.AuthException exception) {
            }
        }.onCodeAutoRetrievalTimeOut("verification-id");
        assertEquals("Sms auto retrieval timed-out.", ShadowLog.getLogsForTag("PhoneAuthProvider").get(0).msg);
    }

    /**
     * Builds a three-part dot-separated token whose middle part is the given claims, encoded as
     * URL-safe Base64 without line wrapping. Only the claims vary between calls.
     */
    private static String jws(String claims) {
        return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".sig";
    }

    /**
     * Runs SafetyNetSuccessListener on one attestation response and returns the result it sets on
     * a new TaskCompletionSource. getResult throws if the task is still incomplete, so the helper
     * relies on onSuccess completing the source synchronously.
     */
    private static RecaptchaResult attest(SafetyNetApi.AttestationResponse response) {
        TaskCompletionSource<RecaptchaResult> source = new TaskCompletionSource<>();
        new SafetyNetSuccessListener(RecaptchaVerifier.instance, source, new FirebaseAuth(), ProcessDeathHelper.instance, null)
                .onSuccess(response);
        return source.getTask().getResult();
    }

    @Test
    public void appVerificationUsesSafetyNetAndFallsBackToRecaptcha() {
        String passing = jws("{\"basicIntegrity\":true}");
        RecaptchaResult result = attest(new SafetyNetApi.AttestationResponse(passing));
        // With basicIntegrity true and no advice, the attestation passes: the attestation token
        // itself is returned and no reason is set.
        assertEquals(passing, result.token);
        assertNull(result.reason);

        // An advice entry, basicIntegrity false, or a null response each fall back to a token
        // beginning with recaptcha-.
        assertTrue(attest(new SafetyNetApi.AttestationResponse(jws("{\"basicIntegrity\":true,\"advice\":\"RESTORE\"}"))).token.startsWith("recaptcha-"));
        assertTrue(attest(new SafetyNetApi.AttestationResponse(jws("{\"basicIntegrity\":false}"))).token.startsWith("recaptcha-"));
        assertTrue(attest(null).token.startsWith("recaptcha-"));

        TaskCompletionSource<RecaptchaResult> source = new TaskCompletionSource<>();
        // A reCAPTCHA failure still completes the task successfully, with a null token instead of
        // the exception.
        new RecaptchaFailureListener(source).onFailure(new Exception("reCAPTCHA unavailable"));
        assertTrue(source.getTask().isSuccessful());
        assertNull(source.getTask().getResult().token);
    }

    @Test
    public void tokenRefreshCallbacksStoreTheTokenAndSignOutOnTheirStatusCodes() {
        FirebaseAuth auth = new FirebaseAuth();
        FirebaseUser user = UsersTest.user(UsersTest.own());
        zzzy token = UsersTest.token("{\"sign_in_provider\":\"phone\"}");
        // requestAttestation stores the token response on the user and makes that user the one
        // held in auth.OooO0o.
        new CompletionCallback(auth).requestAttestation(token, user);
        assertSame(token, user.getTokenResponse());
        assertSame(user, auth.OooO0o);

        // The same status 17091 is ignored by a variant 1 callback but clears the user through a
        // variant 0 callback, as the pair of assertions shows.
        new StatusAwareCallback(auth, 1).onStatus(new Status(17091, "ignored by variant 1"));
        assertSame(user, auth.OooO0o);
        new StatusAwareCallback(auth, 0).onStatus(new Status(17091, "user mismatch"));
        assertNull(auth.OooO0o);

        // the backend answers an empty refresh token with 17021, which signs the user out
        StatusAwareCallback callback = new StatusAwareCallback(auth, 1);
        // With a non-empty refresh token, zzi returns a new token response. Its zzf is the same
        // refresh token and its zze differs from the earlier one. The response is stored on the
        // user, who stays current.
        zzzy refreshed = auth.OooO0o0.zzi(null, user, "refresh-1", callback).getResult();
        assertSame(user, auth.OooO0o);
        assertEquals("refresh-1", refreshed.zzf());
        assertTrue(!refreshed.zze().equals(token.zze()));
        assertSame(refreshed, user.getTokenResponse());
        // An empty refresh token makes the task fail, and the callback then clears auth.OooO0o.
        assertTrue(auth.OooO0o0.zzi(null, user, "", callback).getException() != null);
        assertNull(auth.OooO0o);
    }

    @Test
    public void signInStateIsSavedToAndClearedFromPreferences() {
        // saveStatus writes the status code, its message and a positive timestamp into the
        // ProcessDeathHelper preferences file.
        ProcessDeathHelper.instance.saveStatus(context, new Status(17011, "no user"));
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
        assertEquals(17011, prefs.getInt("statusCode", 0));
        assertEquals("no user", prefs.getString("statusMessage", null));
        assertTrue(prefs.getLong("timestamp", 0L) > 0L);
        // An operation key and an unrelated key are added so the test can show what clear does. It
        // removes the helper's own keys and leaves the unrelated one, so a single entry remains.
        prefs.edit().putString("operation", "signIn").putString("unrelated", "kept").commit();
        ProcessDeathHelper.instance.clear(context);
        assertEquals(1, prefs.getAll().size());
        assertEquals("kept", prefs.getString("unrelated", null));

        // Each session id gets its own preferences store. clearAll on the s-1 store empties it,
        // while s-2 keeps its value.
        SharedPreferences session = BrowserSessionStore.getSessionStore(context, "s-1");
        session.edit().putString("a", "1").putString("b", "2").commit();
        BrowserSessionStore.getSessionStore(context, "s-2").edit().putString("a", "other").commit();
        BrowserSessionStore.clearAll(session);
        assertTrue(BrowserSessionStore.getSessionStore(context, "s-1").getAll().isEmpty());
        assertEquals("other", BrowserSessionStore.getSessionStore(context, "s-2").getString("a", null));

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
            }
        };
        BroadcastRegistry registry = BroadcastRegistry.getInstance(context);
        IntentFilter filter = new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT");
        // The receiver is registered and the singleton's fields are set by hand, so
        // unregisterReceiver has a registration to undo. Afterwards the registry's receivers and
        // actions are empty and the singleton's fields are reset.
        registry.registerReceiver(receiver, filter);
        ProcessDeathReceiver.instance.receiver = receiver;
        ProcessDeathReceiver.instance.registered = true;
        ProcessDeathReceiver.unregisterReceiver(context);
        assertTrue(registry.receivers.isEmpty());
        assertTrue(registry.actions.isEmpty());
        assertNull(ProcessDeathReceiver.instance.receiver);
        assertTrue(!ProcessDeathReceiver.instance.registered);
    }

    @Test
    public void mainThreadExecutorRunsCommandsOnTheMainLooper() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // execute is called from a worker thread and the command is posted to the main looper.
        // After join it therefore still has not run.
        Thread worker = new Thread(() -> MainThreadExecutor.instance.execute(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();
        assertNull(ranOn.get());
        // Draining the main looper runs the posted command there, so Looper.myLooper inside it
        // returns the main looper.
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }
}
