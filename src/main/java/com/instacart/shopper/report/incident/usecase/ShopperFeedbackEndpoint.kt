/*
 * Retrofit interface for the shopper feedback API. The GET call fetches the form that
 * reportIncident turns into screens, and the POST call sends the filled-in IncidentData.
 */
package com.instacart.shopper.report.incident.usecase

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.report.incident.models.IncidentData
import com.instacart.shopper.report.incident.models.ReportIncidentFormResponse
import com.instacart.shopper.report.incident.models.SubmitIncidentResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@SuppressLint("RESTUsage")
internal interface ShopperFeedbackEndpoint {
    /**
     * As with any Retrofit Single, no request is made until the Single is subscribed.
     */
    @GET("/shopper_feedback/order_incidents/new")
    fun reportIncidentForm(): Single<ISResultData<ReportIncidentFormResponse>>

    @POST("/shopper_feedback/order_incidents")
    fun submitIncident(@Body incidentData: IncidentData): Single<ISResultData<SubmitIncidentResponse>>
}
