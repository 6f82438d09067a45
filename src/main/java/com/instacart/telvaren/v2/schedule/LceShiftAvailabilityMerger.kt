package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.api.schedule.PickupHoursApi.LcePacketShiftAvailability
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the shift and waitlist states: a loading side yields to the other, errors win,
 * and two contents are merged field by field, preferring the shift state's values.
 */
class LceShiftAvailabilityMerger : BiFunction<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any {
        // Both inputs must be ISLce; anything else throws ClassCastException.
        val shiftState = t as ISLce<*>
        val waitlistState = u as ISLce<*>

        // The shift side is checked first, so a shift error wins even while the waitlist is
        // loading, and a waitlist error shows only once the shift side has content.
        return when (shiftState) {
            is ISLce.Loading -> waitlistState
            is ISLce.Error -> shiftState
            is ISLce.Content -> {
                when (waitlistState) {
                    is ISLce.Error -> waitlistState
                    is ISLce.Loading -> shiftState
                    is ISLce.Content -> {
                        // Both content packets must be LcePacketShiftAvailability, or the cast
                        // throws.
                        val shiftStateData = shiftState.contentPacket as LcePacketShiftAvailability
                        val waitlistStateData = waitlistState.contentPacket as LcePacketShiftAvailability
                        ISLce.Content(LcePacketShiftAvailability(
                                shiftDayAvailabilities = shiftStateData.shiftDayAvailabilities ?: waitlistStateData.shiftDayAvailabilities,
                                waitlistedHours = shiftStateData.waitlistedHours ?: waitlistStateData.waitlistedHours
                        ))
                    }
                }
            }
        }
    }
}
