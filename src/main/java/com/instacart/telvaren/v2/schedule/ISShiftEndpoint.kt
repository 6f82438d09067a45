/*
 * Declares the Retrofit HTTP interface for the driver's schedule, availability, shift,
 * shift-proposal and waitlist calls. Retrofit generates the implementation, and each method
 * becomes one request. @Path arguments fill the {date} or {id} segments, @QueryMap maps become
 * query strings, and @Body values become request bodies. Most methods return Flowable. The
 * waitlist send and waitlistable-hours methods return Observable, and restart returns Single, so
 * callers must use the matching RxJava type.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISWaitlistableHours
import com.instacart.shopper.data.batch.shift.ISWaitlistedHour
import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlocks
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Schedule/shift endpoints
 */
interface ISShiftEndpoint {

    @GET("/driver/schedule/scheduled.json")
    fun getScheduleScheduled(): Flowable<ISResultData<ISSchedule>>

    @GET("/driver/schedule/pickup_only.json")
    fun getSchedulePickupOnly(): Flowable<ISResultData<ISSchedule>>

    @GET("/driver/schedule/num_waitlisted_hours")
    fun getScheduleNumWaitlistedHours(): Flowable<ISResultData<Map<Date, Int>>>

    /**
     * Retrofit URL-encodes dateString into the {date} segment, and the caller decides its format.
     */
    @GET("/driver/availabilities/{date}/day.json")
    fun fetchAvailabilitiesForDay(
            @Path("date") dateString: String,
            @QueryMap parameters: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<ISResultData<ISAvailabilitiesForDay>>

    @PUT("/driver/availabilities/{date}.json")
    fun saveAvailabilitiesForDay(
            @Path("date") dateString: String,
            @Body availability: ISAvailabilityBlocks
    ): Flowable<ISResultData<ISAvailabilitiesForDay>>

    @GET("/driver/shifts/{date}/day.json")
    fun fetchShiftDayAvailabilities(
            @Path("date") dateString: String,
            @QueryMap parameters: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<ISResultData<ISShiftDayAvailabilities>>

    /**
     * This overload differs from the other one only in taking a Long id, and it returns the same
     * type from the shift_proposals path.
     */
    @GET("/driver/shift_proposals/{id}.json")
    fun fetchShiftDayAvailabilities(@Path("id") shiftProposalId: Long): Flowable<ISResultData<ISShiftDayAvailabilities>>

    @GET("/driver/shifts.json")
    fun fetchPreviousShifts(@QueryMap parameters: Map<String, @JvmSuppressWildcards Any>): Flowable<ISResultData<List<ISShiftDay>>>

    @GET("/driver/shifts/waitlisted_hours")
    fun getShiftWaitlistedHours(@QueryMap parameters: Map<String, @JvmSuppressWildcards Any>): Flowable<ISResultData<List<ISWaitlistedHour>>>

    @PATCH("/driver/shift_proposals/{id}.json")
    fun patchShiftProposals(@Path("id") shiftProposalId: Long, @Body body: Map<String, @JvmSuppressWildcards Any >): Flowable<ISResultData<ISShiftDayAvailabilities>>

    /**
     * A DELETE with no body, so all of its arguments go in the query string.
     */
    @DELETE("/driver/shifts")
    fun deleteCurrentShift(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flowable<ISResultCompleted>

    @POST("/driver/shifts")
    fun postCreateShifts(@Body body: Map<String, @JvmSuppressWildcards Any >): Flowable<ISResultData<ISShiftDayAvailabilities>>

    @POST("/driver/shifts/waitlist.json")
    fun sendShiftWaitlist(@Body body: Map<String, @JvmSuppressWildcards Any >): Observable<ISResultCompleted>

    @GET("/driver/shifts/waitlistable_hours")
    fun getShiftWaitlistableHours(@QueryMap parameters: Map<String, @JvmSuppressWildcards Any>): Observable<ISResultData<ISWaitlistableHours>>

    @POST("/driver/shifts/open_hours_notification_displayed.json")
    fun sendWaitlistDisplayedAt(@Body body: Map<String, @JvmSuppressWildcards Any >): Flowable<ISResultCompleted>

    /**
     * Single emits exactly one completion result or one error.
     */
    @POST("/driver/shifts/{id}/restart")
    fun postRestartShift(@Path("id") id: Long): Single<ISResultCompleted>
}
