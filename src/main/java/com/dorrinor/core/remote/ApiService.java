/*
 * Declares the app's calls to the brand API as Retrofit endpoints, each a POST to an absolute URL
 * under /brand/api/v1/ that Retrofit uses in place of its base URL. When a service is created
 * through RetrofitClient, that client's interceptor then swaps the scheme, host and port and keeps
 * the path. @FormUrlEncoded methods send their arguments as url-encoded fields. @Multipart methods
 * send each RequestBody as a named part and each MultipartBody.Part under the name built into it.
 * Methods with no parameters send an empty body. Calling a method only builds a Call; nothing goes
 * out until the caller executes or enqueues it, and the JSON reply is mapped onto the declared
 * response type.
 */
package com.dorrinor.core.remote;

import com.dorrinor.core.pojo.AddBusinessResponse;
import com.dorrinor.core.pojo.BusinessCategoryListResponse;
import com.dorrinor.core.pojo.BusinessCountResponse;
import com.dorrinor.core.pojo.BusinessListResponse;
import com.dorrinor.core.pojo.CategoryListResponse;
import com.dorrinor.core.pojo.CheckSubscription;
import com.dorrinor.core.pojo.CustomFrameListResponse;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.MyBusinessCategoryListResponse;
import com.dorrinor.core.pojo.NotificationListResponse;
import com.dorrinor.core.pojo.ProductListResponse;
import com.dorrinor.core.pojo.ResponseStatus;
import com.dorrinor.core.pojo.SearchPoster;
import com.dorrinor.core.pojo.SettingResponse;
import com.dorrinor.core.pojo.StateListResponse;
import com.dorrinor.core.pojo.SubscriptionListResponse;
import com.dorrinor.core.pojo.TranscationStatusResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * All five values travel as strings, so the caller must format the dates and the business
     * count. The reply is parsed as LoginResponse, the same type the sign-up and profile calls
     * return.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/subscription/add_subscription")
    Call<LoginResponse> addSubscription(@Field("user_id") String user_id,
                                        @Field("package_id") String package_id,
                                        @Field("start_date") String start_date,
                                        @Field("end_date") String end_date, @Field("business_count") String business_count);

    /**
     * The two file parts carry no name in the annotation, so each MultipartBody.Part must be built
     * with its own form field name. Retrofit leaves out any part whose argument is null, so a
     * sign-up without images can pass null for them.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/users/addUser")
    Call<LoginResponse> userSignUp(@Part("name") RequestBody name,
                                   @Part("email") RequestBody email,
                                   @Part("company_name") RequestBody company_name,
                                   @Part("mobile_number") RequestBody mobile_number,
                                   @Part("company_email") RequestBody company_email,
                                   @Part("company_website") RequestBody company_website,
                                   @Part("address") RequestBody address,
                                   @Part("description") RequestBody description,
                                   @Part("company_social") RequestBody company_social,
                                   @Part("device_token") RequestBody device_token,
                                   @Part("sub_category_id") RequestBody sub_category_id,
                                   @Part MultipartBody.Part profile_image,
                                   @Part MultipartBody.Part companyLogo);

    /**
     * Posts to the same update_profile endpoint as updateProfile but with no image part, so only
     * the user id and name are sent.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/users/update_profile")
    Call<LoginResponse> updateWithoutProfile(@Part("user_id") RequestBody user_id,
                                             @Part("name") RequestBody name);

    /**
     * Same endpoint as updateWithoutProfile, with the new image added as a file part whose field
     * name is set when the MultipartBody.Part is built.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/users/update_profile")
    Call<LoginResponse> updateProfile(@Part("user_id") RequestBody user_id,
                                      @Part("name") RequestBody name,
                                      @Part MultipartBody.Part profile_image);

    /**
     * Takes no arguments, so the server receives an empty POST and everything it returns comes
     * back in LoginResponse.
     */
    @POST("https://203.0.113.10:7000/brand/api/v1/users/mobile_number")
    Call<LoginResponse> whatsappNumber();

    /**
     * Sends twenty text parts and two file parts. A null argument for any of them is skipped by
     * Retrofit rather than sent as an empty value.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/users/addDigitalUser")
    Call<LoginResponse> userDigitalCard(@Part("company_name") RequestBody company_name,
                                        @Part("tagline") RequestBody tagline,
                                        @Part("user_name") RequestBody user_name,
                                        @Part("designation") RequestBody designation,
                                        @Part("email") RequestBody email,
                                        @Part("website") RequestBody website,
                                        @Part("address") RequestBody address,
                                        @Part("phone") RequestBody phone,
                                        @Part("phone2") RequestBody phone2,
                                        @Part("whatsapp_no") RequestBody whatsapp_no,
                                        @Part("direction") RequestBody direction,
                                        @Part("facebook_link") RequestBody facebook_link,
                                        @Part("instagram_link") RequestBody instagram_link,
                                        @Part("linkedin_link") RequestBody linkedin_link,
                                        @Part("twitter_link") RequestBody twitter_link,
                                        @Part("description") RequestBody description,
                                        @Part("service") RequestBody service,
                                        @Part("device_token") RequestBody device_token,
                                        @Part("category_id") RequestBody category_id,
                                        @Part("business_category_id") RequestBody business_category_id,
                                        @Part MultipartBody.Part profile_image,
                                        @Part MultipartBody.Part company_logo);

    /**
     * The device token is sent along with the number, as it is in logout, and the reply is parsed
     * as the same LoginResponse as sign-up.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/check_mobile_number")
    Call<LoginResponse> userCheckNumber(@Field("mobile_number") String mobile_number,
                                        @Field("device_token") String device_token);

    /**
     * Pages by page number, not by offset; the int is written as decimal text, so page 2 goes out
     * as the field value "2".
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/category/product_list")
    Call<ProductListResponse> productList(@Field("category_id") String category_id,
                                          @Field("sub_category_id") String sub_category_id,
                                          @Field("page") int page
    );

    /**
     * Returns only a ResponseStatus, unlike the user calls above that return LoginResponse.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/signout ")
    Call<ResponseStatus> logout(@Field("user_id") String user_id,
                                @Field("device_token") String deviceToken);

    /**
     * Pages by offset and limit, as notificationList does, rather than by page number as
     * productList does; both ints are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/business/get_business_list")
    Call<BusinessListResponse> businessList(@Field("user_id") String user_id,
                                            @Field("offset") int offset,
                                            @Field("limit") int limit
    );

    /**
     * The Java parameter category_id is sent under the form field name sub_category_id, so the
     * server sees only that key.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/category/get_business_sub_category_list")
    Call<MyBusinessCategoryListResponse> businessSubCategoryList(
            @Field("sub_category_id") String category_id);


    /**
     * Three methods post to list_category and differ only in their field keys: this one sends
     * categoryId.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/category/list_category")
    Call<CategoryListResponse> festivalCategoryList(@Field("categoryId") String categoryId);

    /**
     * Sends the id under sub_category_id instead of categoryId, so the server gets a different key
     * from the same endpoint.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/category/list_category")
    Call<CategoryListResponse> categoryList(@Field("sub_category_id") String categoryId);

    /**
     * Same key as festivalCategoryList, plus a page number for paging through the list.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/category/list_category")
    Call<CategoryListResponse> categoryListPagination(@Field("categoryId") String category_id, @Field("page") int page);

    /**
     * An empty POST with no parameters, unlike businessSubCategoryList, which asks for one sub
     * category's list.
     */
    @POST("https://203.0.113.10:7000/brand/api/v1/category/get_business_category_list")
    Call<BusinessCategoryListResponse> businessCategoryList();

    /**
     * Ten text parts plus the logo file part. A null logo is skipped, so a business can be added
     * without one.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/business/add_business")
    Call<AddBusinessResponse> addBusiness(@Part("user_id") RequestBody user_id,
                                          @Part("company_name") RequestBody company_name,
                                          @Part("company_email") RequestBody company_email,
                                          @Part("company_website") RequestBody company_website,
                                          @Part("mobile_number") RequestBody mobile_number,
                                          @Part("mobile_number2") RequestBody mobile_number2,
                                          @Part("company_address") RequestBody company_address,
                                          @Part("company_description") RequestBody company_description,
                                          @Part("company_social") RequestBody company_social,
                                          @Part("sub_category_id") RequestBody sub_category_id,
                                          @Part MultipartBody.Part companyLogo);

    /**
     * Same parts as addBusiness with business_id added, sent to edit_business; the reply is parsed
     * as the same AddBusinessResponse type.
     */
    @Multipart
    @POST("https://203.0.113.10:7000/brand/api/v1/business/edit_business")
    Call<AddBusinessResponse> updateBusiness(@Part("user_id") RequestBody user_id,
                                             @Part("business_id") RequestBody business_id,
                                             @Part("company_name") RequestBody company_name,
                                             @Part("company_email") RequestBody company_email,
                                             @Part("company_website") RequestBody company_website,
                                             @Part("mobile_number") RequestBody mobile_number,
                                             @Part("mobile_number2") RequestBody mobile_number2,
                                             @Part("company_address") RequestBody company_address,
                                             @Part("company_description") RequestBody company_description,
                                             @Part("company_social") RequestBody company_social,
                                             @Part("sub_category_id") RequestBody sub_category_id,
                                             @Part MultipartBody.Part companyLogo);


    /**
     * Both ids are sent as form fields, and the reply is only a ResponseStatus.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/business/delete_business ")
    Call<ResponseStatus> deleteBusiness(@Field("user_id") String user_id,
                                        @Field("business_id") String business_id);


    /**
     * Only the user id is sent, and the reply is parsed into its own BusinessCountResponse type.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/subscription/check_business_count")
    Call<BusinessCountResponse> businessCount(@Field("user_id") String user_id);


    /**
     * Takes no arguments and sends an empty POST.
     */
    @POST("https://203.0.113.10:7000/brand/api/v1/subscription/list_subscription")
    Call<SubscriptionListResponse> subscriptionList();

    /**
     * The search text goes out url-encoded as the single field "search".
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/search")
    Call<SearchPoster> searchFestival(@Field("search") String search);

    /**
     * Only the user id is sent, and the reply is parsed into CheckSubscription.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/subscription/check_subscription")
    Call<CheckSubscription> checkSubscription(@Field("user_id") String user_id);


    /**
     * Pages by offset and limit, like businessList.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/notification/notification_list ")
    Call<NotificationListResponse> notificationList(@Field("user_id") String user_id,
                                                    @Field("offset") int offset,
                                                    @Field("limit") int limit);

    /**
     * Posts to subscription/login_image, and the reply is parsed as SettingResponse.
     */
    @POST("https://203.0.113.10:7000/brand/api/v1/subscription/login_image")
    Call<SettingResponse> getSettings();

    /**
     * Takes no arguments; the reply type StateListResponse is shared with updateState and
     * checkStateAdded.
     */
    @POST("https://203.0.113.10:7000/brand/api/v1/users/state_list")
    Call<StateListResponse> stateList();

    /**
     * The reply is parsed as StateListResponse, the same type stateList uses.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/update_state_id")
    Call<StateListResponse> updateState(@Field("user_id") String user_id, @Field("state_id") String state_id);

    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/user_image_list")
    Call<CustomFrameListResponse> customFrameList(@Field("user_id") String user_id);

    /**
     * Only the user id is sent, and the reply is read as the same StateListResponse the state
     * calls use.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/is_state_added")
    Call<StateListResponse> checkStateAdded(@Field("user_id") String user_id);

    /**
     * The status is sent as a free string, so the caller must pass a value the server accepts.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:7000/brand/api/v1/users/transaction_status")
    Call<TranscationStatusResponse> updateTransactionStatus(@Field("user_id") String user_id, @Field("transaction_status") String transaction_status);

}
