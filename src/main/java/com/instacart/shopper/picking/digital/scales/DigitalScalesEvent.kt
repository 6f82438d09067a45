/*
 * User actions on the education screen, matched by type in DigitalScalesEducationVM.
 */
package com.instacart.shopper.picking.digital.scales

import com.instacart.shopper.mvi.MviEvent

sealed class DigitalScalesEvent : MviEvent() {
    class EnterWeightManually : DigitalScalesEvent()
    class Continue : DigitalScalesEvent()
}
