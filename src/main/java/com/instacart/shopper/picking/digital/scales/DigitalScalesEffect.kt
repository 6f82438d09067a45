/*
 * One-shot actions the education screen emits: continue, or switch to manual weight entry.
 */
package com.instacart.shopper.picking.digital.scales

import com.instacart.shopper.mvi.MviEffect

sealed class DigitalScalesEffect : MviEffect() {
    class EnterWeightManually : DigitalScalesEffect()
    class Continue : DigitalScalesEffect()
}
