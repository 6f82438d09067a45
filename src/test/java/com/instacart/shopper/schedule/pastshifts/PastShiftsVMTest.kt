/*
 * Drives the past-shifts view model with a fake shift repository and a fixed clock. Each Load
 * event makes one repository request built from the clock's current time. Every shift of every
 * returned day becomes a row with the day's formatted date, the shift's time range and the store
 * address, and the days keep the server's order.
 */
package com.instacart.shopper.schedule.pastshifts

import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.schedule.models.ScheduleDay
import com.instacart.shopper.schedule.models.ScheduleWeek
import com.instacart.shopper.schedule.models.ShiftClaim
import com.instacart.shopper.schedule.models.WarehouseLocation
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsParameters
import com.instacart.shopper.schedule.models.pastshifts.PastShiftsResponse
import com.instacart.shopper.schedule.models.pastshifts.Shift
import com.instacart.shopper.schedule.shift.ShiftRepo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.instacart.shopper.schedule.models.pastshifts.WarehouseLocation as PastShiftLocation

/**
 * The past-shifts list: each day's shifts become rows that share the day's date, a load shows
 * loading first, and a failed reload keeps the rows already shown.
 */
@RunWith(RobolectricTestRunner::class)
class PastShiftsVMTest {

  /**
   * The fixed instant the clock returns, so the request parameters can be compared exactly.
   */
  private val now = Date(1_717_400_000_000L)
  private val requested = mutableListOf<PastShiftsParameters>()
  /**
   * Mutable so the test can switch the second load to an error.
   */
  private var answer: Single<List<PastShiftsResponse>> = Single.just(emptyList())

  /**
   * Only getPastShifts is implemented; the other calls throw, so any use of them by the view model
   * fails the test.
   */
  private val repo = object : ShiftRepo {
    override fun putShift(claim: ShiftClaim): Completable = throw UnsupportedOperationException()
    override fun getScheduleDay(date: Date, warehouseLocationId: Long?): Single<ScheduleDay> =
      throw UnsupportedOperationException()
    override fun getScheduleWeek(): Single<ScheduleWeek> = throw UnsupportedOperationException()
    override fun getWarehouseLocations(): Single<List<WarehouseLocation>> = throw UnsupportedOperationException()
    override fun getPastShifts(parameters: PastShiftsParameters): Single<List<PastShiftsResponse>> {
      requested += parameters
      return answer
    }
  }

  private val trueTime = object : ISTrueTime {
    override fun now(): Date = now
    override fun safeNow(): Date = now
  }

  /**
   * Each row shows these parts joined as "street, city state zip".
   */
  private val store = PastShiftLocation("1 Main St", "Springfield", "IL", "62701")

  @Test
  fun eachShiftOfADayBecomesARowAndAFailedReloadKeepsTheRows() {
    answer = Single.just(
      listOf(
        PastShiftsResponse(
          "2024-06-03",
          listOf(
            Shift("2024-06-03T09:00:00.000", "2024-06-03T13:00:00.000", store),
            Shift("2024-06-03T15:30:00.000", "2024-06-03T18:00:00.000", store),
          )
        ),
        PastShiftsResponse(
          "2024-06-01",
          listOf(Shift("2024-06-01T08:00:00.000", "2024-06-01T10:00:00.000", store))
        ),
      )
    )
    val vm = PastShiftsVM(repo, trueTime)
    val states = vm.viewState.test()

    // The pattern and locale format each range: 09:00 to 13:00 with "h:mm a" in US locale gives
    // "9:00 AM-1:00 PM".
    vm.processInput(PastShiftsEvent.Load("h:mm a", Locale.US))

    val address = "1 Main St, Springfield IL 62701"
    val rows = listOf(
      PastShift("June 3, 2024", "9:00 AM-1:00 PM", address),
      PastShift("June 3, 2024", "3:30 PM-6:00 PM", address),
      PastShift("June 1, 2024", "8:00 AM-10:00 AM", address),
    )
    // The initial state, then loading, then the rows. June 3 stays before June 1 as the server
    // sent it, and both June 3 shifts repeat their day's date.
    assertEquals(
      listOf(PastShiftsState(), PastShiftsState(isLoading = true), PastShiftsState(isLoading = false, pastShifts = rows)),
      states.values()
    )
    assertEquals(listOf(PastShiftsParameters(now)), requested)

    // The next load fails.
    answer = Single.error(IllegalStateException("offline"))
    vm.processInput(PastShiftsEvent.Load("h:mm a", Locale.US))

    // After the failed reload, loading is off and the rows already shown are kept, not cleared.
    assertEquals(PastShiftsState(isLoading = false, pastShifts = rows), states.values().last())
  }
}
