/*
 * Finds a row's two text views once, at construction, and keeps them for binding. If either view
 * is missing, it throws straight away and names the missing view's resource.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R

class ISSelectWaitlistHoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val timeTextView: DesignTextView
    val positionTextView: DesignTextView

    init {
        // Tracks the id of the view looked up last, for the error message
        var missingId = R.id.is_waitlist_hour_position
        val positionView: DesignTextView? = ViewBindings.findChildViewById(view, missingId)
        var timeView: DesignTextView? = null
        // The time view is searched for only after the position view is found, so missingId names
        // the first absent view. For example, if the position view exists but the time view does
        // not, the message names is_waitlist_hour_time.
        if (positionView != null) {
            missingId = R.id.is_waitlist_hour_time
            timeView = ViewBindings.findChildViewById(view, missingId)
        }
        if (positionView == null || timeView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This cast throws ClassCastException unless the root view is a ConstraintLayout.
        view as ConstraintLayout
        timeTextView = timeView
        positionTextView = positionView
    }
}
