/*
 * Fills a LinearLayout with marker chips and shows or hides the receiving scroll view. An optional
 * text marker comes first in detrimental colors, followed by one default-styled marker per usable
 * label. The parent is emptied on each call, so binding again replaces the old markers instead of
 * adding to them.
 */
package com.instacart.shopper.store_status

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView
import com.instacart.shopper.ext.StringExt
import com.telvaren.coreui.extensions.updateMargins

fun HorizontalScrollView.applyMarkers(text: String?, labels: List<String?>, parent: LinearLayout) {
    // Drops null and blank labels, so ["A", null, " "] leaves ["A"].
    val markedLabels = labels.filterNotNull().filter { !it.isBlank() }
    val showParent = StringExt.isNotBlankNorNull(text) || markedLabels.isNotEmpty()
    // GONE rather than INVISIBLE, so an empty row takes no layout space.
    visibility = if (showParent) View.VISIBLE else View.GONE
    parent.removeAllViews()

    fun addMarker(value: String, color: SemanticColor, textColor: SemanticColor) {
        MarkerView(parent.context).apply {
            setConfiguration(
                Marker(
                    text = value,
                    strokeColor = color,
                    contentColor = textColor
                )
            )
            (background as GradientDrawable).setColor(color.value(this))
            parent.addView(this)
            updateMargins(top = parent.resources.getDimensionPixelSize(R.dimen.ds_space_8pt))
        }
    }

    // A non-blank text always comes first, in detrimental colors.
    text?.takeIf { it.isNotBlank() }?.let { addMarker(it, color = SemanticColor.SYSTEM_DETRIMENTAL_LIGHT, textColor = SemanticColor.SYSTEM_DETRIMENTAL_DARK) }
    // Label markers pass only text, so their colors are Marker's defaults.
    markedLabels.forEach { label ->
        MarkerView(parent.context).apply {
            setConfiguration(
                Marker(
                    text = label
                )
            )
            parent.addView(this)
            updateMargins(top = parent.resources.getDimensionPixelSize(R.dimen.ds_space_8pt))
        }
    }
}
