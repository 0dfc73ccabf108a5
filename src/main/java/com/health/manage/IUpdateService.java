/*
 * Retrofit GET calls whose full request URL is supplied at call time through @Url, each emitting a
 * BaseResultEntity wrapping a VersionModel as an RxJava Observable.
 */
package com.health.manage;

import com.health.library.base.http.model.BaseResultEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface IUpdateService {


    @GET
    Observable<BaseResultEntity<VersionModel>> getUpdateInfo(@Url String url);

    @GET
    Observable<BaseResultEntity<VersionModel>> getDirectUpdateInfo(@Url String url);
}
