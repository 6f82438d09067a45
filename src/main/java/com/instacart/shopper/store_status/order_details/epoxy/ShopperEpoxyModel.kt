/*
 * Binds an order-status Card onto the shopper layout: a leading row with title, two descriptions
 * and an icon, up to two footer lines with optional info buttons, an optional progress bar, and
 * issue/label markers. bind first looks up every child view by ID, so any missing view fails
 * before anything is filled. It then fills each section from the card in turn, and each section's
 * visibility follows whether the card holds data for it. Both footer info buttons open the same
 * information sheet through showInfoSheet.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setOnClick
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.iconResource
import com.instacart.shopper.rpc.toIntColor
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store_status.applyMarkers
import com.telvaren.coreui.views.PercentProgressBar
import com.telvaren.coreui.views.PercentProgressBarView
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

/**
 * As a data class, equality and hashing come from card and idsTransformer.
 */
internal data class ShopperEpoxyModel(
    val card: Card,
    private val idsTransformer: IdsTransformer,
) : EpoxyViewModel<LinearLayout>(R.layout.epoxy_shopper) {

    override fun bind(view: LinearLayout) {
        super.bind(view)

        // Each lookup throws NullPointerException naming the resource, so renaming or removing an
        // ID in the layout fails on the first bind.
        val footer1Barrier: Barrier = view.requireChild(R.id.footer_1_barrier)
        val footer1InfoIcon: ImageButton = view.requireChild(R.id.footer_1_info_icon)
        val footer1Left: DesignTextView = view.requireChild(R.id.footer_1_left)
        val footer1Right: DesignTextView = view.requireChild(R.id.footer_1_right)

        val footer2Barrier: Barrier = view.requireChild(R.id.footer_2_barrier)
        val footer2InfoIcon: ImageButton = view.requireChild(R.id.footer_2_info_icon)
        val footer2Left: DesignTextView = view.requireChild(R.id.footer_2_left)
        val footer2Right: DesignTextView = view.requireChild(R.id.footer_2_right)

        val footerContainer: ConstraintLayout = view.requireChild(R.id.footer_container)

        val markers: LinearLayout = view.requireChild(R.id.markers)
        val markersContainer: HorizontalScrollView = view.requireChild(R.id.markers_container)
        val progressBar: PercentProgressBarView = view.requireChild(R.id.progress_bar)

        val shopperRow: RowView = view.requireChild(R.id.shopper)

        val builder = RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY
        )
        // Null title or descriptions become empty labels, and a card without an icon falls back to
        // Icons.Account.
        builder.leading(
            builder.label(card.title ?: "", TextColor.PRIMARY),
            builder.label(card.description_1 ?: "", TextColor.PRIMARY),
            builder.label(card.description_2 ?: "", TextColor.PRIMARY),
            Row.LeadingOption.Icon(card.icon?.let { idsTransformer.iconResource(it) } ?: Icons.Account)
        )
        shopperRow.configuration = builder.build("")

        // Only the first two footer entries are shown; a list of three or more still fills just
        // these two lines.
        footerContainer.isVisible = card.footer.isNotEmpty()

        if (card.footer.isNotEmpty()) {
            footer1Left.text = card.footer[0].left
            footer1Right.text = card.footer[0].right
            // The info icon is shown per entry through show_icon, but its click handler is set
            // whether or not it is visible.
            footer1InfoIcon.isVisible = card.footer[0].show_icon

            footer1InfoIcon.setOnClick {
                showInfoSheet(view.context)
            }
        }

        // For a one-entry footer, size is 1, so the second line's views are hidden; the && stops
        // footer[1] from being read in that case.
        footer2Left.isVisible = card.footer.size > 1
        footer2Right.isVisible = card.footer.size > 1
        footer2InfoIcon.isVisible = card.footer.size > 1 && card.footer[1].show_icon

        if (card.footer.size > 1) {
            footer2Left.text = card.footer[1].left
            footer2Right.text = card.footer[1].right

            footer2InfoIcon.setOnClick {
                showInfoSheet(view.context)
            }
        }

        // The negative top margin pulls the footer up by ds_space_12pt into the space of the view
        // above. The params are assigned back so the view takes the changed margin.
        with(footerContainer.layoutParams as LinearLayout.LayoutParams) {
            topMargin = -view.resources.getDimensionPixelSize(DesignR.dimen.ds_space_12pt)
            footerContainer.layoutParams = this
        }

        // With no progress_bar the bar is hidden. Otherwise a missing fill_color falls back to the
        // detrimental system color. fill_pct goes through toInt, so a fractional 42.9 would be
        // truncated to 42.
        progressBar.isVisible = card.progress_bar != null
        card.progress_bar?.let {
            progressBar.setConfig(PercentProgressBar(
                it.fill_color?.toIntColor() ?: ContextCompat.getColor(view.context, DesignR.color.ds_system_detrimental_regular),
                it.fill_pct.toInt()
            ))
        }

        // Hands the card's issue and labels to applyMarkers, which receives the markers row to
        // fill inside the horizontal scroll container.
        markersContainer.applyMarkers(card.issue, card.labels, markers)
    }

    /**
     * Title, content and close label come only from fixed string resources and never from the
     * card, so both footers show identical text. The two callbacks are empty lambdas and add no
     * behaviour of their own.
     */
    private fun showInfoSheet(context: Context) {
        InformationSheet(
            null,
            Label(Text.fromResource(R.string.shopper_estimated_time_to_complete_info_sheet_title)),
            Label(Text.fromResource(R.string.shopper_estimated_time_to_complete_info_sheet_content)),
            null,
            {},
            Label(Text.fromResource(R.string.shopper_estimated_time_to_complete_info_sheet_close_action)),
            {},
            null,
            null,
            true,
            null,
            null
        ).show(context)
    }

    // Looks up a required child view, failing with the resource name when it is absent.
    private fun <T : View> LinearLayout.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
