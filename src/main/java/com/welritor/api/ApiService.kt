/*
 * Declares the HTTP endpoints that ApiClient.getClient() turns into a working proxy, one method
 * per server action. Every method maps to a POST on a path resolved under ApiClient.strBaseUrl,
 * and nothing is sent until the returned Call is executed or enqueued. Most methods take a HashMap
 * whose entries become URL-encoded form fields. The multipart ones take a ready-made
 * MultipartBody.Part plus a map of RequestBody parts, such as those that
 * ApiClient.createPartFromString and createPartFromFile produce. Replies are parsed by the Gson
 * converter into the response class named in each Call.
 */
package com.welritor.api

import com.welritor.api.model.GETBalanceModel
import com.welritor.api.model.HealthMenuListModel
import com.welritor.api.model.ReferralListModel
import com.welritor.api.model.SignUpResponseModel
import com.welritor.api.response.AddAddressResponse
import com.welritor.api.response.AddressListResponse
import com.welritor.api.response.BMIListResponce
import com.welritor.api.response.BlogDetailsResp
import com.welritor.api.response.BlogListResp
import com.welritor.api.response.BloodGlucoseListResp
import com.welritor.api.response.BloodOxygenListResp
import com.welritor.api.response.BloodPressureListResponce
import com.welritor.api.response.CartCounterResp
import com.welritor.api.response.CartProductListResponse
import com.welritor.api.response.CheckoutResponse
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.ConsultationDetailResp
import com.welritor.api.response.CounterResponse
import com.welritor.api.response.DashboardResponse
import com.welritor.api.response.DoctorChatDetialResp
import com.welritor.api.response.DoctorChatListResp
import com.welritor.api.response.GetAccessRequestResponce
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.api.response.MedicineDetailResponse
import com.welritor.api.response.MyOrderListResponse
import com.welritor.api.response.MyPrescriptionListResponce
import com.welritor.api.response.NearestChemistResp
import com.welritor.api.response.NearestChemsitDetailResp
import com.welritor.api.response.NotificationListResponse
import com.welritor.api.response.OrderDetailResponce
import com.welritor.api.response.OrderRejectReasonListResp
import com.welritor.api.response.PatientConsultationListResp
import com.welritor.api.response.PatientReportDetailResp
import com.welritor.api.response.PatientReportsListResp
import com.welritor.api.response.PlaceOrderResponse
import com.welritor.api.response.PreferredChemistResp
import com.welritor.api.response.PrescriptionDetailResponce
import com.welritor.api.response.PromoCodeResp
import com.welritor.api.response.PuzzleContestDetailResp
import com.welritor.api.response.ReviewListResp
import com.welritor.api.response.ScreeningTestDetailResp
import com.welritor.api.response.ScreeningTestResp
import com.welritor.api.response.SearchProductListResponse
import com.welritor.api.response.SendMessageResp
import com.welritor.api.response.ShareImageResp
import com.welritor.api.response.TransactionResp
import com.welritor.api.response.UserDetailResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * No path has a leading slash, so Retrofit resolves each one against the full base URL and keeps
 * its versioned rest segment; a leading slash would drop that segment. Each returned Call can run
 * only once, and clone() gives a fresh copy for a retry. Gson fills the declared type only from a
 * successful body; for a non-2xx status, body() is null and the server payload is in errorBody().
 */
interface ApiService {

    /**
     * The names and values of the fields exist only in the caller's map, and Retrofit encodes
     * every entry into the form body in the map's iteration order. A null key or a null value
     * makes Retrofit throw IllegalArgumentException when the request is built, so callers must
     * fill every entry.
     */
    @FormUrlEncoded
    @POST("init_data")
    fun initDataAPI(@FieldMap data: HashMap<String, String>): Call<InitDataResp>

    /**
     * Login returns the same UserDetailResponse as both signup variants, get_profile and
     * set_profile, so one parsing path serves every call that yields the user record.
     */
    @FormUrlEncoded
    @POST("login")
    fun setLoginUser(@FieldMap data: HashMap<String,String>): Call<UserDetailResponse>


    /**
     * This form variant of signup is for requests without a file. The overload below posts to the
     * same path as multipart, and Kotlin picks between them only by the argument types at the call
     * site.
     */
    @FormUrlEncoded
    @POST("signup")
    fun userSignup(@FieldMap  data: HashMap<String,String>): Call<UserDetailResponse>

