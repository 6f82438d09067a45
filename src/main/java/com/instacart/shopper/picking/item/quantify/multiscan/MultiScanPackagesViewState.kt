/*
 * Immutable screen state for the multi-scan packages view, with defaults that describe a loading
 * screen: progress is shown, batch, delivery and item are unset, the package list is empty, the
 * weight unit is "lb" and the title asks to confirm packages. Every field is a val, so changed
 * states come from copy.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.util.item.quantify.multiscan.MultiScanType

data class MultiScanPackagesViewState(
    val showProgress: Boolean = true,
    val batch: ISBatch? = null,
    val delivery: ISOrderDelivery? = null,
    val orderItem: ISOrderItem? = null,
    val itemName: String = "",
    val itemImageUrl: String = "",
    val packages: List<MultiScanPackage> = listOf(),
    val weightUnit: String = "lb",
    val multiScanConfig: MultiScanType? = null,
    val canProceed: Boolean = false,
    val totalWeightSuggestion: Double = -1.0,
    val suggestionTitle: QuantifySuggestion = QuantifySuggestion.Simple(R.string.confirm_packages),
    val suggestionSubtitle: QuantifySuggestion = QuantifySuggestion.Empty,
    val suggestionInfo: QuantifySuggestion = QuantifySuggestion.Empty,
    val isMultiBatch: Boolean = false
) {
    companion object {
        @JvmField
        val EMPTY = MultiScanPackagesViewState()
    }
}
