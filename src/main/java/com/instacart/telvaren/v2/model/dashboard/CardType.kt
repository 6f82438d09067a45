/*
 * Lists the card kinds a dashboard payload can name, each mapped to its JSON string by @Json. The
 * dismissable flag marks which kinds may be dismissed. It is false unless a constant passes true,
 * and six do: message, notification, order_issues, reliability_incidents, status and zone_message.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

/**
 * Because dismissable defaults to false, a newly added constant is not dismissable unless it
 * passes true.
 */
enum class CardType(val dismissable: Boolean = false) {
    @Json(name = "banner")
    banner,
    @Json(name = "batch")
    batch,
    @Json(name = "active_batch")
    active_batch,
    @Json(name = "button")
    button,
    @Json(name = "callout")
    callout,
    @Json(name = "confirmable")
    confirmable,
    @Json(name = "message")
    message(dismissable = true),
    @Json(name = "notification")
    notification(dismissable = true),
    @Json(name = "order_issues")
    order_issues(dismissable = true),
    @Json(name = "reliability_incidents")
    reliability_incidents(dismissable = true),
    @Json(name = "section_header")
    section_header,
    @Json(name = "shift")
    shift,
    @Json(name = "shift_break")
    shift_break,
    @Json(name = "shift_lead")
    shift_lead,
    @Json(name = "status")
    status(dismissable = true),
    @Json(name = "textwithbutton")
    textwithbutton,
    @DefaultValue(reportType = DefaultValueReportType.NONE)
    @Json(name = "unknown")
    unknown,
    @Json(name = "zone_message")
    zone_message(dismissable = true),
    @Json(name = "store_status")
    store_status,
    @Json(name = "information")
    information,
    @Json(name = "issues")
    issues,
    /**
     * For stow, audit and locate, the Kotlin name differs from the JSON string, and only the JSON
     * string appears in payloads.
     */
    @Json(name = "start_stowage_session")
    stow,
    @Json(name = "start_inventory_auditing")
    audit,
    @Json(name = "start_inventory_locate")
    locate,
    @Json(name = "active_orders")
    active_orders,
    @Json(name = "store_manager_charts")
    store_manager_charts,
    @Json(name = "empty_state")
    empty_state,
    @Json(name = "row")
    row,
    @Json(name = "audit_entry")
    audit_entry,
    @Json(name = "scan_and_pay_config")
    scan_and_pay_config,
    @Json(name = "button_with_browser_card")
    button_with_browser_card,
    @Json(name = "associate_store_status")
    associate_store_status;

    /**
     * The empty companion lets extension functions be declared on CardType.Companion.
     */
    companion object
}
