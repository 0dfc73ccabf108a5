/*
 * Declares Retrofit GET calls whose whole address the caller passes through @Url. Each returns an
 * RxJava Observable of a BaseResultEntity that wraps the typed payload.
 */
package com.health.service.net;

import com.health.base.model.NullResp;
import com.health.library.base.http.model.BaseResultEntity;
import com.health.view.city.CityResp;
import com.health.view.city.CityTime;
import com.health.view.city.HotCityResp;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface IOauthService {

    @GET
    Observable<BaseResultEntity<CityResp>> getCity(@Url String url);

    @GET
    Observable<BaseResultEntity<HotCityResp>> getHotCity(@Url String url);

    @GET
    Observable<BaseResultEntity<CityTime>> getCityTime(@Url String url);

    @GET
    Observable<BaseResultEntity<NullResp>> band(@Url String url);

    /**
     * The parameter named order is used as the complete request URL, not as a query value.
     */
    @GET
    Observable<BaseResultEntity<NullResp>> getWebPay(@Url String order);

}
