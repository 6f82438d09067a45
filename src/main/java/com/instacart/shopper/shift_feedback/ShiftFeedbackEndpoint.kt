/*
 * Retrofit API for a single shift's feedback. It fetches the shift's feedback categories as a
 * Flowable and posts feedback as a Completable, with the shift id filling {id} in the path and the
 * map sent as the JSON request body.
 */
package com.instacart.shopper.shift_feedback

import android.annotation.SuppressLint

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@SuppressLint("RESTUsage")
interface ShiftFeedbackEndpoint {

    @GET("/driver/shifts/{id}/feedback_categories.json")
    fun fetchShiftFeedbackCategories(@Path("id") shiftId: Long): Flowable<ISResultData<ISShiftFeedbackCategoriesWrapper>>


    @POST("/driver/shifts/{id}/feedback.json")
    fun sendShiftFeedback(@Path("id") shiftId: Long, @Body jsonBody: Map<String?, @JvmSuppressWildcards Any?>): Completable

}
