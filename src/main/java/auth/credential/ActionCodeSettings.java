/*
 * Carries ten link-and-app settings as a parcelable value: seven fields are final, while
 * localeHeader, requestType and dynamicLinkDomain can be reassigned after construction.
 * writeToParcel writes the fields under ids 1 to 10, and ActionCodeSettingsCreator reads them back
 * and passes them to the annotated constructor. The ids in the field annotations, in the
 * constructor parameters, in writeToParcel and in the creator's switch must all agree, or a value
 * would land in the wrong field after a round trip.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(
   creator = "ActionCodeSettingsCreator"
)
public final class ActionCodeSettings extends AbstractSafeParcelable {
   /**
    * Android looks up this static CREATOR to rebuild instances from a Parcel, so it must stay
    * public, static and named CREATOR.
    */
   public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ActionCodeSettingsCreator();
   @SafeParcelable.Field(
      getter = "getUrl",
      id = 1
   )
   public final String url;
   @SafeParcelable.Field(
      getter = "getIOSBundle",
      id = 2
   )
   public final String iOSBundle;
   @SafeParcelable.Field(
      getter = "getIOSAppStoreId",
      id = 3
   )
   public final String iOSAppStoreId;
   @SafeParcelable.Field(
      getter = "getAndroidPackageName",
      id = 4
   )
   public final String androidPackageName;
   @SafeParcelable.Field(
      getter = "getAndroidInstallApp",
      id = 5
   )
   public final boolean androidInstallApp;
   @SafeParcelable.Field(
      getter = "getAndroidMinimumVersion",
      id = 6
   )
   public final String androidMinimumVersion;
   @SafeParcelable.Field(
      getter = "canHandleCodeInApp",
      id = 7
   )
   public final boolean canHandleCodeInApp;
   @SafeParcelable.Field(
      getter = "getLocaleHeader",
      id = 8
   )
   public String localeHeader;
   @SafeParcelable.Field(
      getter = "getRequestType",
      id = 9
   )
   public int requestType;
   @SafeParcelable.Field(
      getter = "getDynamicLinkDomain",
      id = 10
   )
   public String dynamicLinkDomain;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader reserves a size slot that finishObjectHeader fills in. The reader uses
      // that size as its end bound, so every field write must sit between these two calls.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // With false as the last argument, a null string writes no field at all. The creator then
      // leaves that value at its null default, so null survives the round trip.
      SafeParcelWriter.writeString(parcel, 1, this.url, false);
      SafeParcelWriter.writeString(parcel, 2, this.iOSBundle, false);
      SafeParcelWriter.writeString(parcel, 3, this.iOSAppStoreId, false);
      SafeParcelWriter.writeString(parcel, 4, this.androidPackageName, false);
      SafeParcelWriter.writeBoolean(parcel, 5, this.androidInstallApp);
      SafeParcelWriter.writeString(parcel, 6, this.androidMinimumVersion, false);
      SafeParcelWriter.writeBoolean(parcel, 7, this.canHandleCodeInApp);
      SafeParcelWriter.writeString(parcel, 8, this.localeHeader, false);
      // The int is always written. A reader that finds no id 9 falls back to 0.
      SafeParcelWriter.writeInt(parcel, 9, this.requestType);
      SafeParcelWriter.writeString(parcel, 10, this.dynamicLinkDomain, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * Stores every argument as given, with no checks, so any string may be null.
    */
   @SafeParcelable.Constructor
   public ActionCodeSettings(@SafeParcelable.Param(
   id = 1
) String url, @SafeParcelable.Param(
   id = 2
) String iOSBundle, @SafeParcelable.Param(
   id = 3
) String iOSAppStoreId, @SafeParcelable.Param(
   id = 4
) String androidPackageName, @SafeParcelable.Param(
   id = 5
) boolean androidInstallApp, @SafeParcelable.Param(
   id = 6
) String androidMinimumVersion, @SafeParcelable.Param(
   id = 7
) boolean canHandleCodeInApp, @SafeParcelable.Param(
   id = 8
) String localeHeader, @SafeParcelable.Param(
   id = 9
) int requestType, @SafeParcelable.Param(
   id = 10
) String dynamicLinkDomain) {
      this.url = url;
      this.iOSBundle = iOSBundle;
      this.iOSAppStoreId = iOSAppStoreId;
      this.androidPackageName = androidPackageName;
      this.androidInstallApp = androidInstallApp;
      this.androidMinimumVersion = androidMinimumVersion;
      this.canHandleCodeInApp = canHandleCodeInApp;
      this.localeHeader = localeHeader;
      this.requestType = requestType;
      this.dynamicLinkDomain = dynamicLinkDomain;
   }
}
