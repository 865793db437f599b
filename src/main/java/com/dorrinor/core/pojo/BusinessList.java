package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class BusinessList implements Serializable {

    @JsonKey("id")
    private String id;
    @JsonKey("user_id")
    private String userId;
    @JsonKey("company_name")
    private String companyName;
    @JsonKey("company_logo")
    private String companyLogo;
    @JsonKey("mobile_number")
    private String mobileNumber;
    @JsonKey("mobile_number2")
    private String mobileNumber2;
    @JsonKey("company_email")
    private String companyEmail;
    @JsonKey("company_website")
    private String companyWebsite;
    @JsonKey("company_address")
    private String companyAddress;
    @JsonKey("company_description")
    private String companyDescription;
    @JsonKey("company_social")
    private String companySocial;
    @JsonKey("sub_category_id")
    private String subcategoryId;

    public String getId () {
        return id;
    }

    public String getUserId () {
        return userId;
    }

    public String getCompanyName () {
        return companyName;
    }

    public String getCompanyLogo () {
        return companyLogo;
    }

    public String getMobileNumber () {
        return mobileNumber;
    }

    public String getMobileNumber2 () {
        return mobileNumber2;
    }

    public String getCompanyEmail () {
        return companyEmail;
    }

    public String getCompanyWebsite () {
        return companyWebsite;
    }

    public String getCompanyAddress () {
        return companyAddress;
    }

    public String getCompanyDescription () {
        return companyDescription;
    }

    public String getCompanySocial () {
        return companySocial;
    }

    public String getSubcategoryId () {
        return subcategoryId;
    }
}
