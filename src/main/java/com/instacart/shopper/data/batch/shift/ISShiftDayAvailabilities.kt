/*
 * Holds one day of shift availability decoded from JSON by a Moshi-generated adapter: the slots
 * offered, the roles, zones and warehouse locations, the primary picks and the waitlist and
 * capacity fields. The getters and the function below only read these decoded values.
 */
package com.instacart.shopper.data.batch.shift

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.ext.extractDateTimeComponent
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Every property has a default, so a field missing from the JSON becomes null, an empty list or
 * false.
 */
@JsonClass(generateAdapter = true)
data class ISShiftDayAvailabilities(
    @Json(name = "day")
    val _day: Date? = null,

    @Json(name = "shift_availability")
    val shiftAvailability: List<ISShiftDayAvailability> = emptyList(),

    @Json(name = "given_warehouse_location_id")
    val givenWarehouseLocationId: Long? = null,

    @Json(name = "given_zone_id")
    val givenZoneId: String? = null,

    @Json(name = "given_role_type")
    val givenRoleType: String? = null,

    @Json(name = "roles")
    val roles: List<ISRole> = emptyList(),

    @Json(name = "zones")
    val zones: List<ISZone> = emptyList(),

    @Json(name = "warehouse_locations")
    val warehouseLocations: List<ISWarehouseLocation> = emptyList(),

    @Json(name = "primary_role")
    val primaryRole: ISRole? = null,

    @Json(name = "primary_zone")
    val primaryZone: ISZone? = null,

    @Json(name = "primary_warehouse_location")
    val primaryWarehouseLocation: ISWarehouseLocation? = null,

    @Json(name = "current_shift")
    val currentShift: ISShift? = null,

    @Json(name = "waitlist_unlock_time")
    val waitlistUnlockTime: Date? = null,

    @Json(name = "zone_warehouse_location_ids_map")
    val zoneWarehouseLocationIdsMap: Map<String, List<Long>?>? = null,

    @Json(name = "shared_capacity_entitlement")
    val sharedCapacityEntitlement: Int? = null,

    @Json(name = "individual_capacity_entitlement")
    val individualCapacityEntitlement: Int? = null,

    @Json(name = "waitlist_minimum_hours")
    val waitlistMinimumHours: Int? = null,

    @Json(name = "is_effectively_on_waitlist")
    val isEffectivelyOnWaitlist: Boolean = false,

    @Json(name = "shift_proposal_id")
    val shiftProposalId: Long? = null,
) : Serializable {

    // Because isEffectivelyOnWaitlist defaults to false, this is true when the JSON omits that
    // flag.
    val isDriverNotOnWaitlist: Boolean
        get() = !isEffectivelyOnWaitlist

    // Worked out once when the object is built; it is null whenever _day is null.
    @Transient
    val day = _day?.let {
        it.extractDateTimeComponent()
    }

    // Stops at the first slot that meets both conditions; an empty shiftAvailability gives false.
    fun hasCancelableClaimedAvailabilities(): Boolean {
        shiftAvailability.forEach {
            if (it.claimedInitialValue && it.cancelable) {
                return true
            }
        }

        // Reached only when no slot was both claimedInitialValue and cancelable.
        return false
    }
}
