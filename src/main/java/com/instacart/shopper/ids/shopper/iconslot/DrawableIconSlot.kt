/*
 * Draws an Android Drawable inside an IconSlot box, centered and scaled to fit. Content first
 * picks a color filter from the given content color and the drawable's own filter. It then wraps
 * the drawable in a remembered painter and draws it over the parent's full size. Equality and
 * hashing depend only on the drawable.
 */
package com.instacart.shopper.ids.shopper.iconslot

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.instacart.design.compose.atoms.IconSlot

class DrawableIconSlot(
    val drawable: Drawable,
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // An Unspecified content color means no filter at all; otherwise the drawable's existing
        // filter takes precedence over tinting. For example, red content color on a drawable
        // without a filter gives a red SrcIn filter, which keeps the drawable's alpha shape and
        // paints it red.
        val contentColorFilter = if (contentColor != Color.Unspecified) {
            if (drawable.colorFilter != null) {
                drawable.colorFilter?.asComposeColorFilter()
            } else {
                // no filter of its own: tint with the content color
                BlendModeColorFilter(contentColor, BlendMode.SrcIn)
            }
        } else {
            null
        }
        // The painter is remembered against this drawable, so recompositions with the same
        // drawable reuse it.
        val painter: Painter = rememberDrawablePainter(
            drawable = drawable,
        )

        Image(
            painter = painter,
            modifier = Modifier.matchParentSize(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = contentColorFilter,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableIconSlot) return false

        if (drawable != other.drawable) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the drawable alone, consistent with equals comparing only the
        // drawable.
        return drawable.hashCode() * 31
    }

    override fun toString(): String {
        return "DrawableIconSlot(drawable=$drawable, contentDescription=null)"
    }
}
