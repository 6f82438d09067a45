/*
 * Renders one delivery's view state into the item_delivery_status card: bind looks up the required
 * children, fills the customer, due time, order details and shopper action text, and decides which
 * of the state, issue and alcohol markers are shown. Equality, hash and text form come from the
 * delivery alone. A tap anywhere on the card passes the bound delivery to listener, which must be
 * set before that tap.
 */
package com.instacart.shopper.store_status.orders.epoxy

import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.instacart.design.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.DividerView
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R as StatusR
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsViewState
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsViewState.PresentableDeliveryState

class StoreStatusCategoryEpoxyModel(val delivery: ISStoreStatusDeliveryDetailsViewState) :
    EpoxyViewModel<CardView>(StatusR.layout.item_delivery_status) {
    /**
     * Receives the same delivery this model was built with; the listener is not part of equality.
     */
    lateinit var listener: (delivery: ISStoreStatusDeliveryDetailsViewState) -> Unit

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreStatusCategoryEpoxyModel) return false
        return delivery == other.delivery
    }

    override fun hashCode(): Int = delivery.hashCode()

    override fun toString(): String = "StoreStatusCategoryEpoxyModel(delivery=$delivery)"

    override fun bind(view: CardView) {
        super.bind(view)
        // Required children of the layout; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val isDeliveryStatusBagsItemsCode = requireChild<DesignTextView>(StatusR.id.is_delivery_status_bagsItemsCode)
        val isDeliveryStatusCustomerName = requireChild<DesignTextView>(StatusR.id.is_delivery_status_customer_name)
        val isDeliveryStatusDeliveryAlcoholTag = requireChild<MarkerView>(StatusR.id.is_delivery_status_deliveryAlcoholTag)
        val isDeliveryStatusDeliveryIssueTag = requireChild<MarkerView>(StatusR.id.is_delivery_status_deliveryIssueTag)
        val isDeliveryStatusDeliveryStateTag = requireChild<MarkerView>(StatusR.id.is_delivery_status_deliveryStateTag)
        val isDeliveryStatusDeliveryTime = requireChild<DesignTextView>(StatusR.id.is_delivery_status_delivery_time)
        val isDeliveryStatusShopperAction = requireChild<DesignTextView>(StatusR.id.is_delivery_status_shopper_action)
        val isDeliveryStatusShopperDetails = requireChild<ConstraintLayout>(StatusR.id.is_delivery_status_shopper_details)
        // These two lookups keep no result: they only make bind fail at once when the divider or
        // the tag barrier is missing from the layout.
        requireChild<DividerView>(StatusR.id.is_delivery_status_shopper_separator)
        requireChild<Barrier>(StatusR.id.tag_barrier)

        val state = delivery.state
        // Shopper details are hidden whenever showShopper is false, while the shopper action text
        // is still filled in.
        isDeliveryStatusShopperDetails.isVisible = delivery.showShopper
        isDeliveryStatusShopperAction.text = state.shopperAction
        isDeliveryStatusCustomerName.text = delivery.customerName
        isDeliveryStatusDeliveryTime.text = delivery.orderDue
        isDeliveryStatusBagsItemsCode.text = delivery.orderDetails
        val isCompleted = state is PresentableDeliveryState.Completed
        // Unsupported and Staged always hide the state tag; any other state shows it only when
        // there are no issues or the delivery is completed. For example, an unfinished delivery
        // with two issues hides the state tag and shows only the issue tag, while a completed
        // delivery with issues shows both tags.
        val hideStateTag = when (state) {
            PresentableDeliveryState.Unsupported,
            is PresentableDeliveryState.Staged -> true
            else -> !(delivery.issues.isEmpty() || isCompleted)
        }
        isDeliveryStatusDeliveryStateTag.isVisible = !hideStateTag
        isDeliveryStatusDeliveryStateTag.text = state.label
        isDeliveryStatusDeliveryIssueTag.isVisible = delivery.issues.isNotEmpty()
        // Unfinished deliveries mark the issue with the issue icon in the detrimental color;
        // completed ones show the issue text with no icon and no tint.
        val (icons, color) = if (state !is PresentableDeliveryState.Completed) {
            Marker.Icons(listOf(Icons.Issue)) to ResourceColor(R.color.ds_system_detrimental_regular)
        } else {
            Marker.EMPTY_ICONS to null
        }
        // Only the first issue is shown; with no issues the tag keeps its previous configuration,
        // but it has already been hidden above.
        delivery.issues.firstOrNull()?.let { issueSummary ->
            isDeliveryStatusDeliveryIssueTag.setConfiguration(
                Marker(issueSummary.tag, icons, iconColor = color)
            )
        }
        isDeliveryStatusDeliveryAlcoholTag.isVisible = delivery.isAlcoholic
        ViewUtils.setOnClick(view) {
            listener(delivery)
        }
    }
}
