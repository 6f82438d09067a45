/*
 * Holds the notify-store screen's title, subtitle, footer button text and the parking-info input
 * fields to show.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import androidx.compose.ui.text.input.KeyboardType
import com.instacart.design.compose.atoms.IconSlot

data class NotifyStoreData(
    val title: String,
    val parkingInfoFields: ArrayList<ParkingInfoField>,
    val subtitle: String,
    val footerButtonText: String
) {
    /**
     * Mixes the fields with multiplier 31 in the order title, subtitle, footerButtonText,
     * parkingInfoFields. The generated equals still compares all four fields, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + footerButtonText.hashCode()
        return result * 31 + parkingInfoFields.hashCode()
    }

    override fun toString(): String =
        "NotifyStoreData(title=$title, subtitle=$subtitle, footerButtonText=$footerButtonText, parkingInfoFields=$parkingInfoFields)"

    data class ParkingInfoField(
        val id: String,
        val title: String,
        val icon: IconSlot?,
        val isOptional: Boolean,
        val keyboardType: KeyboardType
    )
}
