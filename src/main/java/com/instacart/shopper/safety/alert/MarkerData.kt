/*
 * Pairs an earlier and a current reading, either two locations or two dates.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.location.Location
import java.util.Date

sealed interface MarkerData {
    data class Distance(val there: Location, val here: Location) : MarkerData
    data class Time(val then: Date, val now: Date) : MarkerData
}
