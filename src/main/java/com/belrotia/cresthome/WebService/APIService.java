/*
 * Declares the server's endpoints as a Retrofit service. Each method names a path relative to the
 * base URL of the Retrofit instance that creates the service, such as those built by Webdata, and
 * sends its arguments as an HTML form in a POST body. All methods except login_user,
 * register_user, forgot_password and sendEnquiry send a session token field, so those calls need a
 * token the caller already holds. Each method returns an unsent Call, and nothing reaches the
 * network until the caller runs execute or enqueue. A Call can run only once.
 */
package com.belrotia.cresthome.WebService;

import com.belrotia.cresthome.ModalClasses.AnnouncementListResponse;
import com.belrotia.cresthome.ModalClasses.CarsParking.CarDetailsResponse;
import com.belrotia.cresthome.ModalClasses.CategoryListResponse;
import com.belrotia.cresthome.ModalClasses.ChangePassword.ChangePasswordResponse;
import com.belrotia.cresthome.ModalClasses.ChatsResponse;
import com.belrotia.cresthome.ModalClasses.EventListResponse;
import com.belrotia.cresthome.ModalClasses.FlatList.FlatResponse;
import com.belrotia.cresthome.ModalClasses.FloorList.FloorListResponse;
import com.belrotia.cresthome.ModalClasses.ForgotPassword.ForgotPasswordResponse;
import com.belrotia.cresthome.ModalClasses.HelpDeskListResponse;
import com.belrotia.cresthome.ModalClasses.LoginResponse;
import com.belrotia.cresthome.ModalClasses.MaintainenceListResponse;
import com.belrotia.cresthome.ModalClasses.Mobile_logout.LogoutResponse;
import com.belrotia.cresthome.ModalClasses.ProfileDetails.ProfileResponse;
import com.belrotia.cresthome.ModalClasses.SignUpResponse;
import com.belrotia.cresthome.ModalClasses.SubCategoryListResponse;
import com.belrotia.cresthome.ModalClasses.Submit_PostLoginProfile.Submit_CarParkingResponse;
import com.belrotia.cresthome.ModalClasses.TowerList.TowerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {

    @FormUrlEncoded
    @POST("authenticate")
    Call<LoginResponse> login_user(@Field("email") String email,
                                   @Field("password") String password,
                                   @Field("device_id") String device_id,
                                   @Field("device_type") String device_type,
                                   @Field("push_token") String push_token);

    /**
     * Both pwd and c_pwd are sent exactly as given; nothing in this interface compares them.
     */
    @FormUrlEncoded
    @POST("user_create")
    Call<SignUpResponse> register_user(@Field("email") String email,
                                       @Field("pwd") String pwd,
                                       @Field("c_pwd") String c_pwd,
                                       @Field("contact") String contact,
                                       @Field("device_id") String device_id,
                                       @Field("device_type") String device_type,
                                       @Field("push_token") String push_token,
                                       @Field("name") String name);

    /**
     * car_data travels as a single string field, so any structured car list must already be
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("update_profile")
    Call<SignUpResponse> update_user(@Field("token") String token, @Field("contact") String contact,
                                     @Field("car_data") String car_data,
                                     @Field("email") String email, @Field("username") String username);

    @FormUrlEncoded
    @POST("forgot_password")
    Call<ForgotPasswordResponse> forgot_password(@Field("email") String email);

    @FormUrlEncoded
    @POST("change_password")
    Call<ChangePasswordResponse> change_password(@Field("token") String token, @Field("current_password") String current_password, @Field("new_password") String new_password);

    @FormUrlEncoded
    @POST("edit_profile")
    Call<ProfileResponse> get_profile_details(@Field("token") String token);

    @FormUrlEncoded
    @POST("tower_list")
    Call<TowerResponse> get_buildings_list(@Field("token") String token);

    @FormUrlEncoded
    @POST("floor_list")
    Call<FloorListResponse> get_floors_list(@Field("token") String token, @Field("tower_id") String tower_id);

    /**
     * Floors are requested per tower and flats per tower and floor, so a caller working down the
     * levels passes the ids it picked at each earlier level.
     */
    @FormUrlEncoded
    @POST("flat_list")
    Call<FlatResponse> get_flats_list(@Field("token") String token, @Field("tower_id") String tower_id, @Field("floor_id") String floor_id);

    @FormUrlEncoded
    @POST("mobile_logout")
    Call<LogoutResponse> logout_user(@Field("token") String token);

    @FormUrlEncoded
    @POST("parkingSpot_count")
    Call<CarDetailsResponse> get_parking_spot_count(@Field("token") String token, @Field("flat_id") String flat_id);

    /**
     * Like every path here, it has no leading slash, so Retrofit resolves it under the base URL's
     * path. For a base ending in /api/, the request goes to /api/society-car-parking.
     */
    @FormUrlEncoded
    @POST("society-car-parking")
    Call<Submit_CarParkingResponse> submit_car_parking_data(@Field("token") String token, @Field("data") String data);

    @FormUrlEncoded
    @POST("helpdesk_list")
    Call<HelpDeskListResponse> helpdesk_list(@Field("token") String token);

    /**
     * The reply to creating an issue is decoded as LoginResponse, so the fields of that type
     * decide what a caller can read back.
     */
    @FormUrlEncoded
    @POST("helpdesk_create")
    Call<LoginResponse> create_new_issue(@Field("token") String token, @Field("category") String category,
                                         @Field("sub_category") String sub_category,
                                         @Field("details") String details, @Field("chat") String chat);

    @FormUrlEncoded
    @POST("category_list")
    Call<CategoryListResponse> category_list(@Field("token") String token);

    @FormUrlEncoded
    @POST("subcat_list")
    Call<SubCategoryListResponse> subcat_list(@Field("token") String token, @Field("cat_id") String cat_id, @Field("cat_name") String cat_name);


    @FormUrlEncoded
    @POST("issue_category")
    Call<CategoryListResponse> issue_category_list(@Field("token") String token);

    @FormUrlEncoded
    @POST("announcement_list")
    Call<AnnouncementListResponse> announcement_list(@Field("token") String token);

    @FormUrlEncoded
    @POST("event_list")
    Call<EventListResponse> event_list(@Field("token") String token, @Field("event_date") String event_date);

    /**
     * issue_category and maintenance_category both reuse CategoryListResponse like category_list,
     * so one type has to fit all three replies.
     */
    @FormUrlEncoded
    @POST("maintenance_category")
    Call<CategoryListResponse> maintenance_category_list(@Field("token") String token);

    /**
     * The path must match the server route exactly, including its spelling, because Retrofit
     * appends it to the base URL unchanged.
     */
    @FormUrlEncoded
    @POST("maintanance_list")
    Call<MaintainenceListResponse> maintanance_list(@Field("token") String token, @Field("cat_id") String cat_id);

    @FormUrlEncoded
    @POST("chat_data")
    Call<ChatsResponse> get_chat_list(@Field("token") String token);

    /**
     * The enquiry is sent without a token, and its reply is decoded as LogoutResponse.
     */
    @FormUrlEncoded
    @POST("enquiry")
    Call<LogoutResponse> sendEnquiry(@Field("email") String email,
                                     @Field("name") String name,
                                     @Field("contact_no") String contact_no,
                                     @Field("current_city") String current_city);


}
