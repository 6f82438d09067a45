/*
 * Intermediate results between events and effects; the only kind carries an effect through
 * unchanged.
 */
package com.instacart.shopper.picking.digital.scales

import com.instacart.shopper.mvi.MviResult

sealed class DigitalScalesResult : MviResult() {
    data class EffectResult(val effect: DigitalScalesEffect) : DigitalScalesResult()
}
