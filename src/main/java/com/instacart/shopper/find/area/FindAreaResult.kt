/*
 * Outcomes the view model reduces. These are a loaded state to show, or an error whose cause may
 * be null.
 */
package com.instacart.shopper.find.area

import com.instacart.shopper.mvi.MviResult

sealed class FindAreaResult() : MviResult() {
    data class ScreenLoad(
        val state: FindAreaState,
    ) : FindAreaResult()

    data class Error(
        val throwable: Throwable?,
    ) : FindAreaResult()
}
