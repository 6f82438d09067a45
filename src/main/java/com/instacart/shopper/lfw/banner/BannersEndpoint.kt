/*
 * Retrofit declaration of the GET request for virtual-batch banners, which emits one ISResultData
 * holding ISBanners.
 */
package com.instacart.shopper.lfw.banner

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

@SuppressLint("RESTUsage")
interface BannersEndpoint {

    /**
     * When batchCount is null, Retrofit leaves batch_count out of the query.
     */
    @GET("/driver/virtual_batches/banners")
    fun getBatchesBanners(@Query("batch_count") batchCount: Int?): Single<ISResultData<ISBanners>>

}
