/*
 * Carries the values the item scan screen reads from its state RPC: locale, customer name,
 * checkout, scale and force-mark flags, and the product verification entry points.
 */
package com.instacart.shopper.picking.item.scan

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions

data class StateRpcData(
    val warehouseLocationLocale: String?,
    val isAlcoholAllowed: Boolean,
    val customerFirstName: String?,
    val bypassCheckoutEnabled: Boolean,
    val multiScanEnhanceEnabled: Boolean,
    val showDigitalScalesExperience: Boolean,
    val productVerificationEntryPointEnabled: List<PickingOptions.ItemImageMatchOptions.Entrypoints>,
    val isForceMarkAllowed: Boolean,
)
