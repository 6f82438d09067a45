/*
 * Inflates the referrer card layout without a parent and checks, in order, that its icon, message
 * and title children exist before returning the root as a ConstraintLayout. Unlike the promotions
 * card, there is no icon container to check.
 */
package com.instacart.shopper.earnings.landing.compose

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.earnings.landing.impl.R

/**
 * View factory building the `item_earnings_referrer_btn` XML.
 *
 * Fails when a required child view is missing from the inflated layout.
 */
internal object ReferrerButtonView : (Context) -> ConstraintLayout {
    override fun invoke(context: Context): ConstraintLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.item_earnings_referrer_btn, null, false)
        // missingId is set just before each lookup, so when one returns null the thrown message
        // names that id; for example, a missing title with icon and message present reports
        // is_referCard_title.
        var missingId = R.id.is_referCard_icon
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.is_referCard_message
            if (ViewBindings.findChildViewById<DesignTextView>(view, missingId) != null) {
                missingId = R.id.is_referCard_title
                if (ViewBindings.findChildViewById<DesignTextView>(view, missingId) != null) {
                    return view as ConstraintLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
