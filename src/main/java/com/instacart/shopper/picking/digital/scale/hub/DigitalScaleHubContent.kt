/*
 * Holds the data the digital scale hub screen is drawn from, as immutable data classes: a title,
 * an ordered list of steps, PLU content, formatted texts for the required weight and quantity, two
 * integer positions, a scan fallback delay in seconds and optional ordered-item details. The
 * nested types keep step, PLU and item data scoped to this model.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class DigitalScaleHubContent(
    val title: String,
    val hubSteps: List<DigitalScaleHubStep>,
    val plu: PluContent,
    val totalWeightRequired: ResourceTextWithFormatArgs,
    val totalQuantityRequired: ResourceTextWithFormatArgs,
    val currentStepIndex: Int,
    val expandedIndex: Int,
    val scanFallbackDelayInSeconds: Long,
    val orderItemDetails: OrderedItemDetails?
) {
    data class DigitalScaleHubStep(
        val stepType: DigitalScaleHubStepType,
        val title: String,
        val description: String,
        val imageUrl: String?,
        val buttonSpec: ButtonSpec
    ) {
        /**
         * Each step carries one of these five types, and the primary button click event reports it
         * back along with the step's position.
         */
        enum class DigitalScaleHubStepType {
            STEP_TYPE_FIND_SCALE,
            STEP_TYPE_ENTER_PLU_NUMBER,
            STEP_TYPE_INPUT_WEIGHT,
            STEP_TYPE_INPUT_QUANTITY,
            STEP_TYPE_SCAN_BARCODE
        }
    }

    data class PluContent(val list: List<String>, val descriptor: String)
    data class OrderedItemDetails(
        val imageUrl: String,
        val quantityDescription: ResourceTextWithFormatArgs?,
        val name: ValueText,
        val description: ResourceTextWithFormatArgs
    )
}
