package com.instacart.shopper.data.batch

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Club membership of a warehouse.
 *
 * @property name            The membership name.
 * @property number          The membership number.
 * @property warehouseLogoUrl    URL of the warehouse logo.
 * @property warehouseId     Id of the warehouse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ISClubMembership(
        @Json(name = "name")
        val name: String,
        @Json(name = "number")
        val number: String,
        @Json(name = "warehouse_logo_url")
        val warehouseLogoUrl: String?,
        @Json(name = "warehouse_id")
        val warehouseId: Long? = null,
        @Json(name = "is_block_screenshot_required")
        val isBlockScreenshotRequired: Boolean? = null
) : Serializable, Parcelable
