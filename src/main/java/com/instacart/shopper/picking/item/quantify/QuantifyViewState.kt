/*
 * Holds the whole state of the quantify screen as one immutable value. It covers the loading and
 * submitting flags, the order item and picked item, replacement matches, input modes, suggestions
 * and customer details. A nested UiState holds display-ready text and specs. Because these are
 * data classes, a new state can be made from an old one with copy.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageSpec
import com.instacart.shopper.picking.validations.ReplacementValidationInfo

/**
 * Every field has a default, so QuantifyViewState() on its own is a usable starting value: loading
 * is true, nothing is submitting or enabled, items and replacements are null, the four suggestions
 * are QuantifySuggestion.Empty and the weight unit is "lb".
 */
data class QuantifyViewState(
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val orderItem: ISOrderItem? = null,
    val pickedItem: ISItem? = null,
    val customerSelectedReplacementItem: ReplacementItem? = null,
    val matchingSuggestedReplacement: ReplacementValidationInfo? = null,
    val matchingComplianceReplacement: ReplacementValidationInfo? = null,
    val showScaleItemInfo: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val deliveryOrderItems: List<ISOrderItem> = emptyList(),
    val weightUnit: String = "lb",
    val hasQuantityInput: Boolean = false,
    val hasWeightInput: Boolean = false,
    val scannedWeight: String? = null,
    val quantitySuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val weightSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val nonBlockingSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val blockingSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val noCustomerInteractions: Boolean = false,
    val showDigitalScalesExperience: Boolean = false,
    val analyticsProperties: Map<String, Any> = emptyMap(),
    val isAlcoholAllowed: Boolean = false,
    val customerHasNotificationsEnabled: Boolean = false,
    val customerFirstName: String = "",
    val batchRank: Int = 1,
    val isMultiBatch: Boolean = false,

    val uiState: UiState = UiState(),
) {
    /**
     * Keeps presentation values (Text, TextSpec, item and warning specs, sheet delegate) apart
     * from the data fields above; weight input is enabled by default, while the hint and anchor
     * texts stay null until set.
     */
    data class UiState(
        val quantityInputEndText: Text = Text.EMPTY,
        val weightInputEndText: Text = Text.EMPTY,
        val enableWeightInput: Boolean = true,
        val weightInputFilter: DecimalDigitsInputFilter = DecimalDigitsInputFilter(),
        val pickedItemSpec: FulfillmentItemSpec? = null,
        val partialReplacementInformationSpec: PickingItemWarningMessageSpec? = null,
        val dynamicContent: QuantifyDynamicContentSpec = QuantifyDynamicContentSpec(),
        val sheetDelegate: SheetDelegate? = null,
        val originalItemAnchorQuantity: Text? = null,
        val quantityInputHintText: TextSpec? = null,
        val weightInputHintText: TextSpec? = null,
    )

    /**
     * Title, section title and button label start blank, as Text.EMPTY and an empty TextSpec,
     * until a copy supplies them.
     */
    data class QuantifyDynamicContentSpec(
        val screenTitle: Text = Text.EMPTY,
        val originalItemSectionTitle: Text = Text.EMPTY,
        val buttonText: TextSpec = "".toTextSpec(),
    )

    companion object {
        /**
         * One shared default instance, equal to QuantifyViewState() and so in the loading state.
         */
        val EMPTY = QuantifyViewState()
    }
}
