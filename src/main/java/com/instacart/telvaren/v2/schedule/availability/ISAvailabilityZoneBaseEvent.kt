/*
 * Sealed event type; its one subtype carries a zone and that zone's new checked state.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.data.driver.ISZone

sealed class ISAvailabilityZoneBaseEvent {
    data class ISZoneToggledEvent(
        val zone: ISZone,
        val isChecked: Boolean
    ) : ISAvailabilityZoneBaseEvent()
}
