/*
 * Outcomes the view model reduces into state: dismissing an alert, an error, and showing the
 * confirmation sheet with its delegate or hiding it.
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.shopper.ids.compose.sheet.ConfirmationSheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ReturnToHubResult: MviResult() {
    object DismissAlert: ReturnToHubResult()
    data class Error(val throwable: Throwable): ReturnToHubResult()
    data class ShowConfirmSheet(val sheetDelegate: ConfirmationSheetDelegate): ReturnToHubResult()
    object HideConfirmSheet: ReturnToHubResult()
}
