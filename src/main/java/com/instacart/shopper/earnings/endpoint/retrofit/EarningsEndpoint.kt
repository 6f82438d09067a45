/*
 * Declares the Retrofit service for earnings, adjustment and payment-transaction reads, plus one
 * tip-thanks post. Retrofit generates the implementation, and each method returns an RxJava source
 * that makes its request when subscribed. Path placeholders are filled from @Path arguments, and
 * @Query arguments become URL parameters; a null query value leaves that parameter out. Responses
 * are parsed into ISResultData wrappers, except tip thanks, which returns the raw body.
 */
package com.instacart.shopper.earnings.endpoint.retrofit

import android.annotation.SuppressLint
import com.instacart.shopper.earnings.endpoint.models.EarningsWeeklyAdjustment
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarningsInfo
import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.earnings.endpoint.models.ISEarningsDayBatch
import com.instacart.shopper.earnings.endpoint.models.ISPreviousWeeklyEarning
import com.instacart.shopper.earnings.endpoint.models.ISTransactionHistoryItem
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarningsInfo
import com.instacart.shopper.earnings.endpoint.models.TrackerData
import com.instacart.shopper.earnings.endpoint.models.TransactionHistoryDetail
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@SuppressLint("RESTUsage")
interface EarningsEndpoint {
    @GET("/earnings/progress_tracker")
    fun progressTracker(): Single<ISResultData<TrackerData>>

    @GET("/earnings/week/{week_range}.json")
    fun earningsWeek(
        @Path("week_range") weekDate: String
    ): Flowable<ISResultData<ISWeeklyEarningsInfo>>

    /**
     * paymentWeek is nullable here, so null drops payment_week from the URL; getEarningsBatch
     * below takes a non-null value and always sends it.
     */
    @GET("/earnings/day_batch/{date}.json")
    fun getEarningsDayBatch(
        @Path("date") date: String,
        @Query("payment_week") paymentWeek: String?
    ): Flowable<ISResultData<ISDailyEarningsInfo>>

    @GET("/earnings/batch/{id}.json")
    fun getEarningsBatch(
        @Path("id") id: Long,
        @Query("payment_week") paymentWeek: String
    ): Flowable<ISResultData<ISEarningsDayBatch>>

    /**
     * numOfWeeksToFetch goes out under the query name per, next to the date that is placed in the
     * path.
     */
    @GET("/earnings/previous/{prior_to_date}")
    fun earningsPrevious(
        @Path("prior_to_date") priorToDate: String,
        @Query("per") numOfWeeksToFetch: Int
    ): Flowable<ISResultData<ISPreviousWeeklyEarning>>

    @GET("/earnings/balances")
    fun getEarningsBalance(): Observable<ISResultData<ISEarningsBalance>>

    @POST("/earnings/batch/{batch_id}/tip_thanks")
    fun sendThanks(
        @Path("batch_id") batchId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<ResponseBody>

    /**
     * Both jurisdiction-adjustment calls use the same path and differ only in their query: this
     * one selects by batch id, the next by a start and end pair.
     */
    @GET("/earnings/jurisdiction_adjustment")
    fun getJurisdictionAdjustmentBatch(
        @Query("batch_id") batchId: Long
    ): Observable<ISResultData<EarningsWeeklyAdjustment>>

    @GET("/earnings/jurisdiction_adjustment")
    fun getJurisdictionAdjustmentDateRange(
        @Query("start") dateStart: String,
        @Query("end") dateEnd: String
    ): Observable<ISResultData<EarningsWeeklyAdjustment>>

    /**
     * A null jurisdiction omits that parameter. This past-week form puts the range in the path,
     * while the current-week form below has no path argument.
     */
    @GET("/earnings/weekly_adjustment/{date_range}")
    fun getPastWeekAdjustment(
        @Path("date_range") dateRange: String,
        @Query("jurisdiction") jurisdiction: String?
    ): Observable<ISResultData<EarningsWeeklyAdjustment>>

    @GET("/earnings/weekly_adjustment")
    fun getCurrentWeekAdjustment(
        @Query("jurisdiction") jurisdiction: String?
    ): Observable<ISResultData<EarningsWeeklyAdjustment>>

    /**
     * Results are paged by page number and per size and filtered by status. The list arrives
     * inside a single ISResultData.
     */
    @GET("/payment_transactions")
    fun getTransactionHistory(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("status") status: String
    ): Single<ISResultData<List<ISTransactionHistoryItem>>>

    @GET("/payment_transactions/{id}")
    fun getTransactionHistoryDetail(
        @Path("id") id: Long
    ): Single<ISResultData<TransactionHistoryDetail>>
}
