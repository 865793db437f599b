package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Empty parcelable base for user info types; it adds no fields.
 */
public abstract class UserInfoBase extends AbstractSafeParcelable {
}
