/*
 * View holder for a row item that looks up seven child views by ID once, at construction, and
 * keeps them in fields for later binding; the locale is only stored as a public field. Any missing
 * ID throws with the resource name, and a root that is not a LinearLayout throws
 * ClassCastException, so a mismatched layout fails when the holder is created rather than during
 * binding.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R

import java.util.Locale

class ISPreviousHoursVHRowItem(
        view: View,
        val locale: Locale
) : RecyclerView.ViewHolder(view) {
    val hoursTextView: DesignTextView
    val zoneTextView: DesignTextView
    val roleTextView: DesignTextView
    val storeTextView: DesignTextView
    val notesTextView: DesignTextView
    val storeContainer: LinearLayout
    val notesContainer: LinearLayout

    init {
        val notes = view.requireChildView<LinearLayout>(R.id.is_previousHours_notes)
        val hours = view.requireChildView<DesignTextView>(R.id.is_previousHours_rowHoursValue)
        val notesValue = view.requireChildView<DesignTextView>(R.id.is_previousHours_rowNotesValue)
        val role = view.requireChildView<DesignTextView>(R.id.is_previousHours_rowRoleValue)
        val storeValue = view.requireChildView<DesignTextView>(R.id.is_previousHours_rowStoreValue)
        val zone = view.requireChildView<DesignTextView>(R.id.is_previousHours_rowZoneValue)
        val store = view.requireChildView<LinearLayout>(R.id.is_previousHours_store)
        // The row's root must be a LinearLayout
        view as LinearLayout
        hoursTextView = hours
        zoneTextView = zone
        roleTextView = role
        storeTextView = storeValue
        notesTextView = notesValue
        storeContainer = store
        notesContainer = notes
    }

    /**
     * Searches this view's descendants for the ID and throws NullPointerException naming the
     * resource when none is found, so callers always get a non-null result.
     */
    private fun <T : View> View.requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
