/*
 * Defines the closed set of result values, each an MviResult, covering initial screen loading,
 * load failure, input validation, cost-unit selection, submission and the alcohol checkbox.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

sealed class ItemAddResult : MviResult() {

    /**
     * Every data subclass generates its own equals and hashCode, so this class-only comparison
     * applies only to SubmitLoadingResult and ToggleAlcoholCheckbox, making any two instances of
     * either equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.javaClass == other?.javaClass
    }

    /**
     * Hashing the class name keeps hashCode consistent with equals: instances of the same class
     * always hash alike.
     */
    override fun hashCode(): Int {
        return this.javaClass.name.hashCode()
    }

    data class InitialScreenLoaded(
        val orderItem: ISOrderItem?,
        val driver: ISDriver?,
        val manualAddNote: String?,
        val shouldShowAlcoholCheckbox: Boolean,
        val itemAddOrderDelivery: ItemAddOrderDelivery?,
        val noCustomerInteractions: Boolean,
        val batchAnalyticsProperties: Map<String, Any?>,
        val supportedCostUnit: List<CostUnit>
    ) : ItemAddResult() {
        /**
         * The no-argument form fills nulls, false flags and empty collections.
         */
        constructor() : this(null, null, null, false, null, false, emptyMap(), emptyList())
    }

    data class InitialLoadFailed(val throwable: Throwable) : ItemAddResult()

    data class Error(val errorMessage: Int) : ItemAddResult()

    data class NameUpdateResult(
        val itemName: String,
        val nameError: QuantifySuggestion
    ) : ItemAddResult()

    /**
     * Keeps both the parsed numbers and the raw input strings, so the entered text is carried
     * alongside the values parsed from it.
     */
    data class ValidationResult(
        val price: Double,
        val weightOrQuantity: Double,
        val priceInput: String,
        val weightOrQuantityInput: String,
        val priceError: QuantifySuggestion,
        val weightOrQuantityError: QuantifySuggestion,
        val costUnit: CostUnit
    ) : ItemAddResult()

    data class PillSelectedResult(
        val costUnit: CostUnit,
        val priceError: QuantifySuggestion,
        val weightOrQuantityError: QuantifySuggestion
    ) : ItemAddResult()

    data class ClearUnitInput(val costUnit: CostUnit) : ItemAddResult()

    class SubmitLoadingResult() : ItemAddResult()

    data class SubmitCompletedResultTrifle(
        val orderItem: ISOrderItem?,
        val noCustomerInteractions: Boolean,
        val isMultiBatch: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val userFirstName: String,
        val batchRank: Int,
    ) : ItemAddResult()

    class ToggleAlcoholCheckbox() : ItemAddResult()
}
