/*
 * Holds a signed-in user's provider entries, cached token state and flags, and writes them as a
 * safe parcel. The app constructor stores the app name and type, then withProviderData splits the
 * entry list into userInfos, providers and a default entry. The parcel constructor instead takes
 * every field as stored. Several getters read the default entry or parse the cached token's
 * claims. isAnonymous caches its answer in the anonymous field, which copyUser and writeToParcel
 * also touch.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzzy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.FirebaseApp;

import auth.credential.AuthUser;
import auth.credential.DefaultOAuthCredential;
import auth.credential.MultiFactorInfo;
import auth.credential.PhoneMultiFactorInfo;
import auth.credential.ProviderInfo;

@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public final class FirebaseUser extends AuthUser {

    public static final Parcelable.Creator<FirebaseUser> CREATOR = new FirebaseUserCreator();
    @SafeParcelable.Field(getter = "getCachedTokenState", id = 1)
    public zzzy cachedTokenState;
    @SafeParcelable.Field(getter = "getDefaultAuthUserInfo", id = 2)
    public UserInfo defaultUserInfo;
    @SafeParcelable.Field(getter = "getFirebaseAppName", id = 3)
    public final String firebaseAppName;
    @SafeParcelable.Field(getter = "getUserType", id = 4)
    public String userType;
    @SafeParcelable.Field(getter = "getUserInfos", id = 5)
    public List userInfos;
    @SafeParcelable.Field(getter = "getProviders", id = 6)
    public List providers;
    @SafeParcelable.Field(getter = "getCurrentVersion", id = 7)
    public String currentVersion;
    @SafeParcelable.Field(getter = "isAnonymous", id = 8)
    public Boolean anonymous;
    @SafeParcelable.Field(getter = "getMetadata", id = 9)
    public UserMetadata metadata;
    @SafeParcelable.Field(getter = "isNewUser", id = 10)
    public boolean newUser;
    @SafeParcelable.Field(getter = "getDefaultOAuthCredential", id = 11)
    public DefaultOAuthCredential defaultOAuthCredential;
    @SafeParcelable.Field(getter = "getMultiFactorInfoList", id = 12)
    public MultiFactorInfoList multiFactorInfoList;

    /**
     * Fails fast on a null or deleted app, and fixes userType and currentVersion to constants,
     * which writeToParcel then carries as ids 4 and 7.
     */
    public FirebaseUser(FirebaseApp firebaseApp, List list) {
        
        Preconditions.checkNotNull(firebaseApp);
        firebaseApp.checkNotDeleted();
        this.firebaseAppName = firebaseApp.name;
        this.userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.currentVersion = "2";
        this.withProviderData(list);
    }

    @Override
    public final String getProviderId() {return this.defaultUserInfo.providerId;}

    // Reads the tenant claim from the cached ID token.
    @Override
    public final String getEmail() {
        // Returns null when there is no token state, its zze() string is null, or the parsed
        // claims have no firebase map; otherwise it returns the tenant value, which may itself be
        // null.
        zzzy tokenState = this.cachedTokenState;

        if ((tokenState != null) && (tokenState.zze() != null)) {
            Map firebaseClaims = (Map) TokenParser.parse(tokenState.zze()).claims.get("firebase");
            if (firebaseClaims != null) {
                return (String) firebaseClaims.get("tenant");
            }
        }
        return null;
    }

    @Override
    public final String getDisplayName() {return this.defaultUserInfo.uid;}

    // Anonymous while there is at most one provider and the token was not issued by a custom sign-in.
    @Override
    public final boolean isAnonymous(){
        
        String signInProvider;
        Boolean anonymousFlag = this.anonymous;
        // Only a stored false skips the check; null or true is recomputed on every call, so this
        // method can turn a user non-anonymous but never back.
        if ((anonymousFlag == null) || anonymousFlag.booleanValue()) {
            zzzy tokenState = this.cachedTokenState;
            if (tokenState != null) {
                Map firebaseClaims = (Map) TokenParser.parse(tokenState.zze()).claims.get("firebase");
                if (firebaseClaims != null) {
                    signInProvider = (String) firebaseClaims.get("sign_in_provider");
                }
                else {
                    signInProvider = null;
                }
            }
            else {
                // With no token state the provider counts as an empty string, which is not custom,
                // so only the entry count decides.
                signInProvider = "";
            }
            // Examples: one entry with provider anonymous gives true; one entry with provider
            // custom gives false; two entries give false whatever the provider.
            boolean anonymousUser = this.userInfos.size() <= 1 && ((signInProvider == null) || !(signInProvider.equals("custom"))) ? true : false;
            this.anonymous = Boolean.valueOf(anonymousUser);
        }
        
        return this.anonymous.booleanValue();
    }

    @Override
    public final synchronized AuthUser withProviderData(List list) {
        
        Preconditions.checkNotNull(list);
        
        this.userInfos = new ArrayList(list.size());
        this.providers = new ArrayList(list.size());
        int i = 0;
        
        while (i < list.size()) {
            // Each element must be a UserInfo, or the cast throws ClassCastException.
            ProviderInfo providerInfo = (ProviderInfo) list.get(i);
            
            // Example: [firebase, google.com, password] makes the firebase entry the default,
            // gives providers [google.com, password], and keeps all three in userInfos.
            if (providerInfo.getProviderId().equals("firebase")) {
                this.defaultUserInfo = ((UserInfo) providerInfo);
            }
            else {
                this.providers.add(providerInfo.getProviderId());
            }
            
            this.userInfos.add(((UserInfo) providerInfo));
            ++i;
        }
        
        if (this.defaultUserInfo == null) {
            // Without a firebase entry the first element becomes the default; if none was set and
            // the list is empty, get(0) throws.
            this.defaultUserInfo = ((UserInfo) this.userInfos.get(0));
        }
        return this;
    }

    @Override
    public final void setMfaInfo(List list) {
        
        MultiFactorInfoList noFactors = null;
        
        // An empty list sets multiFactorInfoList to null, while a non-empty list with no phone
        // factors gives an empty MultiFactorInfoList instead.
        if (list.isEmpty()) {
            this.multiFactorInfoList = noFactors;
            return;
        }
        
        ArrayList phoneInfos = new ArrayList();
        Iterator iterator = list.iterator();
        
        while (iterator.hasNext()) {
            MultiFactorInfo factorInfo = (MultiFactorInfo) iterator.next();
            // Only PhoneMultiFactorInfo entries are kept; other factor kinds are dropped.
            if (((factorInfo instanceof PhoneMultiFactorInfo))) {
                phoneInfos.add(((PhoneMultiFactorInfo) factorInfo));
            }
        }
        
        this.multiFactorInfoList = new MultiFactorInfoList(phoneInfos);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags){
        
        // Ids 1 to 12 match the @SafeParcelable.Param ids of the parcel constructor.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        
        SafeParcelWriter.writeParcelable(parcel, 1, this.cachedTokenState, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.defaultUserInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.firebaseAppName, false);
        SafeParcelWriter.writeString(parcel, 4, this.userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.userInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, this.providers, false);
        SafeParcelWriter.writeString(parcel, 7, this.currentVersion, false);
        // Calling isAnonymous here may compute and cache the anonymous field, so parceling a user
        // can fill a value that was null.
        SafeParcelWriter.writeBooleanObject(parcel, 8, Boolean.valueOf(this.isAnonymous()), false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.metadata, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.newUser);
        SafeParcelWriter.writeParcelable(parcel, 11, this.defaultOAuthCredential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.multiFactorInfoList, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    /**
     * Assigns every field as given, without checks and without withProviderData, so providers and
     * defaultUserInfo come straight from the parcel.
     */
    @SafeParcelable.Constructor
    public FirebaseUser(@SafeParcelable.Param(id = 1) zzzy tokenState,
                        @SafeParcelable.Param(id = 2) UserInfo userInfo,
                        @SafeParcelable.Param(id = 3) String firebaseAppName,
                        @SafeParcelable.Param(id = 4) String userType,
                        @SafeParcelable.Param(id = 5) List list,
                        @SafeParcelable.Param(id = 6) List providers,
                        @SafeParcelable.Param(id = 7) String currentVersion,
                        @SafeParcelable.Param(id = 8) Boolean anonymous,
                        @SafeParcelable.Param(id = 9) UserMetadata metadata,
                        @SafeParcelable.Param(id = 10) boolean newUser,
                        @SafeParcelable.Param(id = 11) DefaultOAuthCredential defaultOAuthCredential,
                        @SafeParcelable.Param(id = 12) MultiFactorInfoList List) {
                            
        this.cachedTokenState = tokenState;
        this.defaultUserInfo = userInfo;
        this.firebaseAppName = firebaseAppName;
        this.userType = userType;
        this.userInfos = list;
        this.providers = providers;
        this.currentVersion = currentVersion;
        this.anonymous = anonymous;
        this.metadata = metadata;
        this.newUser = newUser;
        this.defaultOAuthCredential = defaultOAuthCredential;
        this.multiFactorInfoList = List;
    }

    @Override
    public final List<? extends ProviderInfo> getProviderData() {return this.userInfos;}
    @Override
    public final UserBuilder getMetadata() {return new UserBuilder(this);}
    @Override
    public final AuthUser copyUser() {
        // Marks the user non-anonymous and returns this same object; because isAnonymous keeps a
        // stored false, later calls report false.
        this.anonymous = Boolean.valueOf(false);
        return this;
    }

    @Override
    public final zzzy getTokenResponse() {return this.cachedTokenState;}

    @Override
    public final void setTokenResponse(zzzy tokenState) {
        // A null token state throws here, so this setter never resets the field to null.
        this.cachedTokenState = Preconditions.checkNotNull(tokenState);
    }

    @Override
    public final String getProjectId() {return this.cachedTokenState.zze();}
    @Override
    public final String getSecurityToken() {return this.cachedTokenState.zzh();}
    @Override
    public final List getEnrolledFactors() {return this.providers;}
}
