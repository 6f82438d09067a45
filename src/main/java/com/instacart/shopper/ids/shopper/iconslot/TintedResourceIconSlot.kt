/*
 * Draws a drawable resource by its ID inside an IconSlot box, tinted with one solid color. Content
 * resolves the color from the optional ColorSpec, then from the given content color. When a color
 * remains, it builds a SrcIn filter and loads the resource through painterResource. Equality and
 * hashing cover both resId and tint.
 */
package com.instacart.shopper.ids.shopper.iconslot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

class TintedResourceIconSlot(
    val resId: Int,
    val tint: ColorSpec?,
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // A null tint, or one resolving to Unspecified, falls back to contentColor. For example, a
        // null tint with black contentColor yields a black SrcIn filter that keeps the image's
        // alpha and paints it black.
        val tintColor = tint?.value()
            ?.takeIf { it != Color.Unspecified }
            ?: contentColor
        // Only when both sources are Unspecified is the resource drawn in its own colors.
        val contentColorFilter = if (tintColor == Color.Unspecified) {
            null
        } else {
            BlendModeColorFilter(tintColor, BlendMode.SrcIn)
        }

        Image(
            painter = painterResource(resId),
            modifier = Modifier.matchParentSize(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = contentColorFilter,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedResourceIconSlot) return false

        if (resId != other.resId) return false
        if (tint != other.tint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId.hashCode()
        // A null tint hashes as 0, so two slots with the same resId and no tint hash alike.
        result = (31 * result + (tint?.hashCode() ?: 0)) * 31
        return result
    }

    override fun toString(): String {
        return "TintedResourceIconSlot(resId=$resId, tint=$tint, contentDescription=null)"
    }
}
