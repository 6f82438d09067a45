/*
 * Item holding a warehouse location's image URL, title, subtitle, trailing icon and optional click
 * handler.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText

data class WarehouseLocationSpec(
    val imageUrl: String,
    val title: ValueText,
    val subtitle: ValueText,
    val trailingIcon: IconSlot,
    val onClick: (() -> Unit)?
) : Item
