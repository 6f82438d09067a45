/*
 * Turns shopper and schedule data into calls on the shift endpoint. schedule runs a chain of three
 * function objects: read the driver's variable-wage flag, pick the matching schedule request, then
 * unwrap the data from the result. saveAvailabilityForDay turns a day's blocks and zones into a
 * request body, formats the times as UTC text, and sends it under the day's date.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.telvaren.v2.schedule.ISShiftEndpoint
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.data.schedule.availability.BlockWrapper
import com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlocks
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import java.util.TimeZone

class AvailabilityRepoApiImpl constructor(

    val availabilityEndpoint: ISAvailabilityEndpoint,
    val shiftEndpoint: ISShiftEndpoint,
    val driverProvider: DriverProvider) {

    /**
     * The schedule for the signed-in shopper: a shopper applicable for variable wages gets the
     * pickup-only schedule, any other the scheduled one.
     */
    @Suppress("UNCHECKED_CAST")
    fun schedule(): Flowable<ISSchedule> {
        // The single driver is emitted once. flatMap then switches to the chosen endpoint's
        // Flowable. The casts are needed because the function objects return Any.
        return driverProvider.singleDriver().toFlowable()
            .map { AvailabilityRepoApiImplSchedule1.apply(it) as Boolean }
            .flatMap { AvailabilityRepoApiImplSchedule2(this).apply(it) as Flowable<ISResultData<ISSchedule>> }
            .map(AvailabilityRepoApiImplSchedule3)
    }

    fun saveAvailabilityForDay(day: ISScheduledAvailabilityDay): Flowable<ISResultData<ISAvailabilitiesForDay>> {
        // A block with a null start or end is dropped, not sent. A day whose blocks are all
        // incomplete is saved with an empty block list.
        val filteredBlocks = day.blocks.filter {
            it.startAt != null && it.endAt != null
        }
        // Both ends are written in the UTC zone with a zone suffix, and Locale.US keeps the text
        // the same whatever the device language is.
        val blocks = filteredBlocks.map { BlockWrapper(
                DateExt.toStringFormat(it.startAt!!, "yyyy-MM-dd HH:mm:ss z", TimeZone.getTimeZone("UTC"), Locale.US),
                DateExt.toStringFormat(it.endAt!!, "yyyy-MM-dd HH:mm:ss z", TimeZone.getTimeZone("UTC"), Locale.US)) }
        val zonesId = day.availabilityZones.map { v -> v.id }
        // The day must have a date. Its date-only form is placed in the body and is also passed as
        // the request's date argument.
        val params = ISAvailabilityBlocks(blocks, zonesId, DateExt.toStringServerFormatDateOnly(day.date!!))
        return shiftEndpoint.saveAvailabilitiesForDay(params.date, params)
    }
}
