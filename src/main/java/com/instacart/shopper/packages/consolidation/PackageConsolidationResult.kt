/*
 * Sealed set of results that package consolidation events can produce, some carrying the screen
 * details to show.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.mvi.MviResult

sealed class PackageConsolidationResult : MviResult() {
    data class Error(val throwable: Throwable?) : PackageConsolidationResult()

    /**
     * A plain class, not a data class, so two instances are equal only when they are the same
     * object.
     */
    class ConfirmTimerCompleted : PackageConsolidationResult()

    data class ScreenLoad(val content: UiState.Content, val screenDetails: PackageConsolidationScreenDetails) : PackageConsolidationResult()

    data class PackageSelectionChanged(val screenDetails: PackageConsolidationScreenDetails) : PackageConsolidationResult()
}
