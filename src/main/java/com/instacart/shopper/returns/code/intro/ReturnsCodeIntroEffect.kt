/*
 * Declares the returns-code intro screen's only side effect: opening the details view for a chosen
 * order.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsImmutable

sealed class ReturnsCodeIntroEffect : MviEffect() {
    data class OpenReturnsCodeDetails(val order: ReturnsCodeDetailsImmutable) : ReturnsCodeIntroEffect()
}
