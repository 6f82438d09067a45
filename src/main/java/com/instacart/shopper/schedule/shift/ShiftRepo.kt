/*
 * Defines the schedule data operations that callers use in place of the raw endpoint. Results are
 * plain models with no envelope, and dates are taken as java.util.Date values.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.schedule.models.ScheduleDay
import com.instacart.shopper.schedule.models.ScheduleWeek
import com.instacart.shopper.schedule.models.ShiftClaim
import com.instacart.shopper.schedule.models.WarehouseLocation
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsParameters
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface ShiftRepo {
     fun putShift(claim: ShiftClaim): Completable
     /**
      * warehouseLocationId may be null, and ShiftRepoImpl then leaves it out of the request.
      */
     fun getScheduleDay(date: Date, warehouseLocationId: Long?): Single<ScheduleDay>
     fun getScheduleWeek(): Single<ScheduleWeek>
     fun getWarehouseLocations(): Single<List<WarehouseLocation>>
     /**
      * The parameters carry the cutoff date used to page back through shifts that were worked.
      */
     fun getPastShifts(parameters:PastShiftsParameters): Single<List<PastShiftsResponse>>
}
