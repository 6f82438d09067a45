/*
 * One-off outputs of the change-zone map screen: going back with an optional zone id, or showing
 * an error.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.mvi.MviEffect

sealed class ChangeZoneMapEffect : MviEffect() {
    data class BackPressedEffect(val zoneId: Long?) : ChangeZoneMapEffect()
    data class Error(val error: PresentableError) : ChangeZoneMapEffect()
}
