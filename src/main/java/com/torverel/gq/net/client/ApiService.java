/*
 * Every method hits the same address and differs only in its query values and the Gson model its
 * reply is parsed into.
 */
package com.torverel.gq.net.client;

import com.torverel.gq.net.response.ArtVideoListResponse;
import com.torverel.gq.net.response.MineInfoResponse;
import com.torverel.gq.net.response.MineSTResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's actions: opttype names the action (AppConfig), jdata is the JSON of its BaseRequest.
 */
public interface ApiService {

    /**
     * "." resolves to APP_URL itself, so the action travels only in opttype, and Retrofit
     * URL-encodes the JSON in jdata.
     */
    @GET(".")
    Observable<MineInfoResponse> getMineInfoData(@Query("opttype") String opttype, @Query("jdata") String jdata);

    @GET(".")
    Observable<ArtVideoListResponse> getCollectListData(@Query("opttype") String opttype, @Query("jdata") String jdata);

    @GET(".")
    Observable<ArtVideoListResponse> getArticleListsData(@Query("opttype") String opttype, @Query("jdata") String jdata);

    @GET(".")
    Observable<MineSTResponse> getMineSTInfoData(@Query("opttype") String opttype, @Query("jdata") String jdata);
}
