/*
 * Declares the HTTP calls behind the driver schedule screens: editing and reading a schedule day,
 * the upcoming week, time-off requests, attendance points, shift cancellation, warehouse locations
 * and past shifts. Retrofit builds the implementation from these annotations. Reads return an
 * RxJava Single wrapping an ISResultData envelope. putShift and cancelShift return a Completable
 * that only reports success or failure.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.schedule.models.AttendancePointsHistory
import com.instacart.shopper.schedule.models.AttendancePointsInfo
import com.instacart.shopper.schedule.models.Message
import com.instacart.shopper.schedule.models.ScheduleDay
import com.instacart.shopper.schedule.models.ScheduleWeek
import com.instacart.shopper.schedule.models.ShiftCancellationInfo
import com.instacart.shopper.schedule.models.ShiftCancellationRequest
import com.instacart.shopper.schedule.models.TimeOffPageData
import com.instacart.shopper.schedule.models.TimeOffRequestData
import com.instacart.shopper.schedule.models.WarehouseLocation
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShiftEndpoint {
    @PUT("/driver/schedule/edit_day")
    fun putShift(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @GET("/driver/schedule/edit_day")
    fun geScheduleDay(
        @Query("date") date: String?,
        @Query("warehouse_location_id") warehouseLocationId: Long?,
    ): Single<ISResultData<ScheduleDay>>

    @GET("/driver/schedule/upcoming")
    fun getScheduleWeek(): Single<ISResultData<ScheduleWeek>>


    @DELETE("/driver/schedule/time_off_request/{id}")
    fun deleteTimeOffRequest(
        @Path("id") id: Long
    ): Single<ISResultData<Message>>

    /**
     * Create and update take the same untyped map body, and the caller decides its keys. Update
     * also puts the request id into the path.
     */
    @POST("/driver/schedule/time_off_request")
    fun createTimeOffRequest(
        @Body dateRange: Map<String, @JvmSuppressWildcards Any>
    ): Single<ISResultData<Message>>

    @PUT("/driver/schedule/time_off_request/{id}")
    fun updateTimeOffRequest(
        @Path("id") id: Long,
        @Body dateRange: Map<String, @JvmSuppressWildcards Any>
    ): Single<ISResultData<Message>>

    /**
     * Overloaded by the id argument: without it the collection path is read, with it a single
     * request. In both cases the envelope's data may be null.
     */
    @GET("/driver/schedule/time_off_request")
    fun getTimeOffRequestData(): Single<ISResultData<TimeOffRequestData?>>

    @GET("/driver/schedule/time_off_request/{id}")
    fun getTimeOffRequestData(
        @Path("id") id: Long
    ): Single<ISResultData<TimeOffRequestData?>>

    // Attendance points - shifts cancellation
    @GET("/driver/attendance/info")
    fun getAttendancePointsInfo(): Single<ISResultData<AttendancePointsInfo>>

    @GET("/driver/attendance/history")
    fun getAttendancePointsHistory(): Single<ISResultData<AttendancePointsHistory>>

    /**
     * GET and POST share this path: the GET fetches the cancellation terms for a shift date, and
     * the POST submits the typed cancellation request.
     */
    @GET("/driver/schedule/shift_cancelation")
    fun getShiftCancellationInfo(@Query("date") shiftDate: String?): Single<ISResultData<ShiftCancellationInfo>>

    @POST("/driver/schedule/shift_cancelation")
    fun cancelShift(@Body params: ShiftCancellationRequest): Completable

    @GET("/driver/schedule/time_off")
    fun getTimeOffPage(): Single<ISResultData<TimeOffPageData>>

    /**
     * Retrieves a list of warehouse locations
     * @return a Single that emits a list of warehouse locations
     */
    @GET("/driver/warehouse_locations")
     fun getWarehouseLocations(): Single<ISResultData<List<WarehouseLocation>>>
     
    /**
     * Each map entry becomes its own query parameter, with the key used as given. Values that are
     * not strings are turned into text, so true is sent as "true".
     */
    @GET("/driver/shifts")
    fun pastShifts(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): Single<ISResultData<List<PastShiftsResponse>>>
}
