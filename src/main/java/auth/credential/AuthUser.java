/*
 * Abstract contract for a parcelable user record: email, display name, anonymity flag, project id,
 * provider data, token response, enrolled factors and metadata. Because it implements
 * ProviderInfo, every concrete subclass must also supply getProviderId. Both withProviderData and
 * copyUser return an AuthUser.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzzy;

import java.util.List;

public abstract class AuthUser extends AbstractSafeParcelable implements ProviderInfo {
    public abstract String getEmail();

    public abstract boolean isAnonymous();

    public abstract String getSecurityToken();

    public abstract zzzy getTokenResponse();

    public abstract void setTokenResponse(zzzy tokenResponse);

    public abstract void setMfaInfo(List mfaInfo);

    public abstract String getProjectId();

    public abstract List<? extends ProviderInfo> getProviderData();

    public abstract AuthUser withProviderData(List providerData);

    public abstract user.CommonUserInfo getMetadata();

    public abstract List getEnrolledFactors();

    public abstract String getDisplayName();

    public abstract AuthUser copyUser();
}
