package com.dorrinor.libparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.FloatEvaluator;
import android.content.ClipDescription;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ValueHelper;

import com.google.android.gms.internal.base.zak;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.OooO00o;
import com.google.android.material.textfield.Oooo000;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import animation.ViewAnimation;
import app.async.ResumeCallback;
import app.futures.Completer;
import app.futures.CompleterFuture;
import app.holder.EventDispatcher;
import app.input.commit.CommitContentHandler;
import app.input.commit.ContentCommitConnection;
import app.measurement.events.AllowlistRegistry;
import app.measurement.events.EventListenerRegistrar;
import app.provider.ScopedProvider;
import app.ui.AnimatorGroup;
import binding.Binding;
import binding.Scope;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferredKt;

/** The other library parts the first commit carries, each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void valueHelperInterpolatesAndNamesSchemes() {
        assertEquals(4.0f, ValueHelper.interpolate(10.0f, new FloatEvaluator(), 0.25f, 2.0), 0.0001f);
        assertEquals("ab", ValueHelper.concat("a", "b").toString());
        assertEquals("data", ValueHelper.schemeOf(1));
        assertEquals("https", ValueHelper.schemeOf(2));
        assertEquals("http", ValueHelper.schemeOf(3));
        assertThrows(NullPointerException.class, () -> ValueHelper.schemeOf(4));
    }

    @Test
    public void drawableCacheKeepsTheTenMostRecent() {
        zak cache = new zak();
        for (int i = 0; i < 11; i++) {
            cache.put(i, new ColorDrawable(i));
        }
        assertEquals(10, cache.size());
        assertNull(cache.get(0));
        assertTrue(cache.get(10) instanceof ColorDrawable);
    }

    @Test
    public void imeContentCommitGoesToTheViewsContentReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicReference<ContentInfo> received = new AtomicReference<>();
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            received.set(payload);
            return null;
        });
        ContentCommitConnection connection = new ContentCommitConnection(new BaseInputConnection(view, true), new CommitContentHandler(view));
        Uri image = Uri.parse("content://com.example.keyboard/sticker.png");
        InputContentInfo info = new InputContentInfo(image, new ClipDescription("sticker", new String[]{"image/png"}), Uri.parse("https://example.com/s"));
        Bundle opts = new Bundle();
        opts.putString("k", "v");

        assertTrue(connection.commitContent(info, 0, opts));
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received.get().getSource());
        assertEquals(image, received.get().getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://example.com/s"), received.get().getLinkUri());
        assertEquals("v", received.get().getExtras().getString("k"));
    }

    @Test
    public void measurementListenersPassAllowlistedAndRelayedEvents() {
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        ArrayList<Bundle> logged = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.cache = logged::add;
        AllowlistRegistry allowlist = new AllowlistRegistry(sdk, dispatcher);
        allowlist.allowedEvents.add("_e");
        allowlist.allowedEvents.add("level_up");
        new EventListenerRegistrar(sdk, dispatcher);

        Bundle params = new Bundle();
        params.putLong("value", 3L);
        sdk.logEvent("app", "_e", params);
        sdk.logEvent("app", "level_up", null);
        sdk.logEvent(null, "purchase", params);
        sdk.logEvent("app", "_ae", params);
        // allowlisted: "_e" (under its public name) and "level_up"; relayed: both again (origin set, not excluded)
        assertEquals(4, logged.size());
        assertEquals("user_engagement", logged.get(0).getString("events"));
        assertEquals("_e", logged.get(1).getString("name"));
        assertEquals(3L, logged.get(1).getBundle("params").getLong("value"));
        assertTrue(logged.get(1).getLong("timestampInMillis") > 0L);
        assertEquals("level_up", logged.get(2).getString("events"));
        assertEquals("level_up", logged.get(3).getString("name"));

        // an SDK that hands an event over while the listener is being registered
        AppMeasurementSdk eager = new AppMeasurementSdk() {
            @Override
            public void registerOnMeasurementEventListener(OnEventListener listener) {
                listener.onEvent("app", "_e", null, 1L);
            }
        };
        new AllowlistRegistry(eager, dispatcher);
        assertEquals(4, logged.size());
    }

    @Test
    public void animatorGroupWithoutListenerStartsAgainOnceItsAnimationsEnded() {
        AnimatorGroup group = new AnimatorGroup();
        group.add(new ViewAnimation(new View(RuntimeEnvironment.getApplication())));
        group.delay = 100L;
        group.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(group.started);
        group.start();
        assertTrue(group.started);
    }

    @Test
    public void resumeCallbackHandsTheDeferredOutcomeToTheFuture() throws Exception {
        CompleterFuture<Object> future = new CompleterFuture<>();
        Completer<Object> completer = new Completer<>(future);
        assertSame(Unit.INSTANCE, new ResumeCallback(completer, CompletableDeferredKt.CompletableDeferred("value")).invoke(null));
        assertEquals("value", future.delegate.get());
        assertTrue(completer.attemptedSetting);
        assertNull(completer.future);

        CompleterFuture<Object> cancelled = new CompleterFuture<>();
        new ResumeCallback(new Completer<>(cancelled), null).invoke(new CancellationException());
        assertTrue(cancelled.delegate.isCancelled());

        CompleterFuture<Object> failed = new CompleterFuture<>();
        new ResumeCallback(new Completer<>(failed), null).invoke(new IllegalStateException("boom"));
        ExecutionException e = assertThrows(ExecutionException.class, failed.delegate::get);
        assertEquals("boom", e.getCause().getMessage());
    }

    @Test
    public void scopedProviderBuildsFromTheKeyAndScopeArguments() {
        Scope scope = new Scope(new Scope.ScopeContext("args"));
        assertEquals("key:args", new ScopedProvider(new Binding((key, arguments) -> key + ":" + arguments), () -> "key", scope).get());
        assertThrows(NullPointerException.class, () -> new ScopedProvider(new Binding(null), () -> "key", scope).get());
    }

    @Test
    public void fetchResponseContinuationsCompleteWithNull() throws Exception {
        Task<?> fromTextfield = Oooo000.OooOOO.then((Object) null);
        assertTrue(fromTextfield.isSuccessful());
        assertNull(fromTextfield.getResult());
        assertTrue(OooO00o.OooOOO0.then((Object) null).isSuccessful());
        assertThrows(ClassCastException.class, () -> OooO00o.OooOOO0.then("not a fetch response"));
    }
}
