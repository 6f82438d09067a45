package com.instacart.shopper.staging.print.labels

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingNavigationText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

/**
 * The default instance has no details and is loading, because UIState starts with isLoading true.
 */
data class StagingPrintLabelsState(
    val screenDetails: StagingPrintLabelsScreenDetails? = null,
    val uiState: UIState = UIState(),
) {
    /**
     * Every field except isLoading defaults to null, so a fresh UIState holds only the loading
     * flag.
     */
    internal data class UIState(
        val isLoading: Boolean = true,
        val errorContentSpec: ErrorContentSpec? = null,
        val batchRankIcon: IdentifierIcons? = null,
        val title: ValueText? = null,
        val descriptionSpec: DsRowSpec? = null,
        val totalLabelsRowSpec: DsRowSpec? = null,
        val changeLabelsActionTextSpec: BagStagingNavigationText? = null,
        val labelPrintCodeSpec: BarcodeImageSpec? = null,
        val reportIssueSpec: DsRowSpec? = null,
        val additionalNoteSpec: DsRowSpec? = null,
        val buttonSpec: ButtonSpec? = null,
        val sheetDelegate: SheetDelegate? = null,
        val onBackClicked: (() -> Unit)? = null,
    )
}
