/*
 * Wraps one handoff list item view for a RecyclerView and builds its ItemRunnerhandoffBinding by
 * hand when the holder is created. bindViews looks up eight children by id in a fixed order, each
 * as its expected view class, then passes them with the root to the binding constructor. The root
 * must be a LinearLayout, and a missing child stops construction with an exception naming that id.
 */
package com.instacart.shopper.handoff.customer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.SectionView
import com.instacart.design.row.RowView
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.ids.compose.ShopperComposeView

/**
 * The binding is resolved once per holder and kept across rebinds, so any id change in the item
 * layout has to be matched in bindViews.
 */
class PSHandoffListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Because this runs during construction, a layout missing a required child fails when the
     * holder is created, not when data is bound.
     */
    val binding = bindViews(view)

    // Looks up each required child view, failing on the first one that is missing.
    private fun bindViews(view: View): com.instacart.shopper.handoff.impl.databinding.ItemRunnerhandoffBinding {
        // A single id variable is reused for every lookup, so the error branch always reports the
        // id that was just tried.
        var id: Int
               id = R.id.runnerHandOff_circleContainer
        // findChildViewById returns null when no child of the view carries the id, which triggers
        // the throw below.
        val circleContainer = ViewBindings.findChildViewById<ShopperComposeView>(view, id)
        if (circleContainer == null) {
            // getResourceName turns the numeric id into a name of the form package:id/entry, so
            // the message identifies the missing view.
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        // Each later block repeats the same find-then-throw step for the next child and its
        // expected class.
        id = R.id.runnerHandOff_item_bag
        val bag = ViewBindings.findChildViewById<RowView>(view, id)
        if (bag == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_item_car_icon
        val carIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (carIcon == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_item_car_icon_container
        val carIconContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (carIconContainer == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_item_car_title
        val carTitle = ViewBindings.findChildViewById<RowView>(view, id)
        if (carTitle == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_item_doneLayout
        val doneLayout = ViewBindings.findChildViewById<DesignTextView>(view, id)
        if (doneLayout == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_item_title
        val title = ViewBindings.findChildViewById<SectionView>(view, id)
        if (title == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }

        id = R.id.runnerHandOff_parking_info
        val parkingInfo = ViewBindings.findChildViewById<ShopperComposeView>(view, id)
        if (parkingInfo == null) {
            val missingId = view.resources.getResourceName(id)
            throw (NullPointerException("Missing required view with ID: ".plus(missingId)))
        }


        // Arguments must follow the binding constructor's order, with the root first and
        // parkingInfo last. The cast throws ClassCastException if the root is not a LinearLayout.
        return com.instacart.shopper.handoff.impl.databinding.ItemRunnerhandoffBinding(view as LinearLayout, circleContainer, bag, carIcon, carIconContainer, carTitle, doneLayout, title, parkingInfo)
    }
}
