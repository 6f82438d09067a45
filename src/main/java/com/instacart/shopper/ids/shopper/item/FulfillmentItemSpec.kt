/*
 * Describes one fulfillment item for the item composables: a required leading option and title,
 * plus an optional subtitle, header label, features, trailing option and click handler.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

data class FulfillmentItemSpec(
    val leading: LeadingOption,
    val title: RichTextSpec,
    val subtitle: RichTextSpec? = null,
    val headerLabel: LabelLayoutSpec? = null,
    val optionalFeatures: List<OptionalFeature> = emptyList(),
    val trailing: TrailingOption? = null,
    val onClick: (() -> Unit)? = null,

    val key: Any = Unit
) {
    data class LeadingOption(
        val image: ContentSlot,
        val imageSize: ImageSize,
        val identifierIcon: IdentifierIcons?
    )

    /**
     * Each size maps to a square DpSize that FulfillmentItemLeading uses for the image, padding
     * excluded.
     */
    enum class ImageSize {
        BIG, MEDIUM, SMALL;

        fun toDpSize() = when (this) {
            BIG -> DpSize(width = 120.dp, height = 120.dp)
            MEDIUM -> DpSize(width = 80.dp, height = 80.dp)
            SMALL -> DpSize(width = 40.dp, height = 40.dp)
        }
    }

    /**
     * Sealed with one subclass, so the when in FulfillmentItemTrailing covers every non-null case.
     */
    sealed class TrailingOption {
        data class PickToLight(val spec: PickToLightSpec) : TrailingOption()
    }
}
