/*
 * Reads the flow source, flow type and item picking type from an Intent's extras under fixed keys,
 * using BundleExt.getParcelableCompat.
 */
package com.instacart.shopper.picking.flows.navigation.core

import android.content.Intent

import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.picking.utils.ItemPickingType

/**
 * Returns null when the intent has no extras.
 */
internal fun Intent.getFlowSource(): FlowSource? {
    return extras?.let { BundleExt.getParcelableCompat(it, "flow_source", FlowSource::class.java) }
}

internal fun Intent.getFlowType(): FlowType? {
    return extras?.let { BundleExt.getParcelableCompat(it, "flow_type", FlowType::class.java) }
}

/**
 * Falls back to ITEM_FOUND_OR_REPLACE when there are no extras or the lookup gives null, so the
 * result is never null.
 */
internal fun Intent.getItemPickingType(): ItemPickingType {
    return extras?.let { BundleExt.getParcelableCompat(it, "item_picking_type", ItemPickingType::class.java) }
        ?: ItemPickingType.ITEM_FOUND_OR_REPLACE
}
