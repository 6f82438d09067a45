/*
 * Inflates the promotions card layout without a parent and checks, in a fixed order, that its
 * icon, icon container, message and title children exist before returning the root as a
 * ConstraintLayout. If a check fails, it throws an error naming the view it was looking for.
 */
package com.instacart.shopper.earnings.landing.compose

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.earnings.landing.impl.R

/**
 * View factory building the `item_earnings_promotions_btn` XML.
 *
 * Fails when a required child view is missing from the inflated layout.
 */
internal object PromotionButtonView : (Context) -> ConstraintLayout {
    override fun invoke(context: Context): ConstraintLayout {
        // A null parent with attachToRoot false returns the view detached, so the caller that
        // hosts it can attach it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_earnings_promotions_btn, null, false)
        // missingId is set just before each lookup, so at the throw it holds the first id not
        // found; for example, if the icon exists but the container does not, it is
        // is_promotionsCard_icon_container.
        var missingId = R.id.is_promotionsCard_icon
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.is_promotionsCard_icon_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                missingId = R.id.is_promotionsCard_message
                if (ViewBindings.findChildViewById<DesignTextView>(view, missingId) != null) {
                    missingId = R.id.is_promotionsCard_title
                    if (ViewBindings.findChildViewById<DesignTextView>(view, missingId) != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return view as ConstraintLayout
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
