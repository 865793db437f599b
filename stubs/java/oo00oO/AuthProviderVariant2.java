// Stand-in for the writer a Segment belongs to (made-up name oo00oO.AuthProviderVariant2; not the auth error).
package oo00oO;

public interface AuthProviderVariant2 {
}
