/*
 * Holds the bag preparation screen's state as immutable values: the outer class carries loading,
 * data sources and the current step, while the nested UIState carries display-ready specs and
 * callbacks.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.bag.staging.core.BagStagingNavigationText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * The default instance means loading with nothing yet: isLoading starts true and every other
 * reference is null or false.
 */
data class BagPreparationState(
    val isLoading: Boolean = true,
    val legacyBagPreparationData: LegacyBagPreparationData? = null,
    val screenData: BagPreparationScreenDetails? = null,
    val currentStepSpec: StepSpec? = null,
    val sheet: SheetDelegate? = null,
    val showPhaseBUi: Boolean = false,
    val uiState: UIState = UIState()
) {
    /**
     * Text defaults to empty specs and rows to an empty list; onBackClicked takes part in equals,
     * so a new lambda instance makes two states unequal.
     */
    data class UIState(
        val batchRankIcon: IconSlot? = null,
        val title: TextSpec = "".toTextSpec(),
        val subtitle: TextSpec = "".toTextSpec(),
        val labelsToAssignRowSpec: DsRowSpec? = null,
        val changeLabelsActionTextSpec: BagStagingNavigationText? = null,
        val locationRows: List<AssignLabelsLocationRowSpec> = emptyList(),
        val nextButtonSpec: ButtonSpec? = null,
        val sheetDelegate: SheetDelegate? = null,
        val errorContentSpec: ErrorContentSpec? = null,
        val onBackClicked: (() -> Unit)? = null,
    )
}
