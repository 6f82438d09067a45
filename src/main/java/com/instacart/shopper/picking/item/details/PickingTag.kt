/*
 * Sealed: a tag is either a Badge with a TagSpec or a LegacyTag with a ContentRowSpec.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.picking.ui.components.TagSpec

sealed class PickingTag {
    data class Badge(val spec: TagSpec) : PickingTag()
    data class LegacyTag(val spec: ContentRowSpec) : PickingTag()
}
