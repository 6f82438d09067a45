package com.instacart.shopper.ids.shopper.item.label

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

/**
 * Fills a content row from a label spec: the optional icon leads and the title is the label, both
 * in the spec's color; the trailing text, when set, is the trailing label.
 */
fun ContentRowSpecBuilder.LabelLayout(spec: LabelLayoutSpec) {
    leading {
        label = richLabel {
            text = spec.title
            color = spec.color
        }
        option = spec.icon?.let { icon(it) { color = spec.color as? DesignColor } }
    }
    spec.trailingText?.let { trailingText ->
        trailing {
            label = richLabel { text = trailingText }
        }
    }
}
