/*
 * Retrofit description of the server's REST endpoints. Each call is a suspend function returning
 * the raw Response, so callers read the HTTP status and error body themselves. Payloads come
 * wrapped in ApiResponse, with Unit as the data type where nothing useful is returned. The paths
 * are relative and resolve against the base URL the Retrofit instance was built with.
 */
package com.example.hybridconnect.data.remote.api

import com.example.hybridconnect.data.remote.api.request.ConnectAppRequest
import com.example.hybridconnect.data.remote.api.request.ForgotPinRequest
import com.example.hybridconnect.data.remote.api.request.LoginRequest
import com.example.hybridconnect.data.remote.api.request.RedeemCouponRequest
import com.example.hybridconnect.data.remote.api.request.RegisterRequest
import com.example.hybridconnect.data.remote.api.request.ResetPinRequest
import com.example.hybridconnect.data.remote.api.request.SetPinRequest
import com.example.hybridconnect.data.remote.api.request.SubscriptionRequest
import com.example.hybridconnect.data.remote.api.request.UpdateAgentRequest
import com.example.hybridconnect.data.remote.api.request.VerifyOtpRequest
import com.example.hybridconnect.data.remote.api.response.AgentResponse
import com.example.hybridconnect.data.remote.api.response.AdminNumbersResponse
import com.example.hybridconnect.data.remote.api.response.ApiResponse
import com.example.hybridconnect.data.remote.api.response.ConnectedAppResponse
import com.example.hybridconnect.data.remote.api.response.FeaturePassResponse
import com.example.hybridconnect.data.remote.api.response.FeatureResponse
import com.example.hybridconnect.data.remote.api.response.LoginResponse
import com.example.hybridconnect.data.remote.api.response.RedeemCouponResult
import com.example.hybridconnect.data.remote.api.response.SubscriptionResponse
import com.example.hybridconnect.data.remote.api.response.UpdateInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The code fills the {code} segment, and Retrofit URL-encodes it.
     */
    @GET("api/features/{code}")
    suspend fun getFeatureByCode(@Path("code") code: String): Response<ApiResponse<FeatureResponse>>

    /**
     * The passes come back as a list inside data; an empty list and a null data are different
     * cases for the caller.
     */
    @GET("api/features/{featureId}/passes")
    suspend fun getPassesForFeatureId(
        @Path("featureId") featureId: String
    ): Response<ApiResponse<List<FeaturePassResponse>>>

    @POST("api/subscriptions")
    suspend fun requestNewSubscription(
        @Body request: SubscriptionRequest
    ): Response<ApiResponse<SubscriptionResponse>>

    @POST("api/coupons/redeem")
    suspend fun redeemCoupon(@Body request: RedeemCouponRequest): Response<ApiResponse<RedeemCouponResult>>

    /**
     * AppUpdateRepositoryImpl.checkForUpdates compares this reply's versionCode with the installed
     * one.
     */
    @GET("api/app/update")
    suspend fun getUpdateInfo(): Response<ApiResponse<UpdateInfoResponse>>

    /**
     * connectId goes in the query string as ?connectId=..., not in the path.
     */
    @GET("api/admin/numbers")
    suspend fun getAdminNumbers(@Query("connectId") connectId: String): Response<ApiResponse<AdminNumbersResponse>>

    /**
     * This call and the Unit calls below carry no data, so success is judged only by the HTTP
     * status, as AuthRepositoryImpl.throwIfFailed does.
     */
    @POST("api/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<ApiResponse<Unit>>

    @POST("api/auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<ApiResponse<Unit>>

    @POST("api/auth/set-pin")
    suspend fun setPin(@Body request: SetPinRequest): Response<ApiResponse<Unit>>

    /**
     * Of the auth calls, only this one returns data: the agent, a token and the connect id.
     */
    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<LoginResponse>>

    @POST("api/auth/forgot-pin")
    suspend fun forgotPin(@Body request: ForgotPinRequest): Response<ApiResponse<Unit>>

    @POST("api/auth/reset-pin")
    suspend fun resetPin(@Body request: ResetPinRequest): Response<ApiResponse<Unit>>

    /**
     * The agent id goes in the path. The body carries only names and phone, so the email cannot be
     * changed this way.
     */
    @PUT("api/agents/{id}")
    suspend fun updateAgent(
        @Path("id") id: String,
        @Body request: UpdateAgentRequest
    ): Response<ApiResponse<AgentResponse>>

    /**
     * ConnectedAppRepositoryImpl stores the returned app locally after this succeeds.
     */
    @POST("api/apps/connect")
    suspend fun connectApp(@Body request: ConnectAppRequest): Response<ApiResponse<ConnectedAppResponse>>
}
