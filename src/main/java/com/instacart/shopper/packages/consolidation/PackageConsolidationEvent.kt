/*
 * Lists, as a sealed set, the events the package consolidation screen can send: loading, an omega
 * move, dismissing an error and changing the selected package.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.OmegaState

sealed class PackageConsolidationEvent : MviEvent() {
    data class OmegaMove(val moveType: OmegaState.MoveType) : PackageConsolidationEvent()

    data object ScreenLoad : PackageConsolidationEvent()

    data object DismissError : PackageConsolidationEvent()

    data class PackageSelectionChanged(
        val index: Long,
        val screenDetails: PackageConsolidationScreenDetails,
    ) : PackageConsolidationEvent()
}
