package com.instacart.shopper.util.tapandpay

import io.reactivex.rxjava3.core.Observable

/**
 * Holds the shared ISTapAndPay and reads token states through the mappers.
 */
class TapAndPayApiImpl(val tapAndPay: ISTapAndPay) : TapAndPayApi {

    @Suppress("UNCHECKED_CAST")
    override fun tokenState(cardBrand: Int, tokenRefId: String): Observable<TapAndPayApi.VirtualCardState> =
        TokenRefIdMapper(this, cardBrand).apply(tokenRefId) as Observable<TapAndPayApi.VirtualCardState>
}
