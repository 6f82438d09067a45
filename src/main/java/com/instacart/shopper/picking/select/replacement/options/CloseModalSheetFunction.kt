/*
 * Turns a close-modal-sheet event into a ModalSheet result holding null; as an object it keeps no
 * state and no view model.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Function

object CloseModalSheetFunction : Function<SelectReplacementOptionsEvent.CloseModalSheet, SelectReplacementOptionsResult> {

    override fun apply(event: SelectReplacementOptionsEvent.CloseModalSheet): SelectReplacementOptionsResult =
        SelectReplacementOptionsResult.ModalSheet(null)

}
