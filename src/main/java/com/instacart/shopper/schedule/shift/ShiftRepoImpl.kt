/*
 * Implements ShiftRepo over ShiftEndpoint. It formats dates as date-only strings, unwraps each
 * ISResultData envelope into its data, and turns a ShiftClaim into a generic map with Moshi before
 * the PUT. Each method returns the endpoint's stream with only a map step added, so nothing runs
 * until it is subscribed to.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.schedule.models.ScheduleDay
import com.instacart.shopper.schedule.models.ScheduleWeek
import com.instacart.shopper.schedule.models.ShiftClaim
import com.instacart.shopper.schedule.models.WarehouseLocation
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsParameters
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsResponse
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date

class ShiftRepoImpl(
    private val endpoint: ShiftEndpoint,
    private val adapter: JsonAdapter<ShiftClaim>
) : ShiftRepo {
    override fun getPastShifts(parameters: PastShiftsParameters): Single<List<PastShiftsResponse>> {
        // Sends "before" as a date-only string and "filters[worked]" as true, both as query
        // parameters.
        return endpoint.pastShifts(
            mapOf("before" to parameters.before.toStringServerFormatDateOnly(),
                "filters[worked]" to true)
        )
            .map { it.data!! }
    }

    override fun getScheduleDay(date: Date, warehouseLocationId: Long?): Single<ScheduleDay> {
        return endpoint.geScheduleDay(date.toStringServerFormatDateOnly(), warehouseLocationId)
            .map { it.data!! }
    }

    override fun getScheduleWeek(): Single<ScheduleWeek> {
        return endpoint.getScheduleWeek()
            .dataOrError()
    }

    override fun getWarehouseLocations(): Single<List<WarehouseLocation>> {
        return endpoint.getWarehouseLocations().map { it.data!! }

    }

    override fun putShift(claim: ShiftClaim): Completable {
        // toJsonValue turns the claim into Moshi's JSON value tree, and an object becomes a Map.
        // The cast is unchecked, so it holds only while ShiftClaim serializes as a JSON object.
        @Suppress("UNCHECKED_CAST")
        return endpoint.putShift(adapter.toJsonValue(claim) as Map<String, Any>)
    }
}
