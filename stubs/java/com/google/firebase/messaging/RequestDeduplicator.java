// Stand-in for Firebase Messaging's token-request de-duplicator: the pending token requests by key.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class RequestDeduplicator {
    public final Map<String, Task> pendingRequests = new HashMap<>();
}
