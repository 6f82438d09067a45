/*
 * Inputs to the delivery intro screen: initial load, picking a delivery by id, picking a filter
 * pill, or tapping an announcement's deep link.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryIntroEvent : MviEvent() {
    class ScreenLoad() : DeliveryIntroEvent()
    data class DeliverySelected(val deliveryId: Long) : DeliveryIntroEvent()
    data class FilterPillSelected(val filter: SelectedFilter) : DeliveryIntroEvent()
    data class AnnouncementCtaClicked(val deepLink: String) : DeliveryIntroEvent()
}
