/*
 * Lists the four results the verification MVI flow can emit: a modal sheet change, a full state
 * load, an error or a one-off effect.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ProductVerificationResult : MviResult() {

    data class ModalSheet(
        val sheetDelegate: SheetDelegate?
    ) : ProductVerificationResult()

    data class ScreenLoad(
        val state: ProductVerificationState
    ) : ProductVerificationResult()

    /**
     * The throwable is nullable, so an Error may carry no cause at all.
     */
    data class Error(
        val throwable: Throwable?
    ) : ProductVerificationResult()

    data class Effect(
        val effect: ProductVerificationEffect
    ) : ProductVerificationResult()
    
}
