/*
 * Renders one order status card into the epoxy_order layout: bind looks up the required child
 * views, fills four text labels, the optional percent progress bar and the marker row from the
 * card, and makes a tap anywhere on the row call listener. The model's identity is the card alone,
 * so equals, hashCode and toString all come from it. The listener must be assigned before the row
 * is tapped.
 */
package com.instacart.shopper.store_status.orders.epoxy

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.rpc.toIntColor
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store_status.applyMarkers
import com.telvaren.coreui.views.PercentProgressBar
import com.telvaren.coreui.views.PercentProgressBarView

import instacart.fulfillment.public_apis.orders.order_status.v1.Card

class OrderEpoxyModel(val card: Card) : EpoxyViewModel<View>(R.layout.epoxy_order) {
    /**
     * Read only when the row is tapped, so leaving it unset throws at that tap rather than at
     * bind; it plays no part in equality.
     */
    lateinit var listener: () -> Unit

    /**
     * Two models holding equal cards compare equal whatever listeners they carry, and hashCode
     * below agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderEpoxyModel) return false
        return card == other.card
    }

    override fun hashCode(): Int = card.hashCode()

    override fun toString(): String = "OrderEpoxyModel(card=$card)"

    override fun bind(view: View) {
        super.bind(view)
        // Required children of the layout; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val label1 = requireChild<DesignTextView>(R.id.label_1)
        val label2 = requireChild<DesignTextView>(R.id.label_2)
        val label3 = requireChild<DesignTextView>(R.id.label_3)
        val label4 = requireChild<DesignTextView>(R.id.label_4)
        val markers = requireChild<LinearLayout>(R.id.markers)
        val markersContainer = requireChild<HorizontalScrollView>(R.id.markers_container)
        val progressBar = requireChild<PercentProgressBarView>(R.id.progress_bar)
        // The layout root itself must be a LinearLayout; any other root type makes this cast
        // throw.
        val root = view as LinearLayout

        // Each label is hidden (GONE) when its text is null or empty, yet its text is still
        // assigned, so a hidden label never keeps text from an earlier card.
        label1.isVisible = StringExt.isNotEmptyNorNull(card.title)
        label1.text = card.title
        label2.isVisible = StringExt.isNotEmptyNorNull(card.description_1)
        label2.text = card.description_1
        label3.isVisible = StringExt.isNotEmptyNorNull(card.description_2)
        label3.text = card.description_2
        label4.isVisible = StringExt.isNotEmptyNorNull(card.description_3)
        label4.text = card.description_3
        // The bar shows only when the card carries progress data; without it the bar keeps its
        // earlier config but is gone from the layout.
        progressBar.isVisible = card.progress_bar != null
        card.progress_bar?.apply {
            progressBar.setConfig(
                PercentProgressBar(
                    fill_color!!.toIntColor(),
                    fill_pct.toInt()
                )
            )
        }
        markersContainer.applyMarkers(card.issue, card.labels, markers)
        ViewUtils.setOnClick(root) {
            listener()
        }
    }
}
