/*
 * Retrofit declarations for one GET returning OrderIssuesResponse and one multipart POST sending a
 * report. Each response is wrapped in ISResultData and delivered through an RxJava Single.
 */
package com.instacart.shopper.order.issues

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ShopperOrderIssuesEndpoint {

    @GET("/shopper_feedback/order_issues")
    fun getOrderIssues(): Single<ISResultData<OrderIssuesResponse>>

    /**
     * Three named text parts plus an unnamed image part; it is a MultipartBody.Part carrying its
     * own headers, and it is nullable.
     */
    @Multipart
    @POST("/shopper_feedback/disputes")
    fun submitReport(
        @Part("order_delivery_id") orderDeliveryID: RequestBody,
        @Part("category_slug") categorySlug: RequestBody,
        @Part("description") description: RequestBody,
        @Part image: MultipartBody.Part?): Single<ISResultData<ReportSubmitResult>>
}
