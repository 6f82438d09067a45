/*
 * Loads batch map markers: each MapMarker becomes a circle marker on the Google map view, with its
 * tooltip colors packed into a marker tag built by toTag. loadStoreMarker starts the image load
 * and passes the resulting marker to onComplete on both success and failure, so the caller gets a
 * marker back either way. The returned Disposable belongs to the caller and can cancel the pending
 * load.
 */
package com.instacart.shopper.batch.evaluation.map

import coil.request.Disposable
import com.google.android.gms.maps.GoogleMap
import com.instacart.design.atoms.SemanticColor
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.ISMarkerTag
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import com.instacart.shopper.maps.utilities.models.MarkerBadgeFactory
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.loadCircleMarker

class DefaultBatchMapDelegate(
    val mapView: ISMapView<GoogleMap>,
    factory: MarkerBadgeFactory
) {

    /**
     * badgeSizePx sets the image size given to the loader; a missing URL, tooltip title or
     * description becomes an empty string, and a missing anchor becomes CENTER.
     */
    fun loadStoreMarker(marker: MapMarker, badgeSizePx: Int, onComplete: (ISMarker) -> Unit): Disposable {
        return LatLng(marker.location.lat, marker.location.lng).loadCircleMarker(
            view = mapView.view,
            data = marker.imageUrl ?: "",
            title = marker.tooltip?.title ?: "",
            snippet = marker.tooltip?.description ?: "",
            anchor = marker.anchor ?: MarkerAnchor.CENTER,
            shouldShowInfoWindowOnLoad = marker.showTooltipOnLaunch,
            placeholderIcon = marker.icon,
            placeholderTint = SemanticColor.SYSTEM_GRAYSCALE_80,
            coilDimen = badgeSizePx,
            id = marker.toTag(),
            onSuccess = onComplete,
            onError = { failedMarker ->
                // Log through the team's logger when a code owner is set, else the default one
                val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d(
                    "map marker image load error",
                    LogValue("image_url", marker.imageUrl ?: ""),
                )
                onComplete(failedMarker)
            },
        )
    }

    /**
     * Resolves tooltip and initial-tooltip colors against the map view; null colors stay null, and
     * no initial tooltip gives a null config.
     */
    fun MapMarker.toTag(): ISMarkerTag {
        return ISMarkerTag(
            textColor = tooltip?.textColor?.value(mapView.view),
            backgroundColor = tooltip?.backgroundColor?.value(mapView.view),
            initialTooltipConfig = this.initialTooltip?.let {
                ISMarkerTag.InitialTooltipConfig(
                    text = it.text,
                    textColor = it.textColor?.value(mapView.view),
                    backgroundColor = it.backgroundColor?.value(mapView.view)
                )
            }
        )
    }

}
