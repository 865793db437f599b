package api;

import com.google.gson.annotations.SerializedName;

/**
 * The location lookup's answer.
 */
public class IpInfo {
    @SerializedName("city")
    private String city;
    @SerializedName("region")
    private String region;
    @SerializedName("country_name")
    private String countryName;

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountryName() {
        return countryName;
    }
}
