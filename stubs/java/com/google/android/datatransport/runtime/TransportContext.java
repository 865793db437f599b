// Stand-in for DataTransport's TransportContext: the backend events are sent to.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        // Only backendName counts here, not extras or priority.
        return other instanceof TransportContext && ((TransportContext) other).backendName.equals(backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
