/*
 * Rebuilds an ActionCodeSettings from a Parcel. It takes the object's end offset from the header,
 * then reads one field header at a time and picks the value by its id. Ids it does not know are
 * skipped. Any field that is missing keeps its default of null, false or 0, and the collected
 * values go to the constructor in parameter order.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the position just past this object's data; the loop below must not read beyond it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String url = null;
      String iOSBundle = null;
      String iOSAppStoreId = null;
      String androidPackageName = null;
      String androidMinimumVersion = null;
      String localeHeader = null;
      String dynamicLinkDomain = null;
      boolean androidInstallApp = false;
      boolean canHandleCodeInApp = false;
      int requestType = 0;

      // Each read or skip moves dataPosition forward by the field's size, so the loop ends once
      // all fields are consumed.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            url = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            iOSBundle = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            iOSAppStoreId = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            androidPackageName = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            androidInstallApp = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 6:
            androidMinimumVersion = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            canHandleCodeInApp = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            localeHeader = SafeParcelReader.createString(parcel, header);
            break;
         case 9:
            requestType = SafeParcelReader.readInt(parcel, header);
            break;
         case 10:
            dynamicLinkDomain = SafeParcelReader.createString(parcel, header);
            break;
         // Uses the size stored in the header to step over an id this reader does not know, so a
         // parcel with extra fields still parses.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the reads ran past the end offset, instead of returning an object built from
      // misaligned data.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ActionCodeSettings(url, iOSBundle, iOSAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, canHandleCodeInApp, localeHeader, requestType, dynamicLinkDomain);
   }

   @Override
   public final Object[] newArray(int size) {
      // Part of the Parcelable.Creator contract, used when arrays of this type are unparceled.
      return new ActionCodeSettings[size];
   }
}
