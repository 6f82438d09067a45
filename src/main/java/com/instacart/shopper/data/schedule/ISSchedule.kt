/*
 * Holds a shopper's schedule as a Moshi-generated adapter decodes it from snake_case JSON, and it
 * is Serializable so the whole object can be passed along. Every property has a default, so a key
 * absent from the JSON leaves lists empty, flags false and objects or strings null.
 */
package com.instacart.shopper.data.schedule

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilities
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter uses these defaults only for omitted keys; an explicit JSON null for a
 * non-nullable list or Boolean fails decoding.
 */
@JsonClass(generateAdapter = true)
data class ISSchedule(
    @Json(name = "availability")
    val availability: ISScheduledAvailabilities? = null,
    @Json(name = "shifts")
    val shifts: ISScheduledShifts? = null,
    @Json(name = "current_week")
    val currentWeek: ISScheduledShifts? = null,
    @Json(name = "upcoming_week")
    val upcomingWeek: ISScheduledShifts? = null,
    @Json(name = "roles")
    val roles: List<ISRole> = listOf(),
    @Json(name = "zones")
    val zones: List<ISZone> = listOf(),
    @Json(name = "warehouse_locations")
    val warehouseLocation: List<ISWarehouseLocation> = listOf(),
    @Json(name = "primary_role")
    val primaryRole: ISRole? = null,
    @Json(name = "primary_zone")
    val primaryZone: ISZone? = null,
    @Json(name = "primary_warehouse_location")
    val primaryWarehouseLocation: ISWarehouseLocation? = null,
    @Json(name = "currently_on_vacation")
    val currentlyOnVacation: Boolean = false,
    @Json(name = "availability_enabled")
    val availabilityEnabled: Boolean = false,
    @Json(name = "hourly_pay_description")
    val hourlyPayDescription: String? = null,
    @Json(name = "hourly_pay_help_url")
    val hourlyPayHelpUrl: String? = null,
    @Json(name = "scheduling_tier_second_week_start_date")
    val schedulingTierSecondWeekStartDate: String? = null,
    @Json(name = "scheduling_tier_period_after_first_week")
    val schedulingTierPeriodAfterFirstWeek: Boolean = false,
): Serializable
