/*
 * Wraps the app's user-side REST calls as methods that return nothing and report only through an
 * HttpCallback. These cover auth-center captchas and two-step checks, accounts, messages, study
 * articles, promotions, detection cards, points, reports, banners, agency commissions, splash
 * images and coupons. Most methods get a BaseReq from getBaseReq, set the endpoint URL and the
 * caller's request object on it, and pass HttpJsonData.getReq of it to the matching IUserService
 * method. The resulting observable, the caller's top value and the callback then go to the
 * RxHttpManager singleton through startHttp. A few methods pass a plain URL string instead, and a
 * few skip the io scheduler calls.
 */
package com.health.service.impl;

import com.health.base.model.BaseReq;
import com.health.base.model.HttpJsonData;
import com.health.base.model.PageReq;
import com.health.base.model.imagecode.GetImageCodeTokenReq;
import com.health.base.model.imagecode.ValiImageCodeTokenReq;
import com.health.base.model.req.authercenter.AuthCenterTfaReq;
import com.health.base.model.req.authercenter.AuthCenterVerifyImgCaptcha;
import com.health.base.model.req.authercenter.AutherCenterGoogleAdReq;
import com.health.base.model.req.authercenter.AutherCenterGoogleCodeReq;
import com.health.base.model.req.authercenter.AutherCenterSmsReq;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.req.user.ChangePwdReq;
import com.health.base.model.req.user.CheckInputCodeReq;
import com.health.base.model.req.user.CheckInviteReq;
import com.health.base.model.req.user.ForgetReq;
import com.health.base.model.req.user.LoginReq;
import com.health.base.model.req.user.RegistReq;
import com.health.base.model.req.user.TfaCheckReq;
import com.health.base.model.resp.user.ModifyReq;
import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.manage.WorkApp;
import com.health.model.DetectionCardModel;
import com.health.model.req.AgentDevelopDetailReq;
import com.health.model.req.AgentDevelopReq;
import com.health.model.req.BaseDelReq;
import com.health.model.req.ChangePhoneReq;
import com.health.model.req.ContractUsReq;
import com.health.model.req.CouponReq;
import com.health.model.req.EquityDetailReq;
import com.health.model.req.IntegalMonthReq;
import com.health.model.req.IntegralVideoReq;
import com.health.model.req.MsgIdReq;
import com.health.model.req.MsgReq;
import com.health.model.req.MyInviteReq;
import com.health.model.req.Splash2Req;
import com.health.model.req.ToActiveReq;
import com.health.model.req.UpdateTokenReq;
import com.health.model.req.WithdrawReq;
import com.health.model.req.study.StudyAnswerReq;
import com.health.model.req.study.StudyDetailReq;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.study.PromotionToGetModel;
import com.health.service.HealthBaseService;
import com.health.service.net.IUserService;
import com.utils.StringUtils;

import rx.schedulers.Schedulers;

/**
 * Ties HealthBaseService to IUserService, so the inherited no-argument getIService used by every
 * public method yields a proxy of this interface. The class declares no fields of its own, so the
 * methods share no state here. Each method is one endpoint call; nothing in it waits for, orders
 * or combines other calls.
 */
public class UserServiceImpl extends HealthBaseService<IUserService> {

    /**
     * Creates the IUserService proxy for the given base URL from the inherited getRetrofit. The
     * public methods below never call this overload directly: they call the no-argument
     * getIService, which is not declared in this class and so comes from HealthBaseService.
     */
    @Override
    protected IUserService getIService(String url) {
        return getRetrofit(url).create(IUserService.class);
    }

    /**
     * Same proxy creation, but the Retrofit instance comes from the RxHttpManager singleton with a
     * caller-chosen connect time instead of from the inherited getRetrofit. connectTime is passed
     * through unchanged, so its unit and any limits are whatever RxHttpManager.getRetrofit
     * applies.
     */
    protected IUserService getIService(String url,int connectTime) {
        return RxHttpManager.getInstance().getRetrofit(url,connectTime).create(IUserService.class);
    }

