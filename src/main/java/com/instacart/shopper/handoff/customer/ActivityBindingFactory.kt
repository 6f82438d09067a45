/*
 * Inflates the customer handoff screen layout and wraps it in its generated view binding, exposed
 * as a no-argument function that returns the binding. Required child views are looked up by id in
 * a fixed order, each only after the previous one was found. The binding is built only once all
 * eight lookups succeed. Otherwise the id of the first absent view is turned into a resource name
 * and thrown in a NullPointerException.
 */
package com.instacart.shopper.handoff.customer

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ServiceMessageView
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.handoff.impl.databinding.ActivityCustomerHandoffBinding
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.util.view.ISProgressBar

class ActivityBindingFactory(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Inflated with a null parent and attachToRoot false, so the view comes back detached and
        // its layout params are not resolved against any container.
        val view: View = activity.layoutInflater.inflate(R.layout.activity_customer_handoff, null, false)
        // Required children are looked up in turn; the id of the first missing one is reported.
        var id = R.id.is_runnerHandOff_list
        // The id variable is reassigned before every lookup, so on failure it still holds the id
        // that was not found; e.g. if the appbar lookup returns null, id equals
        // runnerHandOff_appbar when the throw below runs.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (list != null) {
            id = R.id.is_runnerHandOff_progressBar
            val progressBar = ViewBindings.findChildViewById<ISProgressBar>(view, id)
            if (progressBar != null) {
                id = R.id.runnerHandOff_appbar
                val appbar = ViewBindings.findChildViewById<TopNavigationLayout>(view, id)
                if (appbar != null) {
                    id = R.id.runnerHandOff_button_container
                    // The button container is only checked for presence; it is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                        id = R.id.runnerHandOff_complete_slider
                        val completeSlider = ViewBindings.findChildViewById<ShopperComposeView>(view, id)
                        if (completeSlider != null) {
                            id = R.id.runnerHandOff_items_container
                            // Like the button container, the items container is required to exist
                            // but is not kept.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.runnerHandOff_service_message
                                val serviceMessage = ViewBindings.findChildViewById<ServiceMessageView>(view, id)
                                if (serviceMessage != null) {
                                    id = R.id.runnerHandOff_verify_id_button
                                    val verifyIdButton = ViewBindings.findChildViewById<Button>(view, id)
                                    if (verifyIdButton != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one, or this cast throws
                                        // ClassCastException.
                                        return ActivityCustomerHandoffBinding(
                                            view as ConstraintLayout,
                                            list,
                                            progressBar,
                                            appbar,
                                            completeSlider,
                                            serviceMessage,
                                            verifyIdButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // package:type/name string for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
