/*
 * Declares one Retrofit call that posts a JSON string to a URL chosen per call and returns an
 * EmptyResponse stream.
 */
package com.vellara.mvp.model.api;

import com.vellara.mvp.model.entity.responses.EmptyResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostApi {
    /**
     * With an empty path here, the url argument alone gives the request address.
     */
    @POST("")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<EmptyResponse> postJson(@Url String url, @Body String body);
}
