package com.instacart.shopper.rpc

import okhttp3.Call

/**
 * Used for cancelling [OkHttp] request if the coroutine that launched the request gets cancelled.
 *
 * @param call the call to cancel
 */
internal class CallCancellationHandler(
    private val call: Call
) : (Throwable) -> Unit {
    /**
     * Cancels the call regardless of which cause is passed in.
     */
    override fun invoke(cause: Throwable) = call.cancel()
}
