/*
 * Inputs the screen sends to the view model: loading staged bags, requesting and confirming
 * removal of a bag location by index, completing the batch, and hiding the modal sheet.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.mvi.MviEvent

sealed class StageBagsEvent : MviEvent() {

    class CompleteBatch : StageBagsEvent()

    class LoadStagedBags : StageBagsEvent()

    data class RemoveStagedBag(
        val yourBagLocationToRemoveIndex: Int
    ) : StageBagsEvent()

    data class ConfirmRemoveStagedBag(
        val yourBagLocationToRemoveIndex: Int
    ) : StageBagsEvent()

    class HideModalSheet : StageBagsEvent()
}
