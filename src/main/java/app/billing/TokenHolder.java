package app.billing;

// Simple holder class for the token
public final class TokenHolder {
    /**
     * Starts null, so callers must assign the token before passing the holder on.
     */
    public String token;
}
