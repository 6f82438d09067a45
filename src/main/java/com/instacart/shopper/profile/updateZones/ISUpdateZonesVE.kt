/*
 * One-time view effects: two fixed toasts and one toast that shows supplied text.
 */
package com.instacart.shopper.profile.updateZones

sealed class ISUpdateZonesVE {
    object ShowMustHaveOneZoneToast: ISUpdateZonesVE()

    object ShowZonesUpdatedToast: ISUpdateZonesVE()

    data class ShowCannotDeselectToast(
        val text: String
    ): ISUpdateZonesVE()
}
