/*
 * Keeps one backend server for the whole test JVM in a synchronized static field, and resets it
 * rather than restarting it for later tests. Tests then block on the main looper in one of two
 * ways: await waits for a given condition, and settle waits until request traffic has gone quiet.
 * Both idle the looper and sleep 10 ms per round.
 */
package com.dorrinor.testing;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement backend (stubs/server) for a test and points the app's RetrofitClient at it.
 * Call {@link #start()} in a test's setup; it starts the server once, resets its data to the seed
 * and sets the address every app call goes to.
 */
public final class TestServer {

    /**
     * The wall-clock limit for both waiting loops.
     */
    private static final long TIMEOUT_MS = 10_000;
    /**
     * How long the received-request count must stay unchanged, with nothing in flight, before
     * settle returns.
     */
    private static final long QUIET_MS = 300;
    private static BackendServer server;

    private TestServer() {
    }

    public static synchronized BackendServer start() {
        try {
            if (server == null) {
                // Port 0 lets the system pick a free port; url() then carries the chosen port.
                server = BackendServer.start(0);
            } else {
                server.reset();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set on every start, so each test begins pointed at this server whatever the previous
        // test changed.
        System.setProperty(BackendServer.CLIENT_PROPERTY, server.url());
        return server;
    }

    /** The running server: its data ({@code data()}, {@code findUserByMobile}, ...) and what it received. */
    public static synchronized BackendServer server() {
        // Starts the server on first use; later calls return it without resetting its data.
        return server == null ? start() : server;
    }

    /** Runs the main looper (where the app's callbacks arrive) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Runs only the tasks due at the current looper time; delayed posts stay queued,
            // unlike in Screens.pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that already holds never fails here.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
            sleep();
        }
    }

    /** Runs the main looper until the server has had no request for a while (all calls answered and delivered). */
    public static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // -1 can never equal a real count, so the first round always counts as a change.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int count = server().received().size();
            // A new request, or one still being answered, restarts the quiet window. Traffic that
            // never stops for 300 ms makes the loop end at the 10 s limit without an error.
            if (count != seen || server().inFlight() > 0) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                return;
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
