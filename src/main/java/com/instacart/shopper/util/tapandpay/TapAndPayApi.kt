package com.instacart.shopper.util.tapandpay

import io.reactivex.rxjava3.core.Observable

/**
 * Token states that the TapAndPay client reports for the card brand's token ref ids.
 */
interface TapAndPayApi {

    fun tokenState(cardBrand: Int, tokenRefId: String): Observable<VirtualCardState>

    /**
     * One token's state; isSelectedToken holds for a token the device has active.
     */
    interface VirtualCardState {
        val isSelectedToken: Boolean
    }
}

/**
 * The device's virtual card state from the kept token states, as ActiveTokenSelector picks it.
 */
fun reduceTapAndPayState(states: List<TapAndPayApi.VirtualCardState>): VirtualCardData =
    ActiveTokenSelector.apply(states) as VirtualCardData
