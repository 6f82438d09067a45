/*
 * Builds the tooltip view shown when a batch map marker is selected, or declines so the map uses
 * its default. The map calls getInfoWindow first; if that returns null it calls getInfoContents,
 * and when that is null too the default window is shown. Text and colours come from the marker's
 * ISMarkerTag when present, otherwise from the marker title.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.maps.utilities.ISMarkerTag
import com.instacart.shopper.maps.utilities.views.MapCardTooltipLayout

class MapMarkerInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        val info = marker.tag as? ISMarkerTag
        val markerTitle = marker.title
        // A custom window is built only when the marker has a non-blank title or its tag has an
        // initial tooltip config.
        return if (!markerTitle.isNullOrBlank() || info?.initialTooltipConfig != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.map_marker_tooltip, null, false)
            // Throws NullPointerException if the tooltip layout lacks a title view.
            val title = ViewBindings.findChildViewById<DesignTextView>(view, R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title))
                )
            val tooltipLayout = view as MapCardTooltipLayout
            // Config text wins over the title. For example, title "Store" with config text
            // "Pickup" shows "Pickup".
            title.text = info?.initialTooltipConfig?.text ?: marker.title
            info?.let {
                // The config colour overrides the tag's own colour. When both are null, the layout
                // keeps its default colour.
                val textColor = it.initialTooltipConfig?.textColor ?: it.textColor
                textColor?.let { title.setTextColor(it) }
            }
            info?.let {
                val backgroundColor = it.initialTooltipConfig?.backgroundColor ?: it.backgroundColor
                backgroundColor?.let { tooltipLayout.setTooltipBackgroundColor(it) }
            }
            tooltipLayout
        } else {
            null
        }
    }
}
