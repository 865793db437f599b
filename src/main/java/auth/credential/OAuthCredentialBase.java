/*
 * Abstract AuthCredential subtype with no members; DefaultOAuthCredential extends it.
 */
package auth.credential;

public abstract class OAuthCredentialBase extends AuthCredential {
}
