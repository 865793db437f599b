/*
 * Holds a claims map; the constructor keeps the caller's own map, uncopied, in a public field.
 */
package auth.credential;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

public final class ClaimsHolder {
    public Map<String, Object> claims;

    @KeepForSdk
    public ClaimsHolder(Map map) {
        this.claims = map;
    }
}
