/*
 * Inputs to the health view model: a load request, a close request, or a connectivity message.
 */
package com.instacart.shopper.app.health.v2

sealed class AppHealthEvent {
    class LoadScreen: AppHealthEvent()
    class Close: AppHealthEvent()
    class ShowConnectivityMessage(
        val partialFailure: Boolean
    ): AppHealthEvent()

    /**
     * This override is final, so ShowConnectivityMessage(true) equals
     * ShowConnectivityMessage(false).
     */
    final override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    final override fun hashCode(): Int = javaClass.hashCode()
}
