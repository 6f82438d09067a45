/*
 * Lists the outcomes of handling a replacement: it was saved, its barcode matched nothing, or the
 * pick matched the original item or an approved replacement.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.ISItem

sealed class ProcessReplacementResult {
    data object ReplacementSaved : ProcessReplacementResult()

    /**
     * Failures sit under a nested sealed class so callers can match every failure in one branch.
     */
    sealed class ProcessReplacementFailed : ProcessReplacementResult() {
        data class BarcodeNotFound(val barcode: String) : ProcessReplacementFailed()
    }

    data class OriginalItemFound(
        val originalItem: ISItem,
        val pickedVia: ReplacementOptionPickedVia
    ) : ProcessReplacementResult()

    data class ApprovedReplacementFound(
        val replacementItem: ISItem,
        val pickedVia: ReplacementOptionPickedVia
    ) : ProcessReplacementResult()
}
