/*
 * Logs an orientation load failure together with its id; it can serve as an error callback.
 */
package com.instacart.shopper.orientation

private class TooltipLoadErrorHandler(private val orientationId: String) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        TimberLog.e(throwable, "Orientation load failed: $orientationId")
    }
}
