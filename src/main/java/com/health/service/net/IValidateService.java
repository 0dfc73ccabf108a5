/*
 * Declares two Retrofit POST calls for captcha auth-code tokens. Each sends a raw BaseReq to a
 * fixed absolute path and returns an Observable of BaseResultEntity holding IndentifyRes.
 */
package com.health.service.net;

import com.health.base.model.BaseReq;
import com.health.base.model.imagecode.IndentifyRes;
import com.health.library.base.http.model.BaseResultEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface IValidateService {

    @POST("https://api.service.example/captcha/getAuthCodeToken")
    Observable<BaseResultEntity<IndentifyRes>> getAuthCodeToken(@Body BaseReq req);
    @POST("https://api.service.example/captcha/getAuthCodeTokenStrict")
    Observable<BaseResultEntity<IndentifyRes>> getAuthCodeTokenStrict(@Body BaseReq req);

}
