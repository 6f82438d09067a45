/*
 * Declares two Retrofit calls on the same path: a GET that fetches a PhoneNumberChangeStep and a
 * POST that sends BodyData.
 */
package com.instacart.shopper.login.phone_change.network

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@SuppressLint("RESTUsage")
interface PhoneNumberChangeEndpoint {

    @GET("/pre_login/phone_number_change")
    fun getPhoneNumberChangeStep(): Single<Response<ISResultData<PhoneNumberChangeStep>>>

    /**
     * The request body is serialized from BodyData, and the response has the same wrapped step
     * type as the GET.
     */
    @POST("/pre_login/phone_number_change")
    fun postPhoneNumberChangeStep(@Body body: BodyData): Single<Response<ISResultData<PhoneNumberChangeStep>>>
}
