/*
 * Holds what ItemLocation needs to draw a location row: title text, an icon color and a text
 * style, which defaults to Subtitle. The icon is fixed rather than passed in. equals and hashCode
 * cover all four values, so specs built from equal inputs compare equal.
 */
package com.instacart.shopper.ids.shopper.item

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PlaceholderIcon
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

class ItemLocationSpec(
    val title: ValueText,
    val color: ColorSpec,
    val textStyleSpec: TextStyleSpec = TextStyleSpec.Subtitle
) {

    /**
     * This is not a constructor parameter. Every instance gets PlaceholderIcon, so this field
     * never makes two specs unequal.
     */
    val icon: IconSlot = PlaceholderIcon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemLocationSpec) return false

        if (title != other.title) return false
        if (color != other.color) return false
        if (textStyleSpec != other.textStyleSpec) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from title.value, while equals compares the title objects themselves.
        var result = title.value.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + textStyleSpec.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemLocationSpec(title=$title, color=$color, textStyleSpec=$textStyleSpec, icon=$icon)"
    }


}
