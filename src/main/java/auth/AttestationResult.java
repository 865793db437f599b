/*
 * Holds the basicIntegrity flag and advice text read from attestation claims.
 */
package auth;

public final class AttestationResult {
    public boolean basicIntegrity;
    public String advice;
}
