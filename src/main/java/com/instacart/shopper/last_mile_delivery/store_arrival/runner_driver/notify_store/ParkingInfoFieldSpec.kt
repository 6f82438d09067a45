/*
 * Describes one parking-info input field for display: its hint text, optional icon, keyboard type,
 * an id, and whether it is optional.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import androidx.compose.ui.text.input.KeyboardType
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText

data class ParkingInfoFieldSpec(
    val hint: ValueText,
    val icon: IconSlot?,
    val keyboardType: KeyboardType,
    val id: String,
    val isOptional: Boolean,
)
