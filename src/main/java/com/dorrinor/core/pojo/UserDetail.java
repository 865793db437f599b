/*
 * Carries one user's profile as read from JSON: contact details, images, a package with start and
 * end dates, a sub-category id and a list of businesses. Each field is bound to its JSON key by
 * @JsonKey, and every value except is_found is held as a string, with no parsing of dates, ids or
 * counts. The getters and setters only read and replace single fields, and nothing keeps
 * business_count in line with the length of the business list.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonKey;

public class UserDetail implements Serializable {

    @JsonKey("id")
    private String id;
    @JsonKey("role_id")
    private String roleId;
    @JsonKey("name")
    private String name;

    @JsonKey("company_logo")
    private String companyLogo;

    @JsonKey("profile_image")
    private String profileImage;

    @JsonKey("company_name")
    private String companyName;

    @JsonKey("mobile_number")
    private String mobileNumber;

    /**
     * The second number is kept as its own field; both numbers are raw strings, and no formatting
     * or validation is applied here.
     */
    @JsonKey("mobile_number2")
    private String mobileNumber2;

    @JsonKey("email")
    private String email;

    @JsonKey("company_email")
    private String companyEmail;

    @JsonKey("company_website")
    private String companyWebsite;

    @JsonKey("address")
    private String address;

    @JsonKey("company_social")
    private String companySocial;

    @JsonKey("description")
    private String description;

    @JsonKey("created_at")
    private String createdAt;

    /**
     * A primitive int, unlike the other scalars, so it reads 0 until setIsfound is called and
     * cannot tell an absent key from a real zero; toString prints it without quotes.
     */
    @JsonKey("is_found")
    private int isfound;

    @JsonKey("package_id")
    private String packageId;

    /**
     * Start and end dates are plain strings; nothing here parses either one or checks that
     * start_date comes before end_date.
     */
    @JsonKey("start_date")
    private String startDate;

    @JsonKey("end_date")
    private String endDate;

    @JsonKey("sub_category_id")
    private String subCategoryId;

    /**
     * A string count kept apart from businessLists; a value of "3" and a list of two entries can
     * be stored together, since neither is derived from the other.
     */
    @JsonKey("business_count")
    private String businessCount;

    /**
     * Mapped from the key business; it has no initializer, so unlike SubCategory's product list it
     * is null until set, and getBusinessLists may return null.
     */
    @JsonKey("business")
    private ArrayList<BusinessList> businessLists;

    @Override
    public String toString () {
        // Strings are quoted and isfound is not, so a fresh object prints isfound=0 beside
        // id='null'; the business list prints last through ArrayList's toString, or as null when
        // unset.
        return "UserDetail{" +
                "id='" + id + '\'' +
                ", roleId='" + roleId + '\'' +
                ", name='" + name + '\'' +
                ", companyLogo='" + companyLogo + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", companyName='" + companyName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", mobileNumber2='" + mobileNumber2 + '\'' +
                ", email='" + email + '\'' +
                ", companyEmail='" + companyEmail + '\'' +
                ", companyWebsite='" + companyWebsite + '\'' +
                ", address='" + address + '\'' +
                ", companySocial='" + companySocial + '\'' +
                ", description='" + description + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", isfound=" + isfound +
                ", packageId='" + packageId + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", subCategoryId='" + subCategoryId + '\'' +
                ", businessCount='" + businessCount + '\'' +
                ", businessLists=" + businessLists +
                '}';
    }

    public String getAddress () {
        return address;
    }

    public String getBusinessCount () {
        return businessCount;
    }

    /**
     * Hands back the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<BusinessList> getBusinessLists () {
        return businessLists;
    }

    public String getCompanyEmail () {
        return companyEmail;
    }

    public String getCompanyLogo () {
        return companyLogo;
    }

    public String getCompanyName () {
        return companyName;
    }

    public String getCompanySocial () {
        return companySocial;
    }

    public String getCompanyWebsite () {
        return companyWebsite;
    }

    public String getCreatedAt () {
        return createdAt;
    }

    public String getDescription () {
        return description;
    }

    public String getEmail () {
        return email;
    }

    public String getEndDate () {
        return endDate;
    }

    public String getId () {
        return id;
    }

    public int getIsfound () {
        return isfound;
    }

    public String getMobileNumber () {
        return mobileNumber;
    }

    public String getMobileNumber2 () {
        return mobileNumber2;
    }

    public String getName () {
        return name;
    }

    public String getPackageId () {
        return packageId;
    }

    public String getProfileImage () {
        return profileImage;
    }

    public String getRoleId () {
        return roleId;
    }

    public String getStartDate () {
        return startDate;
    }

    public String getSubCategoryId () {
        return subCategoryId;
    }

    public void setAddress (String address) {
        this.address = address;
    }

    public void setBusinessCount (String businessCount) {
        this.businessCount = businessCount;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setBusinessLists (ArrayList<BusinessList> businessLists) {
        this.businessLists = businessLists;
    }

    public void setCompanyEmail (String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompanyLogo (String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName (String companyName) {
        this.companyName = companyName;
    }

    public void setCompanySocial (String companySocial) {
        this.companySocial = companySocial;
    }

    public void setCompanyWebsite (String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public void setCreatedAt (String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setEmail (String email) {
        this.email = email;
    }

    public void setEndDate (String endDate) {
        this.endDate = endDate;
    }

    public void setId (String id) {
        this.id = id;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setIsfound (int isfound) {
        this.isfound = isfound;
    }

    public void setMobileNumber (String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumber2 (String mobileNumber2) {
        this.mobileNumber2 = mobileNumber2;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setPackageId (String packageId) {
        this.packageId = packageId;
    }

    public void setProfileImage (String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRoleId (String roleId) {
        this.roleId = roleId;
    }

    public void setStartDate (String startDate) {
        this.startDate = startDate;
    }

    public void setSubCategoryId (String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
