/*
 * Groups the display specs for a title, an info row, an optional item, a warning and up to two
 * buttons.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageSpec

/**
 * The title and info row must always be given, while the item, warning and each button may be
 * null.
 */
data class Content(
        val title: CompositeTextSpec,
        val partialReplacementInfoRow: ContentRowSpec,
        val itemSpec: ItemAlternativeSpec.Compact?,
        val footerWarningMessageSpec: PickingItemWarningMessageSpec?,
        val firstButton: ButtonSpec?,
        val secondButton: ButtonSpec?
)
