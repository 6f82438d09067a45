/*
 * Draws an incident as a map pin. It inflates the pin layout, fills in the title and a
 * distance-away line, and restyles the pin when it is selected. It then renders the view into a
 * bitmap marker at the incident's location. Every call inflates and renders anew, so the selected
 * and unselected states each need their own call.
 */
@file:JvmName("MarkerMakerKt")

package com.instacart.shopper.safety.alert.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.instacart.shopper.location.distanceTo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.maps.android.ui.IconGenerator
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.data.unitconversion.UnitConverter
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.safety.alert.MapComponent
import com.instacart.shopper.safety.alert.impl.R
import kotlin.math.roundToInt
import com.instacart.design.R as DesignR
import com.instacart.shopper.safety.alert.data.R as DataR

fun MapComponent.Incident.asMarker(
    context: Context,
    unitConverter: UnitConverter,
    isSelected: Boolean
): ISMarker {
    val iconGenerator = IconGenerator(context).apply {
        // Clearing the background leaves only the inflated layout in the icon, without the
        // generator's default bubble.
        setBackground(null)
    }
    // The view is inflated detached, with no parent; IconGenerator measures and lays it out when
    // it renders.
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.safety_alert_incident_pin, null, false)

    // Fails the same way a generated view binding does when a required child is absent
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

    // Each lookup throws a NullPointerException naming the missing resource, and this happens
    // before any text is set.
    val safetyAlertIncidentActionIndicator = ViewBindings.findChildViewById<ImageView>(
        contentView,
        R.id.safety_alert_incident_action_indicator
    ) ?: missingView(R.id.safety_alert_incident_action_indicator)
    val safetyAlertIncidentSubtext = ViewBindings.findChildViewById<DesignTextView>(
        contentView,
        R.id.safety_alert_incident_subtext
    ) ?: missingView(R.id.safety_alert_incident_subtext)
    val safetyAlertIncidentTitle = ViewBindings.findChildViewById<DesignTextView>(
        contentView,
        R.id.safety_alert_incident_title
    ) ?: missingView(R.id.safety_alert_incident_title)
    // The layout root must be a ConstraintLayout for the ConstraintSet changes below; any other
    // root makes this cast throw.
    val root = contentView as ConstraintLayout

    val taskAddressDistance = distance
    // The subtext is empty when the incident has no distance or the converter returns null text.
    // Otherwise the distance between the two points is formatted through the distance-away string.
    val humanReadableDistance = if (taskAddressDistance != null) {
        val distance = taskAddressDistance.here.distanceTo(taskAddressDistance.there)
        val unitAwareDistanceText = unitConverter.distance(distance)
        unitAwareDistanceText?.let {
            context.getString(
                DataR.string.safety_alert_distance_away,
                it
            )
        } ?: ""
    } else {
        ""
    }
    safetyAlertIncidentTitle.text = title
    safetyAlertIncidentSubtext.text = humanReadableDistance
    if (isSelected) {
        // Cloning copies the root's current constraints. A bias of 0 pushes the title and subtext
        // to the start side, and applyTo writes the constraints back to the root.
        ConstraintSet().apply {
            clone(root)
            getConstraint(safetyAlertIncidentTitle.id).layout.horizontalBias = 0.0f
            getConstraint(safetyAlertIncidentSubtext.id).layout.horizontalBias = 0.0f
            applyTo(root)
        }
        safetyAlertIncidentTitle.maxWidth = context.resources.getDimensionPixelSize(
            R.dimen.safety_alert_incident_pin_indicator_maxWidth
        )
        safetyAlertIncidentActionIndicator.visibility = View.VISIBLE
        safetyAlertIncidentActionIndicator.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                safetyAlertIncidentActionIndicator.context,
                DesignR.color.ds_content_white
            )
        )
        val rightPaddingInDp = 10
        // Converts 10 dp to pixels; at a density of 2.75 that is 27.5, which rounds to 28.
        val rightPaddingInPixels = (rightPaddingInDp * context.resources.displayMetrics.density).roundToInt()
        // Only the end padding changes, which is the right side in left-to-right layouts.
        root.setPaddingRelative(
            root.paddingStart,
            root.paddingTop,
            rightPaddingInPixels,
            root.paddingBottom
        )
    }
    iconGenerator.setContentView(root)
    return ISMarker().apply {
        // makeIcon draws the view as it stands now, so all styling must happen before this call.
        icon = iconGenerator.makeIcon()
        val coordinate = location
        position = LatLng(coordinate.latitude, coordinate.longitude)
        // Incident pins draw above markers that have a lower zIndex.
        zIndex = 5f
        shouldShowInfoWindow = false
    }
}
