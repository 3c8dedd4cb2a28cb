/*
 * Declares the Retrofit service for the app. Each method makes one HTTP call and returns an RxJava
 * Single, which emits the parsed response once or an error. Relative paths resolve against the
 * base URL of whichever Retrofit instance builds the interface. The GPS token, binding and
 * verification-code calls use absolute URLs on another host, so they bypass that base. Several
 * user-scoped queries default to the logged-in user's id_2, which is read from AppData on each
 * call that omits it.
 */
package com.pribezo.chebaobaoinstaller.manager

import com.pribezo.chebaobaoinstaller.model.AdResp
import com.pribezo.chebaobaoinstaller.model.AgentInfoResp
import com.pribezo.chebaobaoinstaller.model.BaseResponse
import com.pribezo.chebaobaoinstaller.model.FeedbackReq
import com.pribezo.chebaobaoinstaller.model.GpsTokenResp
import com.pribezo.chebaobaoinstaller.model.InstallDeviceReq
import com.pribezo.chebaobaoinstaller.model.InstallHistoryReq
import com.pribezo.chebaobaoinstaller.model.InstallHistoryResp
import com.pribezo.chebaobaoinstaller.model.InstallResp
import com.pribezo.chebaobaoinstaller.model.NullResp
import com.pribezo.chebaobaoinstaller.model.ReferralAddInfo
import com.pribezo.chebaobaoinstaller.model.ReferralResp
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.model.RegisterResp
import com.pribezo.chebaobaoinstaller.model.ResetPasswordReq
import com.pribezo.chebaobaoinstaller.model.ShopInfoReq
import com.pribezo.chebaobaoinstaller.model.SystemInfo
import com.pribezo.chebaobaoinstaller.model.TotalMoneyResp
import com.pribezo.chebaobaoinstaller.model.UploadTokenResp
import com.pribezo.chebaobaoinstaller.model.ValidResp
import com.pribezo.chebaobaoinstaller.model.WithDrawReq
import com.pribezo.chebaobaoinstaller.model.WithDrawResp
import com.pribezo.chebaobaoinstaller.model.WithdrawSetAccountReq
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AppRequest {
    @POST("user/login")
    fun login(@Body req: RegisterAndLoginReq): Single<RegisterResp>

    @POST("user/register")
    fun register(@Body req: RegisterAndLoginReq): Single<RegisterResp>
    /**
     * The two resetPassword methods are told apart by body type: a RegisterAndLoginReq goes to
     * user/resetPassword, while a ResetPasswordReq (below) goes to user/updatePassword.
     */
    @POST("user/resetPassword")
    fun resetPassword(@Body req: RegisterAndLoginReq): Single<NullResp>
    @POST("user/updatePassword")
    fun resetPassword(@Body req: ResetPasswordReq): Single<NullResp>
    @GET("mobile/sms_code")
    fun sendCaptcha(@Query("phone") phone: String): Single<NullResp>
    @GET("mobile/validate")
    fun mobileValidate(@Query("phone") phone: String, @Query("type") type: String = "login", @Query("user_type") user_type: String = "1"): Single<ValidResp>
    /**
     * Posts to the same token endpoint as getGpsToken but parses the reply as NullResp. Here
     * password has no default and must be passed.
     */
    @POST("http://api.gpslink.cn/api/Token")
    fun getToken(@Query("username")username: String, @Query("password")password: String, @Query("grant_type")type: String = "password", @Query("scope")scope: String = "single"): Single<NullResp>
    /**
     * head is sent verbatim as the Authorization header, so the caller supplies any scheme prefix
     * together with the token. cowner and password fall back to fixed defaults when omitted.
     */
    @PUT("http://api.gpslink.cn/api/Account/PutBindEqu")
    fun putBind(@Header("Authorization")head: String,
                @Query("mobile") mobile: String,
                @Query("vercode") vercode: String,
                @Query("cid") cid: String,
                @Query("cowner") cowner: String = "",
                @Query("password") password: String = "123456"): Single<BaseResponse>
    /**
     * appSecret falls back to a fixed literal when the caller does not pass one.
     */
    @GET("http://api.gpslink.cn/api/Account/VerCode")
    fun sendInstallCaptcha(@Query("mobile")mobile: String, @Query("appSecret")appSecret: String = "YOUR_APP_SECRET"): Single<BaseResponse>

    @GET("qiniu_upload_token")
    fun getQiniuToken(): Single<UploadTokenResp>
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @POST("/money/request")
    fun withDraw(@Body withDrawReq: WithDrawReq): Single<BaseResponse>

    @POST("user/account")
    fun setWithdrawAccount(@Body req: WithdrawSetAccountReq): Single<BaseResponse>
    /**
     * The user defaults are evaluated on each call. If AppData.loginUserInfo is null, the safe
     * call yields null and toString() turns it into the text "null", which is sent as the query
     * value. referred_by and user_id default to the same id.
     */
    @GET("referral/list")
    fun getReferralList(@Query("status") status: String = "1", @Query("referred_by") referred_by:String = AppData.loginUserInfo?.id_2.toString(), @Query("user_id") user_id:String = AppData.loginUserInfo?.id_2.toString()): Single<ReferralResp>

    @GET("agent/info")
    fun getAgentInfo(@Query("code") code: String): Single<AgentInfoResp>
    @POST("referral/add")
    fun addReferral(@Body req: ReferralAddInfo): Single<WithDrawResp>

    /**
     * When user_id is omitted, the current user's id_2 is sent, with the same null behaviour as
     * getReferralList.
     */
    @GET("money/list")
    fun getMoneyList(@Query("type") type: String, @Query("user_id") userid:String = AppData.loginUserInfo?.id_2.toString()): Single<WithDrawResp>
    @GET("money/total")
    fun getTotalMoney(@Query("referred_by") uid:String = AppData.loginUserInfo?.id_2.toString(),@Query("type") type: String = "2",@Query("status") status: String = "1"): Single<TotalMoneyResp>

    /**
     * Same defaults and null behaviour as getReferralList, applied to install/list.
     */
    @GET("install/list")
    fun getInstallList(@Query("status") status: String = "1", @Query("referred_by") referred_by:String = AppData.loginUserInfo?.id_2.toString(), @Query("user_id") user_id:String = AppData.loginUserInfo?.id_2.toString()): Single<InstallResp>

    @GET("user/info")
    fun getInstallUserInfo(@Query("phone") phone: String): Single<RegisterResp>
    @POST("car/install_gps")
    fun installCar(@Body req: InstallDeviceReq): Single<NullResp>
    @POST("car/gps_install_history")
    fun getInstallHistory(@Body req: InstallHistoryReq): Single<InstallHistoryResp>
    /**
     * Takes the same InstallDeviceReq as installCar but posts it to car/update.
     */
    @POST("car/update")
    fun updateCar(@Body req: InstallDeviceReq): Single<NullResp>

    /**
     * Unlike getToken, only username is required, and the reply is parsed into GpsTokenResp.
     */
    @POST("http://api.gpslink.cn/api/Token")
    fun getGpsToken(@Query("username") username: String, @Query("password") password: String = "123456", @Query("scope") scope: String = "single", @Query("grant_type") grant_type: String = "password"): Single<GpsTokenResp>

    @GET("system")
    fun getSystemInfo(): Single<SystemInfo>
    @GET("ad/get")
    fun getAd(): Single<AdResp>

    @POST("shop/update")
    fun shopInfoUpdate(@Body  req: ShopInfoReq): Single<RegisterResp>
    @POST("feedback")
    fun feedback(@Body  req: FeedbackReq): Single<NullResp>
}
