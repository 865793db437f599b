// Stand-in for Firebase Auth's AdditionalUserInfo: the provider, its raw profile JSON (read as a map) and
// whether the sign-in created the account.
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdditionalUserInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdditionalUserInfo> CREATOR = new Parcelable.Creator<AdditionalUserInfo>() {
        @Override
        public AdditionalUserInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String providerId = null, rawUserInfo = null;
            boolean newUser = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: providerId = SafeParcelReader.createString(parcel, header); break;
                    case 2: rawUserInfo = SafeParcelReader.createString(parcel, header); break;
                    case 3: newUser = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdditionalUserInfo(providerId, rawUserInfo, newUser);
        }

        @Override
        public AdditionalUserInfo[] newArray(int size) {
            return new AdditionalUserInfo[size];
        }
    };

    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;
    public final Map<String, Object> profile;

    public AdditionalUserInfo(String providerId, String rawUserInfo, boolean isNewUser) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
        this.profile = parse(rawUserInfo);
    }

    public AdditionalUserInfo(boolean isNewUser) {
        this(null, null, isNewUser);
    }

    private static Map<String, Object> parse(String rawUserInfo) {
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(rawUserInfo)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(rawUserInfo);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            // Unreadable profile JSON gives an empty profile.
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, providerId, false);
        SafeParcelWriter.writeString(parcel, 2, rawUserInfo, false);
        SafeParcelWriter.writeBoolean(parcel, 3, isNewUser);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
