/*
 * Checks how LceShiftAvailabilityMerger.apply combines the shift side's state with the waitlist
 * side's. The first test compares by identity, so it proves one of the two inputs is returned
 * unchanged. The second test merges two contents into a new one and compares it by equality.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi.LcePacketShiftAvailability
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.telvaren.mvi.ISLce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LceShiftAvailabilityMergerTest {

  private val merger = LceShiftAvailabilityMerger()

  @Test
  fun loadingAndErrorStatesDecideWhichSideIsShown() {
    val shiftError = ISLce.Error<LcePacketShiftAvailability>(throwable = IllegalStateException("shift"))
    val waitlistError = ISLce.Error<LcePacketShiftAvailability>(throwable = IllegalStateException("waitlist"))
    val loading = ISLce.Loading<LcePacketShiftAvailability>()
    val shiftContent = ISLce.Content(LcePacketShiftAvailability(ISShiftDayAvailabilities()))

    // A loading shift side yields to whatever the waitlist holds.
    assertSame(waitlistError, merger.apply(loading, waitlistError))
    // A shift error wins over the waitlist, even while the waitlist still loads.
    assertSame(shiftError, merger.apply(shiftError, loading))
    // When both sides fail, the shift side's error is the one returned.
    assertSame(shiftError, merger.apply(shiftError, waitlistError))
    // With shift content, a waitlist error is shown and a loading waitlist keeps the shift content.
    assertSame(waitlistError, merger.apply(shiftContent, waitlistError))
    // A loading waitlist leaves the very same shift content object in place.
    assertSame(shiftContent, merger.apply(shiftContent, loading))
  }

  @Test
  fun twoContentsMergeFieldByFieldPreferringTheShiftSide() {
    val shiftDay = ISShiftDayAvailabilities()
    // The different warehouse id lets the expected value show whose day availabilities were kept.
    val otherDay = ISShiftDayAvailabilities(givenWarehouseLocationId = 7L)
    val shift = ISLce.Content(LcePacketShiftAvailability(shiftDayAvailabilities = shiftDay))
    // Only the waitlist side sets waitlistedHours, so the empty list in the result can only come
    // from it.
    val waitlist = ISLce.Content(LcePacketShiftAvailability(shiftDayAvailabilities = otherDay, waitlistedHours = emptyList()))

    val merged = merger.apply(shift, waitlist)

    // assertEquals rather than assertSame, because the merge builds a new content instead of
    // returning either input.
    assertEquals(
      ISLce.Content(LcePacketShiftAvailability(shiftDayAvailabilities = shiftDay, waitlistedHours = emptyList())),
      merged,
    )
  }
}
