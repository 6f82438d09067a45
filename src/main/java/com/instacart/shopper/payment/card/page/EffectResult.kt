/*
 * Wraps a CardPageEffect so it can be passed as a CardPageResult.
 */
package com.instacart.shopper.payment.card.page

internal data class EffectResult(
    val effect: CardPageEffect
) : CardPageResult()
