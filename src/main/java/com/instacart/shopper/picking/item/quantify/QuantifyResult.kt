/*
 * Defines the closed set of results one MVI flow can emit, each subclass carrying the data for one
 * outcome: the initial load, quantity and weight suggestion updates, sheets, orientation,
 * navigation, errors, effects and finishing. Because the class is sealed, a `when` over it can be
 * exhaustive, so a new subclass must be handled by every such `when` that has no `else` branch.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageSpec
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.validations.ReplacementValidationInfo

sealed class QuantifyResult : MviResult() {
    /**
     * Loaded data comes as one snapshot, with the hint texts typed as `ResourceTextWithFormatArgs`
     * rather than the broader `TextSpec` used by later updates.
     */
    data class ScreenLoad(
        val orderItem: ISOrderItem?,
        val pickedItem: ISItem,
        val showScaleItemInfo: Boolean,
        val weightUnit: String,
        val hasQuantityInput: Boolean,
        val hasWeightInput: Boolean,
        val scannedWeight: String?,
        val customerSelectedReplacementItem: ReplacementItem?,
        val matchingSuggestedReplacement: ReplacementValidationInfo?,
        val matchingComplianceReplacement: ReplacementValidationInfo?,
        val noCustomerInteractions: Boolean,
        val showDigitalScalesExperience: Boolean,
        val orderItems: List<ISOrderItem>,
        val isAlcoholAllowed: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val analyticsProperties: Map<String, Any>,
        val batchRank: Int,
        val customerFirstName: String,
        val isMultiBatch: Boolean,
        val enableWeightInput: Boolean,
        val dynamicContent: QuantifyViewState.QuantifyDynamicContentSpec,
        val quantityInputHintText: ResourceTextWithFormatArgs?,
        val weightInputHintText: ResourceTextWithFormatArgs?,
    ) : QuantifyResult()

    /**
     * Every field has a default, so `QuantityWeightUpdateResult()` with no arguments sets all four
     * suggestions to `NoSuggestion` and both hints to null.
     */
    data class QuantityWeightUpdateResult(
        val quantitySuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val weightSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val blockingSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val nonBlockingSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val quantityInputHintText: TextSpec? = null,
        val weightInputHintText: TextSpec? = null,
    ) : QuantifyResult()

    data class ModalSheet(
        val sheetDelegate: PartialReplacementSheetDelegate?
    ) : QuantifyResult()

    /**
     * As a plain class rather than a data class or object, `Back` compares by identity, so no two
     * instances are equal.
     */
    class Back : QuantifyResult()

    data class ErrorResult(val throwable: Throwable) : QuantifyResult()

    data class Effect(val effect: QuantifyEffect) : QuantifyResult()

    /**
     * `isFromSourcedImages` defaults to false, so callers only pass it when it is true.
     */
    data class Finish(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val isReplacing: Boolean,
        val noCustomerInteractions: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val customerFirstName: String,
        val batchRank: Int,
        val isMultiBatch: Boolean,
        val isFromSourcedImages: Boolean = false,
        val itemPickingType: ItemPickingType
    ) : QuantifyResult()

    data class UpdateSubmitButtonLoading(val isSubmitting: Boolean) : QuantifyResult()

    /**
     * Carries a whole `QuantifyViewState` instead of separate fields.
     */
    data class ShowDigitalScalesBottomSheet(val viewState: QuantifyViewState) : QuantifyResult()

    data class PartialReplacementInformationResult(
        val partialReplacementInformationSpec: PickingItemWarningMessageSpec?
    ) : QuantifyResult()

    /**
     * When no id is given, `orientationId` falls back to `"item_weight"`.
     */
    data class ShowOrientation(val orientationId: String = "item_weight") :
        QuantifyResult()

    /**
     * A data object, so there is only one instance and its `toString` prints the name.
     */
    data object ShowSourcedImageOrientation : QuantifyResult()
}
