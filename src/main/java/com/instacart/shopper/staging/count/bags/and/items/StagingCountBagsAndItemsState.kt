/*
 * Immutable state for a bag-and-item count screen, pairing nullable screen details and a
 * labels-assigned count with a UIState of ready-made display specs and callbacks. Each bag row
 * holds its own increment and decrement lambdas, so the UI only reads this state and invokes them.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * The defaults describe the state before anything loads: no screen details, zero labels and a
 * loading UIState.
 */
data class StagingCountBagsAndItemsState(
    val screenDetails: StagingCountBagsAndItemsScreenDetails? = null,
    val labelsAssignedCount: Int = 0,
    val uiState: UIState = UIState(),
) {

    /**
     * Every field is nullable or defaulted, so rows, buttons, the sheet and back handling can stay
     * absent until set.
     */
    data class UIState(
        val errorContentSpec: ErrorContentSpec? = null,
        val isLoading: Boolean = true,
        val title: TextSpec = ValueText(""),
        val descriptionSpec: ContentRowSpec? = null,
        val labelsAssignedRowSpec: ContentRowSpec? = null,
        val imageUrl: String? = null,
        val bagCountRowSpecs: List<BagCountRowSpec> = emptyList(),
        val nextButtonSpec: ButtonSpec? = null,
        val batchRank: IconSlot? = null,
        val sheetDelegate: SheetDelegate? = null,
        val onBackClicked: (() -> Unit)? = null,
    )

    /**
     * Nothing here keeps currentQuantity within zero and maxCount; any such check must live in
     * whatever builds onIncrement and onDecrement.
     */
    data class BagCountRowSpec(
        val label: String,
        val currentQuantity: Int,
        val maxCount: Int,
        val onIncrement: () -> Unit,
        val onDecrement: () -> Unit,
        val type: PackagingType
    )
}
