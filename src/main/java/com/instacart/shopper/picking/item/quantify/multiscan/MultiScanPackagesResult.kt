/*
 * Models the outcomes of a multi-scan package step as a closed set of results: initial load data
 * for an item, a suggestion built from scanned packages, or a wrapped effect. Callers can match
 * all three subclasses exhaustively with `when`.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.util.item.quantify.multiscan.MultiScanType

sealed class MultiScanPackagesResult {

    /**
     * Compares by runtime class alone. Each data subclass shown generates its own field-based
     * equals, so this only governs subclasses that are not data classes.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashes the class name so equal instances under the base equals share a hash.
     */
    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    /**
     * Order item and multi-scan config may be null.
     */
    data class Load(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val orderItem: ISOrderItem?,
        val itemName: String,
        val itemImageUrl: String,
        val weightUnit: String,
        val multiScanConfig: MultiScanType?,
        val isMultiBatch: Boolean
    ) : MultiScanPackagesResult()

    data class SuggestionResult(
        val canProceed: Boolean,
        val packages: List<MultiScanPackage>,
        val totalWeightSuggestion: Double,
        val suggestionTitle: QuantifySuggestion,
        val suggestionSubtitle: QuantifySuggestion,
        val suggestionInfo: QuantifySuggestion
    ) : MultiScanPackagesResult()

    /**
     * Wraps an effect so it can be returned through the same result type.
     */
    data class EffectResult(val effect: MultiScanPackagesEffect) : MultiScanPackagesResult()
}
