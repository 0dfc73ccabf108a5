/*
 * Retrofit service that POSTs a BaseReq body to a URL given by the caller and emits the wrapped,
 * empty NullResp result as an Observable.
 */
package com.health.base.logManager;

import com.health.base.model.BaseReq;
import com.health.base.model.NullResp;
import com.health.library.base.http.model.BaseResultEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * function:日志管理服务
 */
public interface ILogService {
    @POST
    Observable<BaseResultEntity<NullResp>> uploadLog(@Url String url, @Body BaseReq data);
}
