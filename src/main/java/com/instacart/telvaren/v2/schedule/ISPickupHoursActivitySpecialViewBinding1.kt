/*
 * Builds the activity's shift-hours view binding by inflating the layout and looking up every
 * required child view by id. Lookups run in a fixed nested order while the id variable tracks the
 * latest one. When a view is missing, the thrown NullPointerException therefore names the first
 * absent id. The three divider views must exist but are not passed on, and the root plus thirteen
 * children go into ActivityShiftHoursBinding.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityShiftHoursBinding

/**
 * Holds the activity only to reach its layout inflater; each invoke inflates a new view tree.
 */
internal class ISPickupHoursActivitySpecialViewBinding1(
    private val activity: AppCompatActivity
) : Function0<ViewBinding> {
    /**
     * Every lookup must succeed for a binding to be returned; there is no partial result.
     */
    override fun invoke(): ViewBinding {
        // Inflated with no parent and not attached, so the returned root is detached.
        val view = activity.layoutInflater.inflate(R.layout.activity_shift_hours, null, false)
        // A root of any other type throws ClassCastException before any lookup.
        val rootView = view as RelativeLayout
        // Id of the view being looked up, reported if it is missing
        var id = R.id.is_role_spinner
        // findChildViewById searches the inflated tree and returns null when no view has the id.
        val roleSpinner: Spinner? = ViewBindings.findChildViewById(view, id)
        if (roleSpinner != null) {
            id = R.id.is_shiftHours_buttonsContainer
            val shiftButtonsContainer: LinearLayout? = ViewBindings.findChildViewById(view, id)
            if (shiftButtonsContainer != null) {
                id = R.id.is_waitlist_hours_icon
                val waitlistHoursIcon: ImageView? = ViewBindings.findChildViewById(view, id)
                if (waitlistHoursIcon != null) {
                    id = R.id.is_waitlist_hours_locked_info
                    val lockedInfo: ImageView? = ViewBindings.findChildViewById(view, id)
                    if (lockedInfo != null) {
                        id = R.id.is_waitlist_hours_prompt_button
                        val promptButton: Button? = ViewBindings.findChildViewById(view, id)
                        if (promptButton != null) {
                            id = R.id.is_waitlist_hours_prompt_text
                            val waitlistHoursPromptText: DesignTextView? = ViewBindings.findChildViewById(view, id)
                            if (waitlistHoursPromptText != null) {
                                id = R.id.is_waitlist_hours_prompt_view
                                val promptView: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                if (promptView != null) {
                                    id = R.id.is_warehouse_location_spinner
                                    val warehouseLocationSpinner: Spinner? = ViewBindings.findChildViewById(view, id)
                                    // Example: if the warehouse spinner is absent, id holds
                                    // is_warehouse_location_spinner here, and the exception
                                    // message ends with that id's full resource name.
                                    if (warehouseLocationSpinner != null) {
                                        id = R.id.shift_hours_cancel_shift_button
                                        val cancelShiftButton: Button? = ViewBindings.findChildViewById(view, id)
                                        if (cancelShiftButton != null) {
                                            id = R.id.shift_hours_end_current_shift_button
                                            val endEarlyButton: Button? = ViewBindings.findChildViewById(view, id)
                                            if (endEarlyButton != null) {
                                                id = R.id.shift_hours_hours_divider
                                                // The dividers are required, though none of them is
                                                // stored in the binding.
                                                val divider: View? = ViewBindings.findChildViewById(view, id)
                                                if (divider != null) {
                                                    id = R.id.shift_hours_hours_view
                                                    val hoursRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, id)
                                                    if (hoursRecyclerView != null) {
                                                        id = R.id.waitlist_hours_prompt_divider
                                                        val divider2: View? = ViewBindings.findChildViewById(view, id)
                                                        if (divider2 != null) {
                                                            id = R.id.zone_selector_divider
                                                            val divider3: View? = ViewBindings.findChildViewById(view, id)
                                                            if (divider3 != null) {
                                                                id = R.id.zone_selector_view
                                                                val zonesRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, id)
                                                                // id moves to the progress bar only when the zone
                                                                // selector exists, so a missing zone selector is
                                                                // still reported under its own id.
                                                                if (zonesRecyclerView != null) id = R.id.shift_hours_progress_bar
                                                                // The progress bar is looked up whether or not the
                                                                // zone selector was found.
                                                                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.shift_hours_progress_bar)
                                                                // Both checks meet here: if either view is null,
                                                                // control falls through to the exception below with
                                                                // the id set above.
                                                                if (zonesRecyclerView != null && progressBar != null) {
                                                                    // Arguments follow the binding constructor's order,
                                                                    // in which the progress bar comes before the zone
                                                                    // selector.
                                                                    return ActivityShiftHoursBinding(
                                                                        rootView, roleSpinner, shiftButtonsContainer, waitlistHoursIcon, lockedInfo,
                                                                        promptButton, waitlistHoursPromptText, promptView, warehouseLocationSpinner, cancelShiftButton,
                                                                        endEarlyButton, hoursRecyclerView, progressBar, zonesRecyclerView
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName gives the package-qualified name of
        // that id.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
