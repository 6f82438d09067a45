/*
 * Immutable value that holds an icon slot, a label and a deeplink string.
 */
package com.instacart.shopper.achievement.api.data

import com.instacart.design.compose.atoms.IconSlot

data class Announcement(
    val icon: IconSlot,
    val label: String,
    val deeplink: String,
)
