/*
 * User inputs to the return-to-hub view model: alert and sheet dismissals, the complete-batch tap
 * and its confirmation.
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.shopper.mvi.MviEvent

sealed class ReturnToHubEvent: MviEvent() {
    object DismissAlert : ReturnToHubEvent()
    object CompleteBatchClicked : ReturnToHubEvent()
    object ConfirmComplete : ReturnToHubEvent()
    object DismissSheet: ReturnToHubEvent()
}
