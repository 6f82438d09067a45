/*
 * Sealed results the delivery orientation MVI flow emits: loaded screen content, a finish effect,
 * or an error whose throwable may be null.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.mvi.MviResult

sealed class DeliveryOrientationResult : MviResult() {
    data class ScreenLoad(
        val content: Content
    ) : DeliveryOrientationResult()
    
    data class Effect(
        val effect: DeliveryOrientationEffect.Finish
    ) : DeliveryOrientationResult()

    data class Error(val throwable: Throwable?) : DeliveryOrientationResult()
}
