// Stand-in for Firebase Messaging's token-request de-duplicator (made-up name auth.AuthProviderVariant4, not the
// credential error of the same simple name): the pending token requests by key.
package auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class AuthProviderVariant4 {
    public final Map<String, Task> pendingRequests = new HashMap<>();
}
