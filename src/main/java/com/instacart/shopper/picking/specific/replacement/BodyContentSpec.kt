/*
 * Bundles optional body-section parts (title, description, item alternative, rating protection
 * text and two buttons) into one immutable value.
 */
package com.instacart.shopper.picking.specific.replacement

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.RatingProtectionTextSpec

/**
 * All six properties default to null, so any subset can be passed by name.
 */
data class BodyContentSpec(
    val title: ValueText? = null,
    val description: AttributedTextSpec? = null,
    val itemSpec: ItemAlternativeSpec? = null,
    val ratingProtectionTextSpec: RatingProtectionTextSpec? = null,
    val footerButtonSpec: ButtonSpec? = null,
    val otherOptionsButtonSpec: ButtonSpec? = null,
)
