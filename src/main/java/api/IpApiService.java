package api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Location lookup by the caller's IP address.
 */
public interface IpApiService {
    @GET("json/")
    Call<IpInfo> getIpInfo();
}
