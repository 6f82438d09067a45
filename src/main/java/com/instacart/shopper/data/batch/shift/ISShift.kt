/*
 * Immutable shift model (except isOver) that Moshi fills from snake_case JSON, falling back to the
 * constructor defaults for any absent key. Being Serializable, a parsed shift can be passed around
 * whole. Two computed properties derive values from the stored fields. isUpcoming checks startsAt
 * against the clock. scheduleZoneId reads the id from the nested zone. ShiftLabel pairs each shift
 * type with a string resource and a color resource for display. shiftType itself stays a plain
 * String, so the adapter does not bind it to those constants.
 */
package com.instacart.shopper.data.batch.shift

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.instacart.design.R.color
import com.instacart.shopper.data.R
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.driver.ISRegion
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISShift(@Json(name = "id")
                   val id: Long = 0L,
                   @Json(name = "starts_at")
                   val startsAt: Date? = null,
                   @Json(name = "ends_at")
                   val endsAt: Date? = null,
                   @Json(name = "starts_at_time_zone")
                   val startsAtTimeZone: String? = null,
                   @Json(name = "ends_at_time_zone")
                   val endsAtTimeZone: String? = null,
                   @Json(name = "shift_type")
                   val shiftType: String = ShiftLabel.normal.toString(),
                   @Json(name = "role")
                   val role: ISRole? = null,
                   @Json(name = "zone")
                   val zone: ISZone? = null,
                   @Json(name = "warehouse_location")
                   val warehouseLocation: ISWarehouseLocation? = null,
                   @Json(name = "warehouses")
                   val warehouses: String? = null,
                   @Json(name = "can_end")
                   val canEnd: Boolean = false,
                   @Json(name = "can_end_without_penalty")
                   val canEndWithoutPenalty: Boolean = false,
                   @Json(name = "can_use_sick_time")
                   val canUseSickTime: Boolean = false,
                   @Json(name = "shift_length")
                   val shiftLength: Double = 0.0,
                   @Json(name = "auto_booted_at")
                   val autoBootedAt: Date? = null,
                   @Json(name = "description")
                   val description: String? = null,
                   @Json(name = "date")
                   val date: Date? = null,
                   @Json(name = "region")
                   val region: ISRegion? = null,
                   @Json(name = "current")
                   val current: Boolean = false,
                   @Json(name = "on_demand")
                   val onDemand: Boolean = false,
                   @Json(name = "is_over")
                   var isOver: Boolean = false,
                   @Json(name = "is_on_call")
                   val isOnCall: Boolean = false) : Serializable {

    // Evaluated on every read against the device clock, so the same object can flip from true to
    // false as time passes. A null startsAt gives false. A start exactly equal to now also gives
    // false, because after is strict.
    val isUpcoming: Boolean
        get() = startsAt?.after(Date()) == true

    // The zone the shift is scheduled in; null when the shift carries no zone.
    val scheduleZoneId: Long?
        get() = zone?.id

    // Each constant's @Json name equals its own name. The shiftType default, normal.toString(), is
    // therefore the string "normal".
    enum class ShiftLabel(@StringRes val labelResId: Int, @ColorRes val colorResId: Int) {
        @Json(name = "normal") normal(R.string.text_shiftlabel_fullservice, color.ds_brand_primary_regular),
        @Json(name = "picking_only") picking_only(R.string.text_shiftlabel_instore, color.ds_brand_primary_regular),
        @Json(name = "delivery_only") delivery_only(R.string.text_shiftlabel_delivery, color.ds_brand_primary_regular),
        @Json(name = "runner") runner(R.string.text_shiftlabel_runner, color.ds_brand_primary_regular),
        /**
         * off_shift and kicked take different design colors from the shared primary color. This
         * sets them apart visually.
         */
        @Json(name = "off_shift") off_shift(R.string.text_shiftlabel_offshift, color.ds_brand_secondary_dark),
        @Json(name = "kicked") kicked(R.string.text_shiftlabel_kicked, color.ds_system_detrimental_regular),
        @Json(name = "on_break") on_break(R.string.text_shiftlabel_onbreak, color.ds_brand_primary_regular),
        /**
         * Only vacation draws its color from this module's R rather than the design color set.
         */
        @Json(name = "vacation") vacation(R.string.text_shiftlabel_vacation, R.color.mint_40),
        @Json(name = "shift_lead") shift_lead(R.string.text_shiftlabel_shift_lead, color.ds_brand_primary_regular),
        @Json(name = "walker") walker(R.string.text_shiftlabel_walker, color.ds_brand_primary_regular);

        /**
         * An empty companion still gives ShiftLabel a Companion receiver that extension functions
         * can target.
         */
        companion object
    }
}
