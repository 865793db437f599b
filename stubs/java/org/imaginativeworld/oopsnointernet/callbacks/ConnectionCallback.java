// Stand-in for oopsnointernet's org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback: told
// whether a connection is active each time the no-internet dialog checks.
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
