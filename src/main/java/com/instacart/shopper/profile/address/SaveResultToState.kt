/*
 * Rx function bound to one view state: for each incoming save status it returns a copy with
 * saveLce replaced, leaving driver, inputs and validity unchanged.
 */
package com.instacart.shopper.profile.address

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

class SaveResultToState constructor(
    private val state: ISEditAddressViewState
): Function<ISLce<Unit>, ISEditAddressViewState> {

    override fun apply(saveLce: ISLce<Unit>): ISEditAddressViewState =
        state.copy(saveLce = saveLce)
}
