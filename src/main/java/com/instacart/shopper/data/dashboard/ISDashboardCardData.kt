/*
 * Holds the payload of one dashboard card as parsed from JSON by Moshi. Each card fills only the
 * fields its kind needs and leaves the rest at their defaults. It also carries one piece of
 * client-side state, the chosen active-order tab, alongside the server data.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.communication.RawInboxMessage
import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Moshi's generated adapter uses the constructor defaults for any key missing from the JSON.
 * Absent lists therefore come back empty rather than null, count comes back 0, and the other
 * fields stay null.
 */
@JsonClass(generateAdapter = true)
data class ISDashboardCardData(
    @param:Json(name = "location") val location: ISDashboardLocation? = null,
    @param:Json(name = "shift") val shift: ISShift? = null,
    @param:Json(name = "batch") val batch: ISBatch? = null,
    @param:Json(name = "message") val message: RawInboxMessage? = null,
    @param:Json(name = "count") val count: Int = 0,
    @param:Json(name = "shift_lead") val shiftLead: ISDriver? = null,
    @param:Json(name = "current_release") val currentRelease: ISCurrentRelease? = null,
    @param:Json(name = "starts_at") val startsAt: Date? = null,
    @param:Json(name = "ends_at") val endsAt: Date? = null,
    @param:Json(name = "is_optional_break") val isOptionalBreak: Boolean? = null,
    @param:Json(name = "statuses") val statuses: List<ISStoreStatusCategory>? = null,
    @param:Json(name = "expected_number_of_days") val expectedNumberOfDays: Int? = null,
    @param:Json(name = "article_url") val articleUrl: String? = null,
    @param:Json(name = "information_title") val informationTitle: String? = null,
    @param:Json(name = "information_body")val informationBody: String? = null,
    @param:Json(name = "issues") val issues: List<DashboardIssue> = emptyList(),
    @param:Json(name = "active_orders") val activeOrders: List<ActiveOrder> = emptyList(),
    @param:Json(name = "order_tabs") val activeOrdersTabs: List<ActiveOrderTab> = emptyList(),
    @param:Json(name = "store_manager_charts") val storeManagerCharts: StoreManagerCharts? = null,
    @param:Json(name = "order_status") val orderStatus: OrderStatus? = null,
    @param:Json(name = "batch_card_view_data") val batchCardViewData: BatchCardViewData? = null
) : Serializable {
    // Declared in the body, so equals, hashCode, toString and copy ignore it, and a copied card
    // starts again on ALL.
    var selectedActiveOrderTab: ActiveOrderTab? = ActiveOrderTab.ALL
}
