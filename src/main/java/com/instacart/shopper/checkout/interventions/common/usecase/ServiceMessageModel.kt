package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.IconSlot

/**
 * Instances come only from the IconSlot constructor. A null slot leaves leadingIcon null.
 */
data class ServiceMessageModel private constructor(
    val title: String,
    val leadingIcon: Enum<*>?,
) {
    // The icon slot is an enum constant and is kept as its enum value.
    constructor(slot: IconSlot?, title: String) : this(title, slot as Enum<*>?)
}
