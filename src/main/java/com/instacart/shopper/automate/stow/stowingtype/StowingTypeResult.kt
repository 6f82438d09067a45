/*
 * Lists the results the stowing-type view model emits and folds into state: loading, close, error,
 * a changed selection, and the loaded screen texts with their stow options.
 */
package com.instacart.shopper.automate.stow.stowingtype

import com.instacart.shopper.mvi.MviResult

sealed class StowingTypeResult : MviResult() {
    class Loading() : StowingTypeResult()
    class CloseClicked : StowingTypeResult()
    data class Error(val throwable: Throwable) : StowingTypeResult()
    data class SelectionChanged(val stowTypes: ArrayList<StowType>) : StowingTypeResult()
    data class ScreenLoaded(
        val screenTitle: String,
        val submitButtonTitle: String,
        val stowTypes: ArrayList<StowType>
    ) : StowingTypeResult()
}
