/*
 * Lists the results produced while handling add-flow events. Most are plain markers, but
 * GetStableHardwareIdResult carries the wallet ID, PushTokenizeResult holds the Tap and Pay
 * request to launch, and Error holds a message.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

sealed class ISAddVirtualMarqetaResult {
    object GetWalletIdResult : ISAddVirtualMarqetaResult()
    object CreateWalletResult : ISAddVirtualMarqetaResult()
    object CardProvisionedResult : ISAddVirtualMarqetaResult()

    data class GetStableHardwareIdResult(val walletId: String) : ISAddVirtualMarqetaResult()
    data class PushTokenizeResult(val pushTokenizeRequest: PushTokenizeRequest) : ISAddVirtualMarqetaResult()
    data class Error(val message: String) : ISAddVirtualMarqetaResult()

    object CloseScreenResult : ISAddVirtualMarqetaResult()
}
