/*
 * Renders an issue card as an information row built from description_1, plus a marker view that is
 * shown only when the card carries issue text. addTo requires description_1. bind finds the info
 * row and then the marker, styles the marker with detrimental colors, fills the row, and throws
 * with the missing view's resource name if either lookup fails.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

data class IssueEpoxyModel(
  val card: Card,
) : EpoxyViewModel<LinearLayout>(R.layout.epoxy_issue) {

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    // Only description_1 is required, because this model never displays card.title.
    require(!card.description_1.isNullOrEmpty()) { "Some data is missing" }
  }

  override fun bind(layout: LinearLayout) {
    super.bind(layout)
    // Resolve the required child views, failing with the missing view's resource name
    var id = R.id.info
    val info = ViewBindings.findChildViewById<RowView>(layout, id)
    if (info != null) {
      id = R.id.issue
      val issue = ViewBindings.findChildViewById<MarkerView>(layout, id)
      if (issue != null) {
        // Visibility is set on every bind, even when issue is null, so a recycled view that showed
        // an issue for an earlier card is hidden again.
        issue.visibility = if (card.issue != null) {
          View.VISIBLE
        } else {
          View.GONE
        }
        card.issue?.let { issueText ->
          val backgroundColor = SemanticColor.SYSTEM_DETRIMENTAL_LIGHT
          // The light detrimental color serves as both the marker stroke and its background fill,
          // while the text uses the dark variant.
          issue.setConfiguration(Marker(text = issueText,
              strokeColor = backgroundColor,
              contentColor = SemanticColor.SYSTEM_DETRIMENTAL_DARK,
          ))
          (issue.background as GradientDrawable).apply {
            // The color is resolved against the layout. The cast above throws ClassCastException
            // if the marker's background is not a GradientDrawable.
            setColor(backgroundColor.value(layout))
          }
        }

        val textColor = TextColor.PRIMARY
        info.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                textColor,
            ).apply {
              // An empty string is passed as the title, so description_1 is the only card text the
              // row receives.
              leading("", label(card.description_1.orEmpty(), textColor),
                  Row.LeadingOption.Icon(Icons.Information))
            }.build(""))
        return
      }
    }
    // Reached only when info or issue is missing; id holds whichever lookup failed.
    val resourceName = layout.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

}
