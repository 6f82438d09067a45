/*
 * Lists the effects the screen acts on: fetching or creating the wallet, fetching the hardware ID,
 * launching push tokenization with its request, reporting the provisioned card, and closing.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

sealed class ISAddVirtualMarqetaVE {
    object GetWalletId : ISAddVirtualMarqetaVE()
    object CreateWallet : ISAddVirtualMarqetaVE()
    object GetStableHardwareId : ISAddVirtualMarqetaVE()
    data class PushTokenize(val pushTokenizeRequest: PushTokenizeRequest) : ISAddVirtualMarqetaVE()
    object CardProvisioned : ISAddVirtualMarqetaVE()

    object CloseScreen : ISAddVirtualMarqetaVE()
}
