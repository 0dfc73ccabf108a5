/*
 * Declares the Retrofit endpoints for accounts, messages, agency income, points, interest, study
 * articles, captchas, two-factor checks, examined records, promotions and coupons. Most methods
 * POST a BaseReq body to an absolute path, which Retrofit uses as written rather than resolving
 * against the base URL. The few GET methods take their whole address from the caller through @Url.
 * Each method returns an RxJava Observable of BaseResultEntity around its payload type. Through
 * the RxJava call adapter, no request goes out until the Observable is subscribed, and each
 * subscription sends its own request.
 */
package com.health.service.net;

import com.health.base.model.BaseReq;
import com.health.base.model.NullResp;
import com.health.base.model.db.UserModel;
import com.health.base.model.imagecode.IndentifyRes;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.base.model.resp.me.TfaSecretResp;
import com.health.base.model.resp.me.TfaTokenResp;
import com.health.base.model.resp.study.StudyModel;
import com.health.base.model.resp.user.BindAuthResp;
import com.health.base.model.resp.user.UserHeaderResp;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.library.base.http.model.BaseResultEntity;
import com.health.library.base.http.model.ExtraData;
import com.health.model.AgentDevelopModel;
import com.health.model.DetectionCardModel;
import com.health.model.EquityMainModel;
import com.health.model.MyInviteModel;
import com.health.model.MyReportModel;
import com.health.model.req.BaseDelReq;
import com.health.model.resp.AgentDevelopResp;
import com.health.model.resp.AgentMainResp;
import com.health.model.resp.BasePageResp;
import com.health.model.resp.CouponResp;
import com.health.model.resp.EquityDetailResp;
import com.health.model.resp.IncomeModel;
import com.health.model.resp.IntegralMainResp;
import com.health.model.resp.IntegralMonthResp;
import com.health.model.resp.MainPageBanner;
import com.health.model.resp.SplashListResp;
import com.health.model.resp.UnReadCountResp;
import com.health.model.resp.study.IntegralConfigList;
import com.health.model.resp.study.PromotionActivityModel;
import com.health.model.resp.study.PromotionModel;
import com.health.model.resp.study.PromotionResult;
import com.health.model.resp.study.StudyColumeModel;
import com.health.model.resp.study.StudyHotModel;
import com.health.model.resp.study.StudyListModel;
import com.health.model.resp.study.StudyQuestionResult;
import com.health.model.resp.study.StudyTypeList;
import com.health.push.MsgItem;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IUserService {


    /**
     * The body is a raw BaseReq, so a request with any payload type compiles here. The user record
     * comes back as UserModel, the same type that getUserInfo and regist return.
     */
    @POST("https://api.service.example/account/user/login")
    Observable<BaseResultEntity<UserModel>> login(@Body BaseReq req);

    /**
     * Calls typed BaseReq<Object> accept any payload, just as the raw BaseReq ones do. NullResp is
     * the payload type for every call here that declares no specific data model.
     */
    @POST("https://api.service.example/account/user/logout")
    Observable<BaseResultEntity<NullResp>> logout(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/changePwd")
    Observable<BaseResultEntity<NullResp>> changepwd(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/changePhone")
    Observable<BaseResultEntity<NullResp>> changePhone(@Body BaseReq req);

    /**
     * Belongs with tfaBind, tfaCheck and tfaUnBind, which all post under the same account/tfa path
     * group and return TfaSecretResp, NullResp or TfaTokenResp.
     */
    @POST("https://api.service.example/account/tfa/getSecret")
    Observable<BaseResultEntity<TfaSecretResp>> getTfaSecret(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/getUserInfo")
    Observable<BaseResultEntity<UserModel>> getUserInfo(@Body BaseReq<Object> req);

    /**
     * Posts to the service root rather than a named path, and declares NullResp as its payload.
     */
    @POST("https://api.service.example/")
    Observable<BaseResultEntity<NullResp>> getHeadImg(@Body BaseReq<Object> req);

    /**
     * Returns BindAuthResp from isOauthBind, while bindauth below posts to bindOauth and declares
     * no data model.
     */
    @POST("https://api.service.example/account/user/isOauthBind")
    Observable<BaseResultEntity<BindAuthResp>> checkBind(@Body BaseReq req);

    @POST("https://api.service.example/account/user/bindOauth")
    Observable<BaseResultEntity<NullResp>> bindauth(@Body BaseReq req);

    @POST("https://api.service.example/account/user/updateToken")
    Observable<BaseResultEntity<NullResp>> updateToken(@Body BaseReq req);

    /**
     * accountIsMine and acccountExist share the VerifyPhoneAndEmailExistsResp payload. One posts
     * under account/user and the other under account/register.
     */
    @POST("https://api.service.example/account/user/verifyAccountIsMine")
    Observable<BaseResultEntity<VerifyPhoneAndEmailExistsResp>> accountIsMine(@Body BaseReq req);

    @POST("https://api.service.example/account/register/isExists")
    Observable<BaseResultEntity<VerifyPhoneAndEmailExistsResp>> acccountExist(@Body BaseReq req);

    @POST("https://api.service.example/account/user/modify")
    Observable<BaseResultEntity<NullResp>> modify(@Body BaseReq<Object> req);

    /**
     * inviteList and active both return MyInviteModel items wrapped in BasePageResp, from
     * different paths.
     */
    @POST("https://api.service.example/account/user/inviteList")
    Observable<BaseResultEntity<BasePageResp<MyInviteModel>>> inviteList(@Body BaseReq req);

    @POST("https://api.service.example/account/user/active")
    Observable<BaseResultEntity<BasePageResp<MyInviteModel>>> active(@Body BaseReq req);

    @POST("https://api.service.example/account/user/cleanUser")
    Observable<BaseResultEntity<NullResp>> cleanUser(@Body BaseReq req);

    @POST("https://api.service.example/agency")
    Observable<BaseResultEntity<AgentMainResp>> agency(@Body BaseReq req);

    /**
     * cashDetail and incomeDetail both return BasePageResp of AgentDevelopModel. cashDetail reads
     * the agency income log and incomeDetail reads the spread logs.
     */
    @POST("https://api.service.example/agency/income-log")
    Observable<BaseResultEntity<BasePageResp<AgentDevelopModel>>> cashDetail(@Body BaseReq req);

    @POST("https://api.service.example/spread/get-spread-logs")
    Observable<BaseResultEntity<BasePageResp<AgentDevelopModel>>> incomeDetail(@Body BaseReq req);

    /**
     * cashOutIndex returns AgentDevelopResp, while toCashOut posts to the to-cash-out-new path and
     * declares NullResp.
     */
    @POST("https://api.service.example/agency/cash-out-index")
    Observable<BaseResultEntity<AgentDevelopResp>> cashOutIndex(@Body BaseReq req);

    @POST("https://api.service.example/agency/to-cash-out-new")
    Observable<BaseResultEntity<NullResp>> toCashOut(@Body BaseReq req);

    @POST("https://api.service.example/user-assets/info")
    Observable<BaseResultEntity<IncomeModel>> income(@Body BaseReq req);


    /**
     * The method is named forget but posts to the resetPwd path.
     */
    @POST("https://api.service.example/account/user/resetPwd")
    Observable<BaseResultEntity<NullResp>> forget(@Body BaseReq req);

    /**
     * msg returns a page of MsgItem, and msgInfo returns a single MsgItem from the details path.
     */
    @POST("https://api.service.example/public/msg/list")
    Observable<BaseResultEntity<BasePageResp<MsgItem>>> msg(@Body BaseReq req);

    @POST("https://api.service.example/public/msg/details")
    Observable<BaseResultEntity<MsgItem>> msgInfo(@Body BaseReq req);

    /**
     * Returns StudyColumeModel items wrapped in BasePageResp, unlike studytypelist, which returns
     * StudyTypeList from get-column-list.
     */
    @POST("https://api.service.example/study/search-column")
    Observable<BaseResultEntity<BasePageResp<StudyColumeModel>>> studycolumnlist(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/register")
    Observable<BaseResultEntity<UserModel>> regist(@Body BaseReq req);

    @POST("https://api.service.example/account/user/resetPayPwd")
    Observable<BaseResultEntity<NullResp>> resetPayPwd(@Body BaseReq req);

    /**
     * deleteMsg, read and readAll declare NullResp, while unReadCount returns its count in
     * UnReadCountResp.
     */
    @POST("https://api.service.example/public/msg/del")
    Observable<BaseResultEntity<NullResp>> deleteMsg(@Body BaseReq req);

    @POST("https://api.service.example/public/msg/read")
    Observable<BaseResultEntity<NullResp>> read(@Body BaseReq req);

    @POST("https://api.service.example/public/msg/readAll")
    Observable<BaseResultEntity<NullResp>> readAll(@Body BaseReq req);

    @POST("https://api.service.example/public/msg/unReadCount")
    Observable<BaseResultEntity<UnReadCountResp>> unReadCount(@Body BaseReq req);

    /**
     * integal returns IntegralMainResp from the integral root, and integalList returns
     * IntegralMonthResp from its list path.
     */
    @POST("https://api.service.example/integral")
    Observable<BaseResultEntity<IntegralMainResp>> integal(@Body BaseReq req);

    @POST("https://api.service.example/integral/list")
    Observable<BaseResultEntity<IntegralMonthResp>> integalList(@Body BaseReq req);

    /**
     * interest and interestList mirror the integral pair: EquityMainModel from the root path, and
     * EquityDetailResp from the list path.
     */
    @POST("https://api.service.example/interest")
    Observable<BaseResultEntity<EquityMainModel>> interest(@Body BaseReq req);

    @POST("https://api.service.example/interest/list")
    Observable<BaseResultEntity<EquityDetailResp>> interestList(@Body BaseReq req);

    @POST("https://api.service.example/account/register/checkInvite")
    Observable<BaseResultEntity<NullResp>> checkInvite(@Body BaseReq req);


    /**
     * The method named contractus posts to the feedback path.
     */
    @POST("https://api.service.example/public/feedback")
    Observable<BaseResultEntity<NullResp>> contractus(@Body BaseReq<Object> req);

    @POST("https://api.service.example/public/loading-imgs")
    Observable<BaseResultEntity<SplashListResp>> splash(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/changePayPwd")
    Observable<BaseResultEntity<NullResp>> changePayPwd(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/updateHeadImg")
    Observable<BaseResultEntity<UserHeaderResp>> updateHeadImg(@Body BaseReq<Object> req);

    /**
     * reportList returns paged MyReportModel. reportDetail and reportDetail1 post to the same
     * get-result path.
     */
    @POST("https://api.service.example/account/user/get-result-list")
    Observable<BaseResultEntity<BasePageResp<MyReportModel>>> reportList(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/user/get-result")
    Observable<BaseResultEntity<MyReportModel>> reportDetail(@Body BaseReq<Object> req);

    /**
     * Same path as reportDetail. Only the declared payload type differs, Object instead of
     * MyReportModel, so the data is not bound to the report model.
     */
    @POST("https://api.service.example/account/user/get-result")
    Observable<BaseResultEntity<Object>> reportDetail1(@Body BaseReq<Object> req);


    /**
     * GET with a caller-supplied address. The parameter named order holds the URL, as it does in
     * mainpageBanner and levelConfig.
     */
    @GET
    Observable<BaseResultEntity<AllBannerResp>> allBanner(@Url String order);

    @POST("https://api.service.example/study/get-article-detail")
    Observable<BaseResultEntity<StudyModel>> studyDetail(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/get-article-list")
    Observable<BaseResultEntity<StudyListModel>> studylist(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/answer-question")
    Observable<BaseResultEntity<StudyQuestionResult>> studyanswer(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/get-column-list")
    Observable<BaseResultEntity<StudyTypeList>> studytypelist(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/get-hot-key-column")
    Observable<BaseResultEntity<StudyHotModel>> studyhot(@Body BaseReq<Object> req);

    /**
     * Shares its path with authCheckImageCode. Retrofit parses the same response into IndentifyRes
     * here and into ExtraData there, depending on which method is called.
     */
    @POST("https://api.service.example/AuthCenter/imgCaptcha/getAuthCodeTokenStrict")
    Observable<BaseResultEntity<IndentifyRes>>  authImageCode(@Body BaseReq<Object> req);

    /**
     * authImageCaptcha2 fetches from imgCaptcha2 as IndentifyRes, and verifyImageCaptcha2 checks
     * against the same group, returning ExtraData.
     */
    @POST("https://api.service.example/AuthCenter/imgCaptcha2/getImgCaptcha")
    Observable<BaseResultEntity<IndentifyRes>>  authImageCaptcha2(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/imgCaptcha2/verifyImgCaptcha")
    Observable<BaseResultEntity<ExtraData>>  verifyImageCaptcha2(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/imgCaptcha/getAuthCodeTokenStrict")
    Observable<BaseResultEntity<ExtraData>>  authCheckImageCode(@Body BaseReq<Object> req);

    /**
     * The captcha and captcha2 groups each pair a checkCode call returning ExtraData with a
     * sendCode call declaring NullResp.
     */
    @POST("https://api.service.example/AuthCenter/captcha/checkCode")
    Observable<BaseResultEntity<ExtraData>>  authCheckCode(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/captcha/sendCode")
    Observable<BaseResultEntity<NullResp>>  authSendCode(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/captcha2/checkCode")
    Observable<BaseResultEntity<ExtraData>>  authCheckCode2(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/captcha2/sendCode")
    Observable<BaseResultEntity<NullResp>>  authSendCode2(@Body BaseReq<Object> req);

    /**
     * studylikelist and studyhistorylist both return StudyListModel, the same type as studylist.
     * studypraize and studydelpraize add and remove a like and declare NullResp.
     */
    @POST("https://api.service.example/study/get-like-list")
    Observable<BaseResultEntity<StudyListModel>> studylikelist(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/like-article")
    Observable<BaseResultEntity<NullResp>> studypraize(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/delete-like-article")
    Observable<BaseResultEntity<NullResp>> studydelpraize(@Body BaseReq<Object> req);

    @POST("https://api.service.example/study/get-history-list")
    Observable<BaseResultEntity<StudyListModel>> studyhistorylist(@Body BaseReq<Object> req);

    @GET
    Observable<BaseResultEntity<MainPageBanner>> mainpageBanner(@Url String order);


    /**
     * The AuthCenter verification calls for tfa, googleCaptcha and AD all return ExtraData.
     */
    @POST("https://api.service.example/AuthCenter/tfa/verifyToken")
    Observable<BaseResultEntity<ExtraData>> authCheckTfa(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/googleCaptcha/verify")
    Observable<BaseResultEntity<ExtraData>> authCheckGoogleCode(@Body BaseReq<Object> req);

    /**
     * confirmAuthVideo posts to this same AD verifyToken path with the same ExtraData payload
     * type.
     */
    @POST("https://api.service.example/AuthCenter/AD/verifyToken")
    Observable<BaseResultEntity<ExtraData>> authCheckGoogleAd(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/tfa/bind")
    Observable<BaseResultEntity<NullResp>> tfaBind(@Body BaseReq<Object> req);

    @POST("https://api.service.example/AuthCenter/AD/verifyToken")
    Observable<BaseResultEntity<ExtraData>> confirmAuthVideo(@Body BaseReq<Object> req);

    /**
     * This goes to account/tfa verifyToken and returns TfaTokenResp, unlike authCheckTfa, which
     * uses the AuthCenter path and returns ExtraData.
     */
    @POST("https://api.service.example/account/tfa/verifyToken")
    Observable<BaseResultEntity<TfaTokenResp>> tfaCheck(@Body BaseReq<Object> req);

    @POST("https://api.service.example/account/tfa/unbind")
    Observable<BaseResultEntity<NullResp>> tfaUnBind(@Body BaseReq<Object> req);

    @GET
    Observable<BaseResultEntity<IntegralConfigList>> levelConfig(@Url String order);

    /**
     * examinedDel and examinedSave are the only calls here whose BaseReq carries a type argument
     * other than Object. The delete call sends BaseDelReq.
     */
    @POST("https://api.service.example/examined/del")
    Observable<BaseResultEntity<NullResp>> examinedDel(@Body BaseReq<BaseDelReq> req);
    @POST("https://api.service.example/examined/list")
    Observable<BaseResultEntity<BasePageResp<DetectionCardModel>>> examinedList(@Body BaseReq<Object> req);
    /**
     * Sends a DetectionCardModel and receives a DetectionCardModel back, while examinedList
     * returns them paged.
     */
    @POST("https://api.service.example/examined/save")
    Observable<BaseResultEntity<DetectionCardModel>> examinedSave(@Body BaseReq<DetectionCardModel> req);


    /**
     * The activity calls return PromotionResult, a page of PromotionModel, and
     * PromotionActivityModel. promotionGetPraize posts to get-exp-egg and declares NullResp.
     */
    @POST("https://api.service.example/activity/get-article-id")
    Observable<BaseResultEntity<PromotionResult>> promotionToGet(@Body BaseReq<Object> req);

    @POST("https://api.service.example/activity/get-activity-list")
    Observable<BaseResultEntity<BasePageResp<PromotionModel>>> promotionList(@Body BaseReq<Object> req);

    @POST("https://api.service.example/activity/read-over")
    Observable<BaseResultEntity<PromotionActivityModel>> studyReadOver(@Body BaseReq<Object> req);

    @POST("https://api.service.example/activity/get-exp-egg")
    Observable<BaseResultEntity<NullResp>> promotionGetPraize(@Body BaseReq<Object> req);


    /**
     * Returns CouponResp from the store receive-coupon path.
     */
    @POST("https://api.service.example/store/receive-coupon")
    Observable<BaseResultEntity<CouponResp>> receiveCoupon(@Body BaseReq<Object> req);

}