    @Multipart
    @POST("signup")
    fun userSignup(@Part file: MultipartBody.Part, @PartMap partMap: HashMap<String,RequestBody>): Call<UserDetailResponse>

    /**
     * This call replies with SignUpResponseModel instead of the user record, so its result cannot
     * be read through the UserDetailResponse path used by login and signup.
     */
    @FormUrlEncoded
    @POST("signup_sendotp")
    fun userSignupSendOtp(@FieldMap  data: HashMap<String,String>): Call<SignUpResponseModel>

    @FormUrlEncoded
    @POST("verify_email_otp")
    fun callVerifyEmailOtp(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    /**
     * This call pairs with verify_email_otp above. Both return only a CommonResponse, so the
     * caller learns whether a code was sent or accepted only from that type's fields.
     */
    @FormUrlEncoded
    @POST("send_email_otp")
    fun callSendEmailOtp(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    /**
     * Fetching and saving the profile both return UserDetailResponse, so a save can refresh the
     * shown profile from its own reply without a second get_profile request.
     */
    @FormUrlEncoded
    @POST("get_profile")
    fun getUserProfile(@FieldMap  data: HashMap<String,String>): Call<UserDetailResponse>

    @FormUrlEncoded
    @POST("set_profile")
    fun setUserProfile(@FieldMap  data: HashMap<String,String>): Call<UserDetailResponse>

    @FormUrlEncoded
    @POST("error_logs")
    fun errorLogs(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>



    /**
     * The part name in the annotation embeds a filename attribute, which Retrofit places inside
     * the Content-Disposition header it builds. The server therefore receives the photo under
     * profile_picture with the filename profile.jpg, and the content type comes from the
     * RequestBody passed in.
     */
    @Multipart
    @POST("set_profile")
    fun setUserProfile(@Part("profile_picture\"; filename=\"profile.jpg\" ") filePhoto: RequestBody,
                       @PartMap partMap:  HashMap<String,RequestBody>): Call<UserDetailResponse>

    @FormUrlEncoded
    @POST("dashboard")
    fun dashboardApi(@FieldMap  data: HashMap<String,String>): Call<DashboardResponse>

    /**
     * This call shares GETBalanceModel with get_balance below, so both replies are parsed by one
     * class. Any field that one reply lacks is left by Gson at its default: null for objects, zero
     * for numbers.
     */
    @FormUrlEncoded
    @POST("get_notification_counter")
    fun getNotificationCounter(@FieldMap  data: HashMap<String,String>): Call<GETBalanceModel>

    @FormUrlEncoded
    @POST("read_notification")
    fun readNotification(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    /**
     * The list, read and counter calls for notifications are separate requests. A caller has to
     * issue get_notification_counter or reset_notification_counter again to see a change that
     * read_notification made.
     */
    @FormUrlEncoded
    @POST("list_notification")
    fun getNotificationList(@FieldMap  data: HashMap<String,String>): Call<NotificationListResponse>

    @FormUrlEncoded
    @POST("passbook")
    fun getTransactionList(@FieldMap  data: HashMap<String,String>): Call<TransactionResp>

    @FormUrlEncoded
    @POST("get_balance")
    fun getUserBalance(@FieldMap  data: HashMap<String,String>): Call<GETBalanceModel>

    @FormUrlEncoded
    @POST("my_referrals")
    fun getReferralList(@FieldMap  data: HashMap<String,String>): Call<ReferralListModel>

    /**
     * Adding, updating and removing family members all return only CommonResponse, so
     * get_family_member_list must be called again to obtain the changed list.
     */
    @FormUrlEncoded
    @POST("add_family_member")
    fun callAddFamilyMember(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_family_member_list")
    fun callGetFamilyMember(@FieldMap  data: HashMap<String,String>): Call<LinkedFamilyResponce>

    @FormUrlEncoded
    @POST("get_approved_raject_request")
    fun callgetApproveRejectRequest(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_access_request_list")
    fun callAccessRequestList(@FieldMap  data: HashMap<String,String>): Call<GetAccessRequestResponce>

    @FormUrlEncoded
    @POST("update_family_member")
    fun callUpdateFamilyMember(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("remove_family_member")
    fun callRemoveFamilyMember(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("set_contact_record")
    fun callContactUs(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("forgotpassword_sendotp")
    fun getforgotpasswordotp(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("reset_password")
    fun getforgotpassword(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("change_password")
    fun changepassword(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    /**
     * The search terms and any paging values travel only as form fields from the map; the
     * interface does not add or check any of them.
     */
    @FormUrlEncoded
    @POST("search_medicines")
    fun apiSearchProduct(@FieldMap  data: HashMap<String,String>): Call<SearchProductListResponse>


    @FormUrlEncoded
    @POST("addtocart")
    fun addToCart(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_cart_counter")
    fun counterApi(@FieldMap  data: HashMap<String,String>): Call<CartCounterResp>


    @FormUrlEncoded
    @POST("getcart")
    fun apiGetCartProduct(@FieldMap  data: HashMap<String,String>): Call<CartProductListResponse>

    /**
     * apply_promo_code, remove_promo_code and checkout all return CheckoutResponse, so one parser
     * handles the priced cart after each of them. These methods name their map params instead of
     * data, which changes nothing in the request.
     */
    @FormUrlEncoded
    @POST("apply_promo_code")
    fun callApplyPromoCode(@FieldMap  params: HashMap<String,String>): Call<CheckoutResponse>
    @FormUrlEncoded
    @POST("remove_promo_code")
    fun callRemovePromoCode(@FieldMap  data: HashMap<String,String>): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout")
    fun apiCheckout(@FieldMap  data: HashMap<String,String>): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("get_counter")
    fun getCounter(@FieldMap  data: HashMap<String,String>): Call<CounterResponse>

    @FormUrlEncoded
    @POST("prescription_details")
    fun getPrescriptionDetail(@FieldMap  data: HashMap<String,String>): Call<PrescriptionDetailResponce>

    @FormUrlEncoded
    @POST("delete_address")
    fun callDeleteAddressAPI(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("set_default_address")
    fun callSetDefaultAddressAPI(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_prescription_list")
    fun callMyPrescriptionList(@FieldMap  data: HashMap<String,String>): Call<MyPrescriptionListResponce>


    /**
     * This method shares the cancel_order path with cancelOrder below. Here the order and the
     * reason reach the server as whatever form fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("cancel_order")
    fun requestCancelOrder(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("reorder")
    fun callReOrder(@FieldMap  data: HashMap<String,String>): Call<CommonResponse?>

    @FormUrlEncoded
    @POST("my_reviews")
    fun getReviewList(@FieldMap  data: HashMap<String,String>): Call<ReviewListResp>

    /**
     * Saving an address returns AddAddressResponse, while delete_address and set_default_address
     * return only CommonResponse. After those two calls, list_address has to be fetched again to
     * read the current set.
     */
    @FormUrlEncoded
    @POST("save_address")
    fun apiAddAddress(@FieldMap  data: HashMap<String,String>): Call<AddAddressResponse>

    @FormUrlEncoded
    @POST("list_address")
    fun getAddressList(@FieldMap  data: HashMap<String,String>): Call<AddressListResponse>

    /**
     * Placing an order returns PlaceOrderResponse. The later list and detail calls, my_orders and
     * get_order_details, each parse into their own response types.
     */
    @FormUrlEncoded
    @POST("placed_order")
    fun apiPlaceOrder(@FieldMap  data: HashMap<String,String>): Call<PlaceOrderResponse>

    @FormUrlEncoded
    @POST("my_orders")
    fun apiMyOrder(@FieldMap  data: HashMap<String,String>): Call<MyOrderListResponse>

    @FormUrlEncoded
    @POST("get_order_details")
    fun getOrderDetail(@FieldMap  data: HashMap<String,String>): Call<OrderDetailResponce>

    @FormUrlEncoded
    @POST("get_blog_result")
    fun apiGetBlogs(@FieldMap  data: HashMap<String,String>): Call<BlogListResp>

    @FormUrlEncoded
    @POST("medicine_details")
    fun getMedicineDetails(@FieldMap  data: HashMap<String,String>): Call<MedicineDetailResponse>

    /**
     * The four health readings follow one pattern: a set_*_record form post that returns
     * CommonResponse, and a matching get_*_list post that returns a list type specific to that
     * reading. The remove counterparts are declared after this group.
     */
    @FormUrlEncoded
    @POST("set_bmi_record")
    fun apiSetBMI(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_bmi_list")
    fun apiGetBMIList(@FieldMap  data: HashMap<String,String>): Call<BMIListResponce>

    @FormUrlEncoded
    @POST("set_blood_pressure_record")
    fun apiSetBloodPressure(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_blood_pressure_list")
    fun apiGetBloodPressureList(@FieldMap  data: HashMap<String,String>): Call<BloodPressureListResponce>

    @FormUrlEncoded
    @POST("set_blood_oxygen_record")
    fun apiSetBloodOxygen(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_blood_oxygen_list")
    fun apiGetBloodOxygenList(@FieldMap  data: HashMap<String,String>): Call<BloodOxygenListResp>

    @FormUrlEncoded
    @POST("set_blood_glucose_record")
    fun apiSetBloodGlucose(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("get_blood_glucose_list")
    fun apiGetBloodGlucoseList(@FieldMap  data: HashMap<String,String>): Call<BloodGlucoseListResp>

    @FormUrlEncoded
    @POST("remove_bmi_record")
    fun apiRemoveBMI(@Query("userid") userid: String, @Query("accesstoken") accesstoken: String, @Query("id") id: String): Call<CommonResponse>

    @FormUrlEncoded
    @POST("remove_blood_oxyegn_record")
    fun apiRemoveBloodOxygen(@Query("userid") userid: String, @Query("accesstoken") accesstoken: String, @Query("id") id: String): Call<CommonResponse>

    @FormUrlEncoded
    @POST("remove_blood_pressure_record")
    fun apiRemoveBloodPressure(@Query("userid") userid: String, @Query("accesstoken") accesstoken: String, @Query("id") id: String): Call<CommonResponse>

    @FormUrlEncoded
    @POST("remove_blood_glucose_record")
    fun apiRemoveBloodGlucose(@Query("userid") userid: String, @Query("accesstoken") accesstoken: String, @Query("id") id: String): Call<CommonResponse>

    /**
     * These three chemist calls all use form maps but return different types: a detail, a nearest
     * list and a search result. Each reply therefore needs its own handling even where the fields
     * overlap.
     */
    @FormUrlEncoded
    @POST("get_chemist_details")
    fun callGetChemistDetails(@FieldMap  data: HashMap<String,String>): Call<NearestChemsitDetailResp>

    @FormUrlEncoded
    @POST("show_nearest_chemist_list")
    fun callNearestChemist(@FieldMap  data: HashMap<String,String>): Call<NearestChemistResp>

    @FormUrlEncoded
    @POST("search_chemist")
    fun callPreferredChemist(@FieldMap  data: HashMap<String,String>): Call<PreferredChemistResp>

    @FormUrlEncoded
    @POST("get_promo_codes_list")
    fun callPromoCodeList(@FieldMap  params: HashMap<String,String>): Call<PromoCodeResp>

    /**
     * The two prescription uploads differ only in their path. Each takes a MultipartBody.Part
     * whose body can be a ProgressRequestBody, which reports upload progress while Retrofit writes
     * the request.
     */
    @Multipart
    @POST("upload_patient_prescription")
    fun setUploadPatientPrescription(@Part file: MultipartBody.Part,
                                     @PartMap partMap: HashMap<String,RequestBody>): Call<CommonResponse>

    @Multipart
    @POST("patientprescription")
    fun setUploadPrescription(@Part file: MultipartBody.Part,
                              @PartMap partMap: HashMap<String,RequestBody>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("set_preferred_chemist")
    fun callSetPreferredChemist(@FieldMap  params: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("update_ratings")
    fun updateReview(@FieldMap  data: HashMap<String,String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("remove_prescription")
    fun apiRemovePrescription(@FieldMap  data: HashMap<String,String>):Call<CommonResponse>

    @FormUrlEncoded
    @POST("completed_pickup_status_with_QR_code")
    fun callCompletedPickupWithQrCode(@FieldMap  data: HashMap<String,String>):Call<CommonResponse>

    @FormUrlEncoded
    @POST("confirm_pickup")
    fun callConfirmPickupChemist(@FieldMap  data: HashMap<String,String>):Call<CommonResponse>

    @FormUrlEncoded
    @POST("reject_reason_list")
    fun callOrderRejectReasonList(@FieldMap  data: HashMap<String,String>):Call<OrderRejectReasonListResp>



    /**
     * The list and detail calls for consultations are independent requests. The detail call gets
     * its identifier only from the map the caller builds, typically from a list entry.
     */
    @FormUrlEncoded
    @POST("get_patient_consultation_list")
    fun getPatientConsultationList(@FieldMap  data: HashMap<String,String>):Call<PatientConsultationListResp>

    @FormUrlEncoded
    @POST("get_patient_consultation_details")
    fun getPatientConsultationDetails(@FieldMap  data: HashMap<String,String>):Call<ConsultationDetailResp>

    @FormUrlEncoded
    @POST("prescription_add_to_cart")
    fun callPrescriptionAddToCart(@FieldMap  data: HashMap<String, String>): Call<CommonResponse>
    /**
     * Chat threads are read in two steps: get_thread_list for the threads, then get_thread_details
     * for one of them. Both take plain form maps.
     */
    @FormUrlEncoded
    @POST("get_thread_list")
    fun callGetDoctorChatList(@FieldMap  data: HashMap<String, String>): Call<DoctorChatListResp>

    @FormUrlEncoded
    @POST("get_thread_details")
    fun callGetDoctorChatDetailsList(@FieldMap  data: HashMap<String, String>): Call<DoctorChatDetialResp>

    /**
     * A text-only message goes as a form post. The overload below sends to the same path as
     * multipart when a file is attached, and both parse into SendMessageResp.
     */
    @FormUrlEncoded
    @POST("send_chat_message")
    fun callSendChatmsg(@FieldMap data: HashMap<String,String>): Call<SendMessageResp>

    @Multipart
    @POST("send_chat_message")
    fun callSendChatmsg(@Part file: MultipartBody.Part,
                        @PartMap partMap: HashMap<String,RequestBody>): Call<SendMessageResp>

    /**
     * Retrofit adds each element of the array as its own part, in array order, so several report
     * files go in one request. If both the array and the map are empty, OkHttp refuses to build a
     * multipart body that has no parts.
     */
    @Multipart
    @POST("upload_patient_report")
    fun setUploadPatientReport(@Part file: Array<MultipartBody.Part>, @PartMap partMap: HashMap<String,RequestBody>) : Call<CommonResponse>

    /**
     * The report list and report detail calls mirror the consultation pair above. Each returns its
     * own response type, so the list and detail replies are parsed separately.
     */
    @FormUrlEncoded
    @POST("get_patient_reports_list")
    fun getPatientReportList(@FieldMap data: HashMap<String, String>): Call<PatientReportsListResp>


    @FormUrlEncoded
    @POST("get_patient_reports_details")
    fun getPatientReportDetails(@FieldMap data: HashMap<String, String>): Call<PatientReportDetailResp>

    @FormUrlEncoded
    @POST("get_health_menu_list")
    fun apiGetHealthRecordMenu(@FieldMap data: HashMap<String, String>): Call<HealthMenuListModel>

    /**
     * This method is declared with the fully qualified retrofit2.Call, which is the same type as
     * the imported Call used elsewhere.
     */
    @FormUrlEncoded
    @POST("reset_notification_counter")
    fun resetNotificationCounter(@FieldMap data: HashMap<String, String>) : retrofit2.Call<CommonResponse>

    @FormUrlEncoded
    @POST("cancel_order")
    fun cancelOrder(@Query("userid") userid: String,
                     @Query("accesstoken") accesstoken: String,
                     @Query("device_id") device_id: String,
                    @Query("reason") reason: String,
                     @Query("order_id") orderId: String) : retrofit2.Call<CommonResponse>

    /**
     * The health tool calls form a list and detail pair: get_health_tools_list parses into
     * ScreeningTestResp and get_health_tool_details into ScreeningTestDetailResp.
     */
    @FormUrlEncoded
    @POST("get_health_tools_list")
    fun callHealthTollList(@FieldMap data: HashMap<String, String>): Call<ScreeningTestResp>

    @FormUrlEncoded
    @POST("get_health_tool_details")
    fun callHealthToolDetail(@FieldMap data: HashMap<String, String>): Call<ScreeningTestDetailResp>


    @FormUrlEncoded
    @POST("get_contest_puzzle_list")
    fun callContestPuzzleListt(@FieldMap data: HashMap<String, String>): Call<PuzzleContestDetailResp>


    /**
     * Saving a puzzle answer returns only CommonResponse. To read the updated state,
     * get_contest_puzzle_list must be called again.
     */
    @FormUrlEncoded
    @POST("save_puzzle_answer")
    fun callSavePuzzleAns(@FieldMap data: HashMap<String, String>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("share_health_record_image_url")
    fun callGetShareImage(@FieldMap data: HashMap<String, String>): Call<ShareImageResp>



    /**
     * This call returns BlogDetailsResp instead of the BlogListResp of get_blog_result, so a
     * detail reply cannot be read through the list parser.
     */
    @FormUrlEncoded
    @POST("get_current_blog_previous_next_result")
    fun apiGetBlogDetails(@FieldMap data: HashMap<String, String>): Call<BlogDetailsResp>

}
