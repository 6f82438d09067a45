/*
 * Renders an item card as an info row with the item icon, plus a horizontally scrolling strip of
 * markers built from the card's issue and labels. addTo requires both a title and a first
 * description. bind finds the info row, the markers layout and its scroll container in that order,
 * then fills them, and throws with the resource name of the first view it cannot find.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store_status.applyMarkers
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

data class InfoEpoxyModel(
  val card: Card,
) : EpoxyViewModel<LinearLayout>(R.layout.epoxy_info) {

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    require(!card.title.isNullOrEmpty()) { "Some data is missing" }
    // Both checks run after super.addTo and share one message, so the IllegalArgumentException
    // does not say whether the title or description_1 was empty.
    require(!card.description_1.isNullOrEmpty()) { "Some data is missing" }
  }

  override fun bind(layout: LinearLayout) {
    super.bind(layout)
    // Resolve the required child views, failing with the missing view's resource name
    var id = R.id.info
    val info = ViewBindings.findChildViewById<RowView>(layout, id)
    if (info != null) {
      id = R.id.markers
      val markers = ViewBindings.findChildViewById<LinearLayout>(layout, id)
      if (markers != null) {
        id = R.id.markers_container
        val markersContainer = ViewBindings.findChildViewById<HorizontalScrollView>(layout, id)
        if (markersContainer != null) {
          val textColor = TextColor.PRIMARY
          info.setConfiguration(
              RowBuilder(
                  DesignR.style.ds_body_large_1,
                  DesignR.style.ds_body_large_2,
                  DesignR.style.ds_body_medium_2,
                  textColor,
              ).apply {
                val title = label(card.title.orEmpty(), textColor)
                // The icon is fixed to the item icon; this model never reads card.icon.
                leading(title, label(card.description_1.orEmpty(), textColor),
                    label(card.description_2.orEmpty(), textColor),
                    Row.LeadingOption.Icon(Icons.Item))
              }.build(""))
          // The scroll container is the receiver and the inner markers layout is the target; how a
          // null issue or empty labels are shown is left to applyMarkers.
          markersContainer.applyMarkers(card.issue, card.labels, markers)
          return
        }
      }
    }
    // Each later id is assigned only after the previous view was found, so id names the first
    // lookup that came back null.
    val resourceName = layout.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
