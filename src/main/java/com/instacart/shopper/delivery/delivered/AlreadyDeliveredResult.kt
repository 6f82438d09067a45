/*
 * Outcomes for this screen: the alert was dismissed, a Finish effect is wrapped for delivery, or
 * an error was caught.
 */
package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.mvi.MviResult

sealed class AlreadyDeliveredResult : MviResult() {
    class DismissAlert : AlreadyDeliveredResult()
    class Effect(val effect: AlreadyDeliveredEffect.Finish) : AlreadyDeliveredResult()
    data class Error(val throwable: Throwable) : AlreadyDeliveredResult()
}
