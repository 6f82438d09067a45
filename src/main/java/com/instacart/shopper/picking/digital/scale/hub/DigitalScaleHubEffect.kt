/*
 * Declares the one-off effects the hub can emit, with ScanCode as the only case.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.mvi.MviEffect

sealed class DigitalScaleHubEffect : MviEffect() {
    class ScanCode : DigitalScaleHubEffect()
}
