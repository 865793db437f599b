/*
 * Abstract parcelable credential; each subclass supplies copy and a fixed provider string.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {
   public abstract AuthCredential copy();

   public abstract String getProvider();
}
