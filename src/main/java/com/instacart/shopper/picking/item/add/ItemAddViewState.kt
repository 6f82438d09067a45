/*
 * Holds the immutable state of the screen for manually adding an item, and derives input settings
 * and readiness to proceed from it. The selected cost unit picks both the input filters and the
 * keyboard type. Weight or quantity text is stored per cost unit and read back through the
 * selected one.
 */
package com.instacart.shopper.picking.item.add

import android.text.InputFilter
import android.text.InputType
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.localization.Region
import com.instacart.shopper.picking.item.quantify.DecimalDigitsInputFilter
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.utils.quantityInputFilters

data class ItemAddViewState(
    val isLoading: Boolean = true,
    val isSubmitLoading: Boolean = false,
    val selectedCostUnit: CostUnit? = null,
    val supportedCostUnit: List<CostUnit> = emptyList(),
    val shouldShowAlcoholCheckbox: Boolean = false,
    val shouldForceAlcoholCheckboxChecked: Boolean = false,
    val isAlcoholCheckboxChecked: Boolean = false,
    val noCustomerInteractions: Boolean = false,
    val orderItem: ISOrderItem? = null,
    val driver: ISDriver? = null,
    val total: Double = 0.0,
    val driverRegion: Region? = Region.USA,
    val manualAddNote: String? = null,
    val trifleOrderDelivery: ItemAddOrderDelivery? = null,
    val batchAnalyticsProperties: Map<String, Any?> = emptyMap(),
    val showLocaleBanner: Boolean = false,
    val itemName: String = "",
    val priceInput: String = "",
    val weightOrQuantityInputs: Map<CostUnit, String> = emptyMap(),
    val generalError: QuantifySuggestion = QuantifySuggestion.Empty,
    val weightOrQuantityError: QuantifySuggestion = QuantifySuggestion.Empty,
    val nameError: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
    val uiState: ItemAddUiState = ItemAddUiState()
) {
    /**
     * This is set once when the state is built, not in a getter, so a copy() with a new
     * selectedCostUnit recomputes it.
     */
    val decimalDigitsInputFilter: List<InputFilter> =
        if (isEach(selectedCostUnit)) {
            quantityInputFilters
        } else {
            listOf(DecimalDigitsInputFilter())
        }

    val weightOrQuantityInputType: Int =
        if (isEach(selectedCostUnit)) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            // The decimal flag is OR-ed onto the number class so the keyboard also offers a
            // decimal point.
            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        }

    /**
     * Defaults block this: both errors start as Empty rather than NoSuggestion and total is 0.0,
     * so validation must clear every error first.
     */
    val canProceed: Boolean
        get() = total != 0.0 &&
            generalError == QuantifySuggestion.NoSuggestion &&
            weightOrQuantityError == QuantifySuggestion.NoSuggestion &&
            nameError == QuantifySuggestion.NoSuggestion

    /**
     * With a null selectedCostUnit or no text stored for it, this yields an empty string.
     */
    val currentWeightOrQuantityInput: String
        get() = weightOrQuantityInputs[selectedCostUnit] ?: ""
}
