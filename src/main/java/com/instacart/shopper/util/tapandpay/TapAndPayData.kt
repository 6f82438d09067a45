package com.instacart.shopper.util.tapandpay

/**
 * Contains information about the TokenStatus retrieved from TapAndPay API
 */
internal data class TapAndPayData(
    /**
     * `tokenRefId` that is unique identifier for the TokenStatus
     */
    val tokenRefId: String,
    /**
     * Result of the token status request to TapAndPay API
     */
    val result: TapAndPayResult?
) : TapAndPayApi.VirtualCardState {
    override val isSelectedToken: Boolean
        get() = HasTokenStatusFilter.test(this)
}
