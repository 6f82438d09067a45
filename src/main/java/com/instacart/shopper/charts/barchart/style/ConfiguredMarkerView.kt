/*
 * Shows a marker popup for the highlighted entry. Its content comes from the configured
 * markerFormat callback, and it is drawn centred over the touched point.
 */
package com.instacart.shopper.charts.barchart.style

import android.content.Context
import androidx.annotation.LayoutRes
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.instacart.shopper.charts.barchart.MarkerConfig

class ConfiguredMarkerView(
        private val markerConfig: MarkerConfig,
        context: Context,
        @LayoutRes layoutResource: Int
) : MarkerView(context, layoutResource) {

    /**
     * For a 100x40 view the offset is (-50, -40), which centres the marker horizontally and places
     * it fully above the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(entry: Entry, highlight: Highlight?) {
        // This runs before super, so the new content is in place when the view is measured and
        // laid out.
        markerConfig.markerFormat.invoke(this, entry.x, entry.y)
        super.refreshContent(entry, highlight)
    }
}
