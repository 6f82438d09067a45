/*
 * Lists the events that drive the add flow: starting provisioning, receiving or failing to get the
 * wallet ID and the stable hardware ID, creating the wallet, and provisioning the card. The lookup
 * failures carry a status code, while the wallet creation and provisioning failures carry no data.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

sealed class ISAddVirtualMarqetaEvent {
    object StartProvisioning : ISAddVirtualMarqetaEvent()
    data class ErrorGettingActiveWallet(val statusCode: Int) : ISAddVirtualMarqetaEvent()
    data class WalletIdReceived(val walletId: String) : ISAddVirtualMarqetaEvent()

    object OnWalletCreated : ISAddVirtualMarqetaEvent()
    data class OnCardProvisioned(val token: String) : ISAddVirtualMarqetaEvent()

    /**
     * Carries the push-provisioning app version together with the hardware ID.
     */
    data class StableHardwareIdReceived(
        val pushProvisioningAppVersion: String,
        val stableHardwareId: String
    ) : ISAddVirtualMarqetaEvent()
    data class ErrorGettingStableHardwareId(val statusCode: Int) : ISAddVirtualMarqetaEvent()
    object OnErrorWhenCreatingWallet : ISAddVirtualMarqetaEvent()
    object OnErrorWhileProvisioning: ISAddVirtualMarqetaEvent()
}
