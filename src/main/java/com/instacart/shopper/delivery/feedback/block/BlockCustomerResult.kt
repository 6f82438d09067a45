/*
 * Outcomes the view model produces: loading, loaded delivery-feedback meta data, a failure holding
 * its throwable, and an alert removal.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

sealed class BlockCustomerResult: MviResult() {
    class Loading : BlockCustomerResult()
    data class ScreenLoad(val metaFeedback: OmegaStateDeliveryFeedback.MetaFeedback): BlockCustomerResult()
    data class Error(val throwable: Throwable) : BlockCustomerResult()
    class RemoveAlert : BlockCustomerResult()
}
