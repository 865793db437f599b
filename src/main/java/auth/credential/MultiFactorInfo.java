/*
 * Abstract parcelable type whose subclasses must each supply a JSON form via toJson.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.json.JSONObject;

public abstract class MultiFactorInfo extends AbstractSafeParcelable {
    public abstract JSONObject toJson();
}
