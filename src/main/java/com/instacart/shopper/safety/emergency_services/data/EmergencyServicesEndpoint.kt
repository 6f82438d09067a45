/*
 * Retrofit declarations for emergency-service contacts. Two GETs fetch the screen content and the
 * EULA text for a vendor, and two POSTs start or cancel a contact with that vendor. Every reply
 * body is wrapped in ISResultData.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EmergencyServicesEndpoint {
    @GET("/emergency_services_contacts/content")
    fun getEmergencyServicesContent(): Single<ISResultData<EmergencyContactContentImpl>>

    @GET("/emergency_services_contacts/eula_acceptance_content")
    fun getEulaContent(
        @Query("vendor") vendor: Vendor
    ): Single<ISResultData<EulaContentImpl>>

    /**
     * Wrapping in Response lets callers see the status code, and a non-2xx reply arrives as a
     * value rather than as an error.
     */
    @POST("/emergency_services_contacts")
    fun postEmergencyServicesContact(
        @Query("vendor") vendor: Vendor,
        @Body emergencyContactRequest: EmergencyContactRequest
    ): Single<Response<ISResultData<EmergencyContactResponse>>>

    @POST("/emergency_services_contacts/cancel")
    fun postEmergencyServicesCancel(
        @Query("vendor") vendor: Vendor,
        @Body emergencyContactRequest: EmergencyContactRequest
    ): Single<Response<ISResultData<EmergencyContactResponse>>>
}
