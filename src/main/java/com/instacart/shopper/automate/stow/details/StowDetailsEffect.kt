/*
 * Defines the one-off effects the stow details screen emits: a date picker, an orientation, or an
 * error. The two plain classes write their own equals, hashCode and toString, so they compare by
 * value like data classes.
 */
package com.instacart.shopper.automate.stow.details

import com.instacart.shopper.mvi.MviEffect
import java.util.Date

sealed class StowDetailsEffect : MviEffect() {
    class ShowDatePicker(val maxTime: Long, val selectedDate: Date) : StowDetailsEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDatePicker) return false
            // Equality reads the current Date value, so mutating selectedDate after creation
            // changes both equality and the hash.
            return selectedDate == other.selectedDate && maxTime == other.maxTime
        }

        override fun hashCode(): Int = selectedDate.hashCode() * 31 + maxTime.hashCode()

        override fun toString(): String = "ShowDatePicker(selectedDate=$selectedDate, maxTime=$maxTime)"
    }
    class ShowOrientation : StowDetailsEffect() {
        /**
         * Every instance holds the same constant, so any two ShowOrientation objects are equal.
         */
        val orientationId = "stow_details"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowOrientation) return false
            return orientationId == other.orientationId
        }

        override fun hashCode(): Int = orientationId.hashCode()

        override fun toString(): String = "ShowOrientation(orientationId=$orientationId)"
    }
    data class Error(val error: Throwable?) : StowDetailsEffect()
}
