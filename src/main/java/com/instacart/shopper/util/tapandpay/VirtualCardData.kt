package com.instacart.shopper.util.tapandpay

/**
 * Virtual card state for the device. ActiveTokenSelector only yields HasActiveToken or
 * HasRemovedVirtualCard.
 */
sealed class VirtualCardData {

    object HasNeverProvisionedVirtualCard : VirtualCardData()
    /**
     * The device has active token
     */
    data class HasActiveToken(
        val tokenRefId: String,
        /**
         * Indicates whether the token is selected or not.
         */
        val selected: Boolean
    ) : VirtualCardData()

    /**
     * The store does not support the virtual card
     */
    object StoreIsBlacklisted : VirtualCardData()

    /**
     * The device does not have active token ( not TOKEN_STATE_ACTIVE )
     */
    object HasRemovedVirtualCard : VirtualCardData()
}
