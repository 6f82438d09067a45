/*
 * Outcomes the call-store MVI flow reduces into state: ScreenLoad carries a full CallStoreState,
 * Error wraps a possibly null Throwable, and the other results carry no data.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.mvi.MviResult

sealed class CallStoreResult : MviResult() {
    data class ScreenLoad(val state: CallStoreState) : CallStoreResult()

    class CallStoreButtonPressed : CallStoreResult()
    class ShowCallingSheet : CallStoreResult()
    class DismissCallingSheet : CallStoreResult()
    class ShowFooterButton : CallStoreResult()
    data class Error(val error: Throwable?) : CallStoreResult()
}
