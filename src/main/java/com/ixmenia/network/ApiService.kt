/*
 * Declares the backend endpoints as a Retrofit interface that APIClient.makeRetrofitService
 * implements. Each method returns a Deferred that completes with the parsed ApiResponse or fails
 * with an exception, so callers await it inside a coroutine. Paths are relative to the base URL,
 * and the type inside ApiResponse picks the model that Gson fills from params.
 */
package com.ixmenia.network

import com.ixmenia.model.AddPaymentParams
import com.ixmenia.model.ApiResponse
import com.ixmenia.model.ExtraDetailsParams
import com.ixmenia.model.PaymentHistoryModel
import com.ixmenia.model.ProfileParams
import com.ixmenia.model.ReferralParams
import com.ixmenia.model.SettingByIdParams
import com.ixmenia.model.SettingParams
import com.ixmenia.model.SettingsResponse
import com.ixmenia.model.SignUpModel
import com.ixmenia.model.WebPageModel
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's calls. Each takes its fields as a JSON body and answers an ApiResponse.
 */
interface ApiService {
    /**
     * Gson writes the map as a JSON object with one field per key; sign-up sends name and mobile.
     */
    @POST("signup")
    fun signUp(@Body map: HashMap<String, Any>): Deferred<ApiResponse<SignUpModel>>

    @POST("profile")
    fun profile(@Body map: HashMap<String, Any>): Deferred<ApiResponse<ProfileParams>>

    @POST("referral")
    fun ReferralGET(@Body map: HashMap<String, Any>): Deferred<ApiResponse<ReferralParams>>

    @POST("setting")
    fun getSettingById(@Body map: HashMap<String, Any>): Deferred<ApiResponse<SettingByIdParams>>

    @POST("setting/marquee")
    fun marqueText(@Body map: HashMap<String, Any>): Deferred<ApiResponse<SettingParams>>

    @POST("setting/popup")
    fun popupApi(@Body map: HashMap<String, Any>): Deferred<ApiResponse<SettingsResponse>>

    /**
     * GET calls send no body; only the path selects the answer.
     */
    @GET("extradetails")
    fun getextradetails(): Deferred<ApiResponse<ExtraDetailsParams>>

    @GET("withdrawmethod")
    fun withdrawmethod(): Deferred<ApiResponse<SettingParams>>

    @GET("paymentsetting")
    fun getpaymentsetting(): Deferred<ApiResponse<SettingParams>>

    @POST("payment/add")
    fun addpaymentviaBackend(@Body map: HashMap<String, Any>): Deferred<ApiResponse<AddPaymentParams>>

    /**
     * Any? leaves params in Gson's generic form, or null when absent, since no model is bound to
     * it.
     */
    @POST("payment/verify")
    fun verifypaymentapi(@Body map: HashMap<String, Any>): Deferred<ApiResponse<Any?>>

    @POST("payment/list")
    fun paymentAddList(@Body map: HashMap<String, Any>): Deferred<ApiResponse<List<PaymentHistoryModel>>>

    @POST("fcmtoken")
    fun fcmToken(@Body map: HashMap<String, Any>): Deferred<ApiResponse<Any?>>

    @POST("page")
    fun webPage(@Body map: HashMap<String, Any>): Deferred<ApiResponse<WebPageModel>>
}
