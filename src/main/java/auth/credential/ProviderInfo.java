package auth.credential;

/**
 * Anything that can report which provider it belongs to.
 */
public interface ProviderInfo {
    public String getProviderId();
}
