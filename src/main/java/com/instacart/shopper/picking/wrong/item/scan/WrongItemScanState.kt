/*
 * Immutable screen state for the wrong-item scan screen, with every field defaulted so a bare
 * constructor yields a complete, empty state. As a data class, it can only be changed by copying
 * with new values.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.picking.wrong.item.scan.impl.R

data class WrongItemScanState(
    val warningMessages: List<TextSpec> = emptyList(),
    val batchRank: Int? = null,
    val orderedItem: ISItem? = null,
    val incorrectItem: ISItem? = null,
    val canClickItem: Boolean = false,
    val footerButton: FooterButton = FooterButton.HIDDEN,
    val forcemarkButtonText: TextSpec? = null,
    val primaryButtonText: TextSpec = ResourceText(R.string.scan_different_item),
    val errorContentSpec: ErrorContentSpec? = null,
    val uiState: UiState = UiState()
) {

    /**
     * Display pieces kept apart from the data fields; by default only the page title is set and
     * both specs are null.
     */
    data class UiState(
        val pageTitle: ResourceText = ResourceText(R.string.wrong_item_scanned),
        val incorrectItemSpec: FulfillmentItemSpec? = null,
        val productVerificationRow: DsRowSpec? = null
    )
}
