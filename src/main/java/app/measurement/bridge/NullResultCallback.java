package app.measurement.bridge;

import java.util.Objects;

import app.messaging.MessageEnvelope;
import app.messaging.ResultCallback;

public final class NullResultCallback implements ResultCallback {
    public static final NullResultCallback instance = new NullResultCallback();

    // Always fails: a NullPointerException is thrown whether or not the envelope is null.
    @Override
    public final void onMessage(MessageEnvelope envelope) {
        // A null envelope fails here; any other envelope fails on the next line.
        Objects.requireNonNull(envelope);
        throw null;
    }
}
