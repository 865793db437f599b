/*
 * Combines attestation requests and status reporting into one callback type.
 */
package auth;

public interface AttestationCallback extends AttestationRequester, StatusCallback {
}
