/*
 * Wraps a single, non-null IdentifierIcons value as badgeIdentifierIcon.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class PinnedContentSpec(
    val badgeIdentifierIcon: IdentifierIcons,
)
