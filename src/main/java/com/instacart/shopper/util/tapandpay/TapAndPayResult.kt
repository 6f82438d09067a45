package com.instacart.shopper.util.tapandpay

/**
 * Outcome of one token status call. Errors are kept as values so one bad token does not end the
 * stream.
 */
internal sealed class TapAndPayResult {

    /**
     * The token is active; `selected` tells whether it is the selected token
     */
    data class TokenStatus(val selected: Boolean) : TapAndPayResult()

    /**
     * Represents an error and corresponding error code
     */
    data class Failure(val errorCode: Int) : TapAndPayResult()

    /**
     * Indicates the token status is still getting prepared
     */
    data object TokenPending : TapAndPayResult()
}
