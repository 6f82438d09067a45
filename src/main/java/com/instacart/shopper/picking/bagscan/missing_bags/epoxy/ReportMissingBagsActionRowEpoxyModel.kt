/*
 * Renders one row of the missing-bags step list as an Epoxy-style view model. bind finds the row's
 * child views, then switches overlay, subtitle, button visibility, click handling and the title's
 * leading icon on stepStatus. The three listeners are mutable properties read only inside bind, so
 * they must be assigned before the model is bound to take effect. Only the constructor properties
 * take part in the data class's equals, hashCode and copy.
 */
package com.instacart.shopper.picking.bagscan.missing_bags.epoxy

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.icon.IconUtils
import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.core.utils.android.ext.setTextAndVisible
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsStepStatus

data class ReportMissingBagsActionRowEpoxyModel(
    val title: String = "",
    val subtitle: String? = null,
    val action: String? = null,
    val secondaryAction: String? = null,
    val stepStatus: ReportMissingBagsStepStatus = ReportMissingBagsStepStatus.PENDING,
    val index: Int = 0
) : EpoxyViewModel<ConstraintLayout>(R.layout.report_missing_bags_action_row) {
    /**
     * Defaults are no-ops. Because these sit outside the constructor, models that differ only in
     * their listeners compare equal, and copy does not carry the listeners over.
     */
    var clickListener: View.OnClickListener = View.OnClickListener { }
    var actionListener: View.OnClickListener = View.OnClickListener { }
    var secondaryActionListener: View.OnClickListener = View.OnClickListener { }

    override fun bind(layout: ConstraintLayout) {
        super.bind(layout)

        // Looks up a direct child view, failing with the resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layout.resources.getResourceName(id)
                )

        // Each lookup throws with the resource name if the inflated layout lacks that ID, so a
        // layout missing any of these five views fails on the first bind instead of rendering part
        // of the row.
        val actionButton =
            requireChild<Button>(R.id.report_missing_bags_action_button)
        val subtitleTextView =
            requireChild<DesignTextView>(R.id.report_missing_bags_action_row_subtitle)
        val titleTextView =
            requireChild<DesignTextView>(R.id.report_missing_bags_action_row_title)
        val disableOverlay =
            requireChild<FrameLayout>(R.id.report_missing_bags_disabled_layer)
        val secondaryActionButton =
            requireChild<Button>(R.id.report_missing_bags_secondary_action_button)

        titleTextView.setTextAndVisible(title)

        val drawable: Drawable?
        val color = ContextCompat.getColor(layout.context, DesignR.color.ds_content_primary)

        // Each branch sets every toggled view and the row's click listener explicitly, so a
        // recycled view never keeps state left over from a row with another status.
        when (stepStatus) {
            // A completed row keeps only its title, now marked with a checkmark, and the whole row
            // stays tappable through clickListener.
            ReportMissingBagsStepStatus.COMPLETED -> {
                disableOverlay.visibility = View.GONE
                subtitleTextView.visibility = View.GONE
                actionButton.visibility = View.GONE
                secondaryActionButton.visibility = View.GONE
                layout.setOnClickListener(clickListener)

                drawable = ContextCompat.getDrawable(layout.context, R.drawable.ic_green_checkmark)
                // The !! throws if the checkmark resource cannot be loaded.
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable!!, null, null,  null)
            }
            // An in-progress row clears the row-level listener, so only its buttons respond to
            // taps.
            ReportMissingBagsStepStatus.IN_PROGRESS -> {
                disableOverlay.visibility = View.GONE
                layout.setOnClickListener(null)
                subtitleTextView.setTextAndVisible(subtitle)
                // A null or blank label hides its button, so a step with no action text shows no
                // empty button.
                if (action.isNullOrBlank()) {
                    actionButton.visibility = View.GONE
                } else {
                    actionButton.setButtonText(action)
                    actionButton.visibility = View.VISIBLE
                }
                // The listener is attached even when the button is hidden, and a GONE view
                // receives no taps.
                actionButton.setOnClickListener(actionListener)
                if (secondaryAction.isNullOrBlank()) {
                    secondaryActionButton.visibility = View.GONE
                } else {
                    secondaryActionButton.setButtonText(secondaryAction)
                    secondaryActionButton.visibility = View.VISIBLE
                }
                secondaryActionButton.setOnClickListener(secondaryActionListener)

                // The icon shows index as text, unchanged: an index of 2 draws a badge reading
                // "2", so callers decide whether numbering starts at 0 or 1.
                drawable = IconUtils.createIdentifierIconDrawable(
                    layout.context,
                    index.toString(),
                    color
                )
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,  null)
            }
            // A pending row shows the overlay over its content, hides the subtitle and both
            // buttons, and still routes row taps to clickListener.
            ReportMissingBagsStepStatus.PENDING -> {
                disableOverlay.visibility = View.VISIBLE
                subtitleTextView.visibility = View.GONE
                actionButton.visibility = View.GONE
                secondaryActionButton.visibility = View.GONE
                layout.setOnClickListener(clickListener)

                drawable = IconUtils.createIdentifierIconDrawable(
                    layout.context,
                    index.toString(),
                    color
                )
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,  null)
            }
        }
    }
}
