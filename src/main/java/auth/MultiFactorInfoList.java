/*
 * Parcelable wrapper around a list of phone multi-factor entries, written as field 1 with
 * SafeParcelWriter and rebuilt by MultiFactorInfoListCreator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class MultiFactorInfoList extends AbstractSafeParcelable {

  public static final Parcelable.Creator<MultiFactorInfoList> CREATOR =
      new MultiFactorInfoListCreator();

  @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList")
  public final List phoneMultiFactorInfoList;

  @SafeParcelable.Constructor
  public MultiFactorInfoList(
      @SafeParcelable.Param(id = 1) List phoneMultiFactorInfoList) {
    // A null list becomes an empty ArrayList, so readers such as RecaptchaFailureListener.toList
    // can iterate without a null check.
    if (phoneMultiFactorInfoList == null) {
      this.phoneMultiFactorInfoList = new ArrayList<>();
    } else {
      this.phoneMultiFactorInfoList = phoneMultiFactorInfoList;
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The offset returned here must be passed to finishObjectHeader, which fills in the object's
    // length once the list is written.
    int beginning = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeTypedList(dest, 1, phoneMultiFactorInfoList, false);
    SafeParcelWriter.finishObjectHeader(dest, beginning);
  }
}
