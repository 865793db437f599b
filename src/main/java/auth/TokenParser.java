// Stand-in for Firebase Auth's ID-token reader: the token's claims (see JwsParser) in a ClaimsHolder.
package auth;

import auth.credential.ClaimsHolder;

public final class TokenParser {
    private TokenParser() {
    }

    public static ClaimsHolder parse(String idToken) {
        return new ClaimsHolder(JwsParser.parseClaims(idToken));
    }
}
