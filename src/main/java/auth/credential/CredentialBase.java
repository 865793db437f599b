/*
 * Abstract parcelable base that adds no members of its own.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class CredentialBase extends AbstractSafeParcelable {
}