    //区块测试获取验证码
    public void authSendCode(String top, AutherCenterSmsReq req, HttpCallback httpCallback){
        // The AutherCenterSmsReq is attached as the BaseReq's data. HttpJsonData.getReq then packs
        // the whole BaseReq, URL included, into the single argument that IUserService.authSendCode
        // takes, so both the URL and the payload travel inside that packed value.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/captcha/sendCode");
        baseReq.setData(req);
        // subscribeOn(Schedulers.io()) runs the HTTP work on RxJava's io scheduler, and
        // unsubscribeOn moves the teardown there as well. A cancel that startHttp triggers
        // therefore does not do network cleanup on the calling thread. The outcome, success or
        // error, reaches the caller only through httpCallback.
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authSendCode(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);

    }
    //区块测试
    public void authCheckCode(String top, AutherCenterSmsReq req, HttpCallback httpCallback){
        // Check step paired with authSendCode, with the same AutherCenterSmsReq type but the
        // captcha checkCode endpoint. Nothing here ties it to an earlier send, so any required
        // order of send then check is up to the caller and the server.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/captcha/checkCode");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckCode(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    //区块测试获取验证码
    public void authSendCode2(String top, AutherCenterSmsReq req, HttpCallback httpCallback){
        // Mirrors authSendCode but targets the captcha2 endpoint through authSendCode2 on the
        // interface. The two send paths are separate methods, so changing one leaves the other as
        // it is.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/captcha2/sendCode");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authSendCode2(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    //区块测试
    public void authCheckCode2(String top, AutherCenterSmsReq req, HttpCallback httpCallback){
        // Check step of the captcha2 pair. It differs from authCheckCode only by endpoint and
        // interface method, and it takes the same AutherCenterSmsReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/captcha2/checkCode");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckCode2(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    //区块图形验证码
    public void authImageCode(String top, GetImageCodeTokenReq req, HttpCallback httpCallback){
        // Requests an image captcha token with a GetImageCodeTokenReq through the interface's
        // authImageCode. The reply, whatever token or image it holds, is handed to httpCallback
        // and not kept by this class.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/imgCaptcha/getAuthCodeTokenStrict");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authImageCode(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);

    }
    //区块验证验证码
    public void authImageCheckCode(String top, ValiImageCodeTokenReq req, HttpCallback httpCallback){
        // Validation call that sends a ValiImageCodeTokenReq through the interface's
        // authCheckImageCode method. It follows the same build, pack and start sequence as the
        // other captcha calls.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/imgCaptcha/getAuthCodeTokenStrict");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckImageCode(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);

    }
    //区块获取图形验证码
    public void authImageCaptcha2(String top, GetImageCodeTokenReq req, HttpCallback httpCallback){
        // Fetches an image captcha from the imgCaptcha2 service. It reuses GetImageCodeTokenReq,
        // the request type of authImageCode, so one request object can serve either family.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/imgCaptcha2/getImgCaptcha");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authImageCaptcha2(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);

    }
    //区块图形二次验证
    public void verifyImageCaptcha2(String top, AuthCenterVerifyImgCaptcha req, HttpCallback httpCallback){
        // Verifies an imgCaptcha2 answer carried in an AuthCenterVerifyImgCaptcha. Whether it
        // passes is decided by the server and seen only in the callback; this method does not
        // inspect the reply.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/imgCaptcha2/verifyImgCaptcha");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().verifyImageCaptcha2(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);

    }
    //区块两步验证授权
    public void authTfaCode(String top,AuthCenterTfaReq req,HttpCallback httpCallback){
        // Auth-center two-step token check with an AuthCenterTfaReq through the interface's
        // authCheckTfa. Its request type and endpoint are separate from the account-side
        // TfaCheckReq calls further down.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/tfa/verifyToken");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckTfa(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * Posts an AutherCenterGoogleCodeReq to the auth center's googleCaptcha verify endpoint
     * through authCheckGoogleCode. It uses the same BaseReq packing and io scheduling as the
     * captcha methods above.
     */
    public  void authcheckgooglecode(String top, AutherCenterGoogleCodeReq req,HttpCallback httpCallback){
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/googleCaptcha/verify");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckGoogleCode(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * Posts an AutherCenterGoogleAdReq to the auth center's AD verifyToken endpoint through
     * authCheckGoogleAd. confirmAuthVideo near the end of the class posts an IntegralVideoReq to
     * that same endpoint through a different interface method, so a change to this URL should be
     * weighed against that call.
     */
    public  void authcheckgooglead(String top, AutherCenterGoogleAdReq req,HttpCallback httpCallback){
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/AD/verifyToken");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().authCheckGoogleAd(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 判断账号是否存在
     * @param top
     * @param req
     * @param httpCallback
     */
    public void acccountExist(String top, BaseNewUserReq req, HttpCallback httpCallback) {
        // Asks the register service whether the account in the BaseNewUserReq exists. The method
        // returns nothing, so a caller that needs the answer before calling regist has to continue
        // from inside httpCallback.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/register/isExists");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().acccountExist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 判断账号是否属于用户
     * @param top
     * @param req
     * @param httpCallback
     */
    public void acccountIsMine(String top, BaseNewUserReq req, HttpCallback httpCallback){
        // Takes the same BaseNewUserReq as acccountExist but calls the user service's
        // verifyAccountIsMine endpoint through accountIsMine on the interface. One request object
        // can therefore be sent to both checks.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/verifyAccountIsMine");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().accountIsMine(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 注册 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void regist(String top, RegistReq req, HttpCallback httpCallback) {
        // Registration with a RegistReq. The method starts the request and returns at once, and
        // nothing here blocks a repeat, so a second call while the first is in flight starts a
        // second registration request.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/register");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().regist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 登录 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void login(String top, LoginReq req, HttpCallback httpCallback) {
        // Login with a LoginReq. checkbindAuth and bindAuth take the same request type, so the
        // object built for login can also be sent to the OAuth binding calls.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/login");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().login(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 忘记密码 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void forget(String top, ForgetReq req, HttpCallback httpCallback) {
        // Resets the login password from a ForgetReq. resetPayPwd later in the class reuses
        // ForgetReq for the payment password on its own endpoint.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/resetPwd");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().forget(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * Sends a ModifyReq to the updateHeadImg endpoint. updateUserName reuses ModifyReq but targets
     * the general modify endpoint through a different interface method.
     */
    public void updateHeadImg(String top, ModifyReq req, HttpCallback httpCallback) {
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/updateHeadImg");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().updateHeadImg(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * Unlike most methods, the URL comes from the caller and no data is attached, so the request
     * is what HttpJsonData.getReq builds from the bare BaseReq plus that URL. A null or empty url
     * is passed to setUrl unchanged; this method does not check it.
     */
    public void getHeadImg(String top, String url, HttpCallback httpCallback) {
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl(url);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().getHeadImg(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * Sets neither URL nor data, so the packed request holds only what getBaseReq supplied. The
     * endpoint is therefore fixed outside this class, by the getUserInfo declaration in
     * IUserService or by the base request.
     */
    public void getUserInfo(String top, HttpCallback httpCallback) {
        BaseReq baseReq = getBaseReq();
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().getUserInfo(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 修改用户信息
     * @param top
     * @param req
     * @param httpCallback
     */
    public void updateUserName(String top, ModifyReq req, HttpCallback httpCallback) {
        // Sends the whole ModifyReq through the interface's modify method to the general modify
        // endpoint, rather than to a name-specific one.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/modify");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().modify(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    
    /**
     * 更改密码 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void changePwd(String top, ChangePwdReq req, HttpCallback httpCallback) {
        // Changes the login password with a ChangePwdReq through the interface's changepwd.
        // changePayPwd sends the same request type to the payment-password endpoint.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/changePwd");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().changepwd(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 退出登录 
     * @param top
     * @param httpCallback
     */
    public void logout(String top, HttpCallback httpCallback) {
        // Like getUserInfo, this sets no URL or payload, so only getBaseReq's contents are sent.
        // The method only issues the request and clears no local session state itself.
        BaseReq baseReq = getBaseReq();
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().logout(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 获取两部验证secert 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void getTfaSecret(String top, CheckInputCodeReq req, HttpCallback httpCallback) {
        // Fetches the two-step secret. It takes a CheckInputCodeReq, unlike the bind, unbind and
        // verify calls that follow, which all take a TfaCheckReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/tfa/getSecret");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().getTfaSecret(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 绑定两部验证 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void tfaBind(String top, TfaCheckReq req, HttpCallback httpCallback) {
        // Binding and unbinding share TfaCheckReq and differ only in endpoint and interface
        // method. Calling the wrong one sends the same data to the opposite operation, and the
        // types give no warning of it.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/tfa/bind");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().tfaBind(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 解绑定两部验证 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void tfaUnBind(String top, TfaCheckReq req, HttpCallback httpCallback) {
        // Unbind counterpart to tfaBind: same request shape, unbind endpoint, tfaUnBind on the
        // interface.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/tfa/unbind");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().tfaUnBind(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 两步验证校验
     */
    public void tfaCheck(String top, TfaCheckReq req, HttpCallback httpCallback) {
        // Account-side token check with a TfaCheckReq through tfaCheck on the interface, separate
        // from the auth-center authTfaCode near the top of the class.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/tfa/verifyToken");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().tfaCheck(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    
    /**
     * 检测授权 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void checkbindAuth(String top, LoginReq req, HttpCallback httpCallback) {
        // Queries isOauthBind with a LoginReq, so the object built for login can be reused to ask
        // whether an OAuth account is already bound.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/isOauthBind");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().checkBind(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 绑定授权 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void bindAuth(String top, LoginReq req, HttpCallback httpCallback) {
        // Binds the OAuth account described by the LoginReq through bindauth on the interface. It
        // does not call checkbindAuth first, so any prior check is left to the caller.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/bindOauth");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().bindauth(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 检测邀请码
     * @param top
     * @param req
     * @param httpCallback
     */
    public void checkInvite(String top, CheckInviteReq req, HttpCallback httpCallback) {
        // Checks an invite code with a CheckInviteReq. regist does not call this, so any check
        // before registering has to be done by the caller.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/register/checkInvite");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().checkInvite(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 删除消息
     * @param top
     * @param req
     * @param httpCallback
     */
    public void deleteMsg(String top, MsgIdReq req, HttpCallback httpCallback) {
        // Deletes the message given by a MsgIdReq. msgInfo and read take the same type, so one id
        // object can drive the detail, read and delete calls.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/del");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().deleteMsg(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 消息详情
     * @param top
     * @param req
     * @param httpCallback
     */
    public void msgInfo(String top, MsgIdReq req, HttpCallback httpCallback) {
        // Loads one message's details for a MsgIdReq. Marking that message read is a separate call
        // to read; this method does not do it.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/details");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().msgInfo(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 消息已读 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void read(String top, MsgIdReq req, HttpCallback httpCallback) {
        // Marks a single message read. readAll covers every message and takes no request data.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/read");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().read(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 获取消息列表
     * @param top
     * @param req
     * @param httpCallback
     */
    public void msg(String top, MsgReq req, HttpCallback httpCallback) {
        // Lists messages with a MsgReq, a separate type from the MsgIdReq used by the
        // single-message calls above.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().msg(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 提交信息  在意见反馈接口
     * @param top
     * @param req
     * @param httpCallback
     */
    public void contractus(String top, ContractUsReq req, HttpCallback httpCallback) {
        // Submits a ContractUsReq to the public feedback endpoint through the interface's
        // contractus method.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/feedback");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().contractus(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 未读消息数量统计
     * @param top
     * @param httpCallback
     */
    public void unReadCount(String top, HttpCallback httpCallback) {
        // Counts unread messages with no data attached. The overload below calls the same endpoint
        // and interface method and differs only by the data it sets.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/unReadCount");
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().unReadCount(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 未读消息数量统计 根据消息的type字段对应
     * @param top
     * @param httpCallback
     */
    public void unReadCount(String top, int msgType, HttpCallback httpCallback) {
        // The int msgType itself becomes the BaseReq data instead of a request object, so for type
        // 2 the data value is just 2. How that number appears in the packed request depends on
        // HttpJsonData.getReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setData(msgType);
        baseReq.setUrl("https://api.health.example/public/msg/unReadCount");
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().unReadCount(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 全部已读 
     * @param top
     * @param httpCallback
     */
    public void readAll(String top, HttpCallback httpCallback) {
        // Marks every message read with no payload. There is no confirmation step in this method,
        // so each call goes straight to the server.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/msg/readAll");
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().readAll(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    
    /**
     * 知识专区种类获取 
     * @param top
     * @param httpCallback
     */
    public void studyAllType(String top, HttpCallback httpCallback) {
        // Fetches the list of study columns through studytypelist. No request object is attached.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/get-column-list");
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().studytypelist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 知识专区文章列表 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyList(String top, StudyListReq req, HttpCallback httpCallback) {
        // Article list for a StudyListReq. The same request type also drives the liked, history,
        // column search and promotion lists below, each through its own interface method.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/get-article-list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().studylist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 喜欢列表 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studylikeList(String top, StudyListReq req, HttpCallback httpCallback) {
        // Liked-articles list built from a StudyListReq and sent through studylikelist on the
        // interface.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/like-article");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().studylikelist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 历史列表 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyHistoryList(String top, StudyListReq req, HttpCallback httpCallback) {
        // Reading-history list, again driven by a StudyListReq, through studyhistorylist.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/get-history-list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().studyhistorylist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 搜索专栏
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyColumnList(String top, StudyListReq req, HttpCallback httpCallback) {
        // Column search built from a StudyListReq and sent through studycolumnlist.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/search-column");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().studycolumnlist(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 优惠活动列表
     * @param top
     * @param req
     * @param httpCallback
     */
    public void promotionList(String top, StudyListReq req, HttpCallback httpCallback) {
        // Activity list. It reuses StudyListReq rather than a type of its own, so any field added
        // to or removed from StudyListReq also changes this request.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/activity/get-activity-list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().promotionList(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 优惠活动获取文章id
     * @param top
     * @param req
     * @param httpCallback
     */
    public void promotionToGet(String top, PromotionToGetModel req, HttpCallback httpCallback) {
        // Asks the activity service for an article id. It sends a PromotionToGetModel, a class
        // from the study response package, used here as request data.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/activity/get-article-id");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().promotionToGet(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 优惠活动领取经验值
     * @param top
     * @param req
     * @param httpCallback
     */
    public void promotionGetPraize(String top, PromotionToGetModel req, HttpCallback httpCallback) {
        // Claims the activity's experience reward with the same PromotionToGetModel type, so the
        // object used for promotionToGet can be passed on unchanged.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/activity/get-exp-egg");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().promotionGetPraize(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    
    /**
     * 修改支付密码 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void changePayPwd(String top, ChangePwdReq req, HttpCallback httpCallback) {
        // Payment password change with the same ChangePwdReq type as changePwd, but a separate
        // endpoint and interface method.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/changePayPwd");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().changePayPwd(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 忘记支付密码 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void resetPayPwd(String top, ForgetReq req, HttpCallback httpCallback) {
        // Resets a forgotten payment password with a ForgetReq, parallel to forget for the login
        // password.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/resetPayPwd");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().resetPayPwd(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 知识专区提交答案
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyAnswer(String top, StudyAnswerReq req, HttpCallback httpCallback) {
        // Submits a StudyAnswerReq to the study answer-question endpoint through studyanswer. The
        // outcome is only seen in the callback.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/answer-question");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studyanswer(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 知识专区详情
     * @param top
     * @param studyDetailReq
     * @param httpCallback
     */
    public void studyDetail(String top, StudyDetailReq studyDetailReq, HttpCallback httpCallback) {
        // Loads an article's detail for a StudyDetailReq. studyReadOver, studyprase, studyDelprase
        // and both report detail methods take the same type.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/get-article-detail");
        baseReq.setData(studyDetailReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studyDetail(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 知识专区阅读完毕 
     * @param top
     * @param studyDetailReq
     * @param httpCallback
     */
    public void studyReadOver(String top, StudyDetailReq studyDetailReq, HttpCallback httpCallback) {
        // Posts the StudyDetailReq to the activity service's read-over endpoint rather than to a
        // study path, so read completion is reported to the activity side.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/activity/read-over");
        baseReq.setData(studyDetailReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studyReadOver(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 检测卡查询
     * @param top
     * @param req
     * @param httpCallback
     */
    public void examinedList(String top, PageReq req, HttpCallback httpCallback) {

        // Pages detection cards with the shared PageReq. reportList also uses PageReq, for test
        // reports.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/examined/list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().examinedList(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 新增检测卡 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void examinedSave(String top, DetectionCardModel req, HttpCallback httpCallback) {

        // Saves a new detection card by attaching the DetectionCardModel itself as the data, with
        // no separate request class in between.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/examined/save");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().examinedSave(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 删除检测卡 
     * @param top
     * @param req
     * @param httpCallback
     */
    public void examinedDel(String top, BaseDelReq req, HttpCallback httpCallback) {

        // Deletes a detection card using the generic BaseDelReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/examined/del");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().examinedDel(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 知识专区热搜
     * @param top
     * @param httpCallback
     */
    public void studyHot(String top, HttpCallback httpCallback) {

        // Fetches hot search keys for the study area. No payload is attached.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/get-hot-key-column");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studyhot(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 喜欢文章
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyprase(String top, StudyDetailReq req, HttpCallback httpCallback) {

        // Likes the article given by a StudyDetailReq through studypraize. studyDelprase below
        // removes the like.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/like-article");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studypraize(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 取消喜欢文章
     * @param top
     * @param req
     * @param httpCallback
     */
    public void studyDelprase(String top, StudyDetailReq req, HttpCallback httpCallback) {

        // Removes a like through studydelpraize on the delete-like endpoint, with the same
        // StudyDetailReq type as studyprase.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/study/delete-like-article");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().studydelpraize(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 清理用户
     * @param top
     * @param httpCallback
     */
    public void cleanUser(String top, HttpCallback httpCallback) {

        // Issues the cleanUser call with no payload. The method itself changes no local state.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/cleanUser");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().cleanUser(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 更改手机号
     * @param top
     * @param req
     * @param httpCallback
     */
    public void changePhone(String top, ChangePhoneReq req, HttpCallback httpCallback) {

        // Sends a ChangePhoneReq to the changePhone endpoint. Here data is set before the URL; the
        // request is packed only after both are set.
        BaseReq baseReq = getBaseReq();
        baseReq.setData(req);
        baseReq.setUrl("https://api.health.example/account/user/changePhone");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().changePhone(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 我的邀请列表
     * @param top
     * @param req
     * @param httpCallback
     */
    public void inviteList(String top, MyInviteReq req, HttpCallback httpCallback) {

        // Lists the user's invites from a MyInviteReq, separate from checkInvite, which checks a
        // single code.
        BaseReq baseReq = getBaseReq();
        baseReq.setData(req);
        baseReq.setUrl("https://api.health.example/account/user/inviteList");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().inviteList(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 激活用户
     * @param top
     * @param req
     * @param httpCallback
     */
    public void active(String top, ToActiveReq req, HttpCallback httpCallback) {

        // Activates the user by sending a ToActiveReq to the active endpoint.
        BaseReq baseReq = getBaseReq();
        baseReq.setData(req);
        baseReq.setUrl("https://api.health.example/account/user/active");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().active(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 升级信息详情
     * @param top
     * @param httpCallback
     */
    public void integralConfig(String top,  HttpCallback httpCallback) {

        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/levelConfig");
        // The interface's levelConfig is handed the URL string itself rather than a packed
        // BaseReq. This call therefore carries nothing that HttpJsonData.getReq would add.
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().levelConfig("https://api.health.example/account/user/levelConfig")
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 更新token
     * @param top
     * @param httpCallback
     */
    public void updateToken(String top,  UpdateTokenReq updateTokenReq,HttpCallback httpCallback) {

        // Sends an UpdateTokenReq to the updateToken endpoint.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/updateToken");
        baseReq.setData(updateTokenReq);
        // Unlike most methods, no subscribeOn or unsubscribeOn is applied here. Which thread runs
        // the request is left to the interface and to startHttp.
        RxHttpManager.getInstance()
                .startHttp(top, getIService().updateToken(HttpJsonData.getReq(baseReq)), httpCallback);
    }

    /**
     * 积分列表
     * @param httpCallback
     */
    public void integalList(String top, IntegalMonthReq req,HttpCallback httpCallback) {

        // Monthly points list from an IntegalMonthReq. Like updateToken, the observable is passed
        // to startHttp without io scheduling.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/integral/list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().integalList(HttpJsonData.getReq(baseReq)),httpCallback);
    }

    /**
     * 积分
     * @param httpCallback
     */
    public void integal(String top, HttpCallback httpCallback) {

        // Points summary with no payload, also started without io scheduling.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/integral");
        RxHttpManager.getInstance()
                .startHttp(top
                        ,getIService().integal(HttpJsonData.getReq(baseReq)),httpCallback);
    }
    /**
     * 测试报告
     * @param httpCallback
     */
    public void reportList(String top, PageReq req,HttpCallback httpCallback) {

        // Lists test reports page by page from a PageReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/get-result-list");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().reportList(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 测试报告详情
     * @param httpCallback
     */
    public void reportDetail(String top, StudyDetailReq req,HttpCallback httpCallback) {

        // Fetches a report result for a StudyDetailReq through the interface's reportDetail1
        // method.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/get-result");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().reportDetail1(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 测试报告详情
     * @param httpCallback
     */
    public void reportDetail1(String top, StudyDetailReq req,HttpCallback httpCallback) {

        // Same endpoint and request type as reportDetail, but sent through the interface's
        // reportDetail method. Any difference between the two lies in how IUserService declares
        // them.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/account/user/get-result");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().reportDetail(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 所有广告
     * @param top
     * @param httpCallback
     */
    public void allBanner(String top,HttpCallback httpCallback) {

        // The user id is read from WorkApp's current user with no null check on getUserMe, so that
        // call must return a user object even when no one is logged in.
        String userId = WorkApp.getUserMe().getUserId();
        String appendUrl;
        // A null or empty id leaves the query off and asks for the plain advertisement list. An id
        // of 42 gives a URL ending in list?userId=42, with the id appended exactly as read.
        if (!StringUtils.isEmptyOrNull(userId)) {
            appendUrl = "https://api.health.example/public/advertisement/list?userId="+userId;
        } else {
            appendUrl = "https://api.health.example/public/advertisement/list";
        }
        // The finished URL string goes straight to the interface's allBanner, so this method never
        // calls getBaseReq or HttpJsonData.
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().allBanner(appendUrl)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 所有banner以及通知消息
     * @param top
     * @param httpCallback
     */
    public void mainpage_banner(String top,HttpCallback httpCallback) {

       // Home page banners and notices. mainpageBanner receives the same URL as a literal string,
       // so no HttpJsonData packing takes part in this call.
       BaseReq baseReq = getBaseReq();
       baseReq.setUrl("https://api.health.example/public/api/home");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().mainpageBanner("https://api.health.example/public/api/home")
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 权益专区
     * @param top
     * @param httpCallback
     */
    public void interest(String top,HttpCallback httpCallback) {

        // Equity area summary, with no payload attached.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/interest");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().interest(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 权益专区列表
     * @param top
     * @param httpCallback
     */
    public void interestList(String top, EquityDetailReq equityDetailReq,HttpCallback httpCallback) {

        // Equity list for an EquityDetailReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/interest/list");
        baseReq.setData(equityDetailReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().interestList(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 代理商接口
     * @param top
     * @param httpCallback
     */
    public void agency(String top,HttpCallback httpCallback) {

        // Agency home data, with no payload attached.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/agency");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().agency(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 获取提现入口 ,代理中心佣金首页统计
     * @param top
     * @param httpCallback
     */
    public void cashOutIndex(String top, AgentDevelopReq agentDevelopReq, HttpCallback httpCallback) {

        // Commission home statistics and withdrawal entry, sent with an AgentDevelopReq.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/agency/cash-out-index");
        baseReq.setData(agentDevelopReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().cashOutIndex(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 提现
     * @param top
     * @param httpCallback
     */
    public void toCashOut(String top, WithdrawReq withdrawReq, HttpCallback httpCallback) {

        // Submits a withdrawal from a WithdrawReq to the to-cash-out-new endpoint. Nothing here
        // blocks repeats, so each call starts its own withdrawal request.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/agency/to-cash-out-new");
        baseReq.setData(withdrawReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().toCashOut(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 佣金数据
     * @param top
     * @param httpCallback
     */
    public void cashDetail(String top, AgentDevelopDetailReq req, HttpCallback httpCallback) {

        // Commission log from the income-log endpoint using an AgentDevelopDetailReq. incomedetail
        // reuses that type for the spread log.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/agency/income-log");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().cashDetail(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 积分界面确认看过视频
     * @param top
     * @param req
     * @param httpCallback
     */
    public void confirmAuthVideo(String top, IntegralVideoReq req,HttpCallback httpCallback) {

        // Confirms the points screen video with an IntegralVideoReq through confirmAuthVideo on
        // the interface.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/AuthCenter/AD/verifyToken");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().confirmAuthVideo(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 启动页图片
     * @param top
     * @param req
     * @param httpCallback
     */
    public void splash(String top, Splash2Req req, HttpCallback httpCallback) {

        // Fetches splash screen images for a Splash2Req.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/public/loading-imgs");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().splash(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 领取优惠劵
     * @param top
     * @param req
     * @param httpCallback
     */
    public void recieveCoupon(String top, CouponReq req, HttpCallback httpCallback) {
        // Claims a coupon described by a CouponReq, through the interface's receiveCoupon method.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/store/receive-coupon");
        baseReq.setData(req);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().receiveCoupon(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }

    /**
     * 获取收益情况
     * @param top
     * @param httpCallback
     */
    public void income(String top, HttpCallback httpCallback) {
        // Earnings summary from the user-assets service, with no payload attached.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/user-assets/info");
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().income(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }
    /**
     * 获取收益明细
     * @param top
     * @param agentDevelopDetailReq
     * @param httpCallback
     */
    public void incomedetail(String top, AgentDevelopDetailReq agentDevelopDetailReq, HttpCallback
            httpCallback) {
        // Earnings details from the spread logs, reusing the AgentDevelopDetailReq type from
        // cashDetail.
        BaseReq baseReq = getBaseReq();
        baseReq.setUrl("https://api.health.example/spread/get-spread-logs");
        baseReq.setData(agentDevelopDetailReq);
        RxHttpManager.getInstance()
                .startHttp(top,
                        getIService().incomeDetail(HttpJsonData.getReq(baseReq))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        ,httpCallback);
    }


}
