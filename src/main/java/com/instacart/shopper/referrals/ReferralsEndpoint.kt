/*
 * Retrofit declares a single GET call returning the referral status as an Rx Single.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ReferralsEndpoint {

    @GET("/referrals/status")
    fun referrals(): Single<ISResultData<Referrals>>

}
