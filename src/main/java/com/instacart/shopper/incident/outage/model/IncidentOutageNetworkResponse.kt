/*
 * Describes the outage payload parsed by Moshi: an optional banner, targeting fields (shopper
 * types, batch status, warehouse IDs, surfaces) and timing config. Most fields are nullable, so
 * any of those keys may be absent without failing the parse.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidentOutageNetworkResponse(
    @Json(name = "banner") val banner: Banner?,
    @Json(name = "shopper_types") val shopperTypes: List<ShopperType>?,
    @Json(name = "batch_status") val batchStatus: String?,
    @Json(name = "warehouse_ids") val warehouseIds: List<Long>?,
    @Json(name = "surfaces") val surfaces: List<Surface>?,
    @Json(name = "config") val config: Config?
) {
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "id") val id: Long?,
        @Json(name = "title") val title: Map<String, String>?,
        @Json(name = "content") val content: Map<String, String>?,
        @Json(name = "hide_label") val hideLabel: Map<String, String>?
    )
    /**
     * Both intervals are non-null with no default, so a config object that lacks either key fails
     * to parse. The whole config may still be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "resurfacing_interval_seconds") val resurfacingIntervalSeconds: Long,
        @Json(name = "poll_interval_seconds") val pollIntervalSeconds: Long
        ) {
    }

    enum class ShopperType {
        @Json(name = "FSS") FSS,
        @Json(name = "ISS") ISS,
        /**
         * The Kotlin name differs from the wire value, so serialized output uses
         * CARROTWORK_ASSOCIATE.
         */
        @Json(name = "CARROTWORK_ASSOCIATE") CarrotWork,
        @Json(name = "PARTNER_PICK") PartnerPick,
        @DefaultValue Unknown
    }

    sealed class Surface {
        @JsonClass(generateAdapter = true)
        class Unknown : Surface() {
            /**
             * Unknown has no fields, so every Unknown counts as equal, and hashCode uses the class
             * hash to stay consistent with that.
             */
            override fun equals(other: Any?): Boolean {
                return other is Unknown
            }

            override fun hashCode(): Int {
                return Unknown::class.java.hashCode()
            }
        }

        @JsonClass(generateAdapter = true)
        data class TabSurface(@Json(name = "tab") val tab: Tab) : Surface() {
            enum class Tab {
                @Json(name = "home") Home,
                @Json(name = "earnings") Earnings,
                @Json(name = "active_orders") ActiveOrders,
                @Json(name = "partner_pick_metrics") PartnerPickMetrics,
                @Json(name = "store_performance") StorePerformance,
                /**
                 * The wire value your_stats maps to Ratings, so searching code for the JSON string
                 * will not find this name.
                 */
                @Json(name = "your_stats") Ratings,
                @Json(name = "inbox") Inbox,
                @Json(name = "account") Account,
                @Json(name = "schedule") Schedule,
                @DefaultValue Unknown
            }
        }

        @JsonClass(generateAdapter = true)
        data class OmegaScreenSurface(@Json(name = "omega_screen") val omegaScreen: String) : Surface()
    }
}
