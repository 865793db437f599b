package auth;

import com.google.firebase.auth.FirebaseAuth;

import app.FirebaseApp;

import components.ComponentProvider;

/**
 * FirebaseAuth created for the given app and component provider.
 */

public final class AuthInstance extends FirebaseAuth {

    /**
     * Adds no behaviour and passes construction straight to FirebaseAuth.
     */
    public AuthInstance(FirebaseApp firebaseApp, ComponentProvider componentProvider) {
        super(firebaseApp, componentProvider);
    }
}
