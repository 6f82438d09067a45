/*
 * Declares one Retrofit GET that fetches shopper user feedback, emitted once as a Single wrapped
 * in ISResultData.
 */
package com.instacart.shopper.performance.data

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

@SuppressLint("RESTUsage")
interface ISShopperMetricsEndpoint {
    @GET("/metrics/user_feedback")
    fun getUserFeedback(): Single<ISResultData<ShopperMetricsUserFeedback>>
}
