/*
 * Holds two helpers for the batch details screens. One builds an analytics event named after the
 * activity's class, with the batch id read from its intent. The other appends a row spec to an
 * item list.
 */
package com.instacart.shopper.batch.details.usecase

import com.instacart.shopper.BaseActivity
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch.details.models.Item
import com.instacart.shopper.batch.details.models.Row

fun BaseActivity<*>.onScreenEvent(
    name: String,
): AnalyticsEvent {
    return AnalyticsEvent(
        event = this.javaClass.simpleName,
        action = name,
        properties = buildMap {
            put(
                "batch_id", intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
            )
            put(
                "virtual", false
            )
        }
    )
}

/**
 * Adds the row spec to the screen's items as a [Row].
 */
fun MutableList<Item>.addRow(spec: DsRowSpec) {
    add(Row(spec))
}
