/*
 * Shows one bag location as a bag label beside a location-type label. The constructor inflates the
 * layout into this view, builds the view binding by hand from the two child views, and restyles
 * the bag label. setBagLocation then fills both texts from an ISBagLocation. Only a Context
 * constructor exists, so inflating this view from XML, which needs a (Context, AttributeSet)
 * constructor, is not supported.
 */
package com.instacart.shopper.util.batch.postshopping

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.data.delivery.ISBagLocation
import com.telvaren.fulfillment_utils.R
import com.telvaren.fulfillment_utils.databinding.IsBagcheckCellBagBinding
import com.telvaren.fulfillment_utils.databinding.ViewBagLocationBinding
import com.instacart.design.R as DesignR

class ISBagLocationView : ConstraintLayout {

  val binding: ViewBagLocationBinding

  constructor(context: Context) : super(context, null, 0)

  init {
    // With this as root, inflate attaches the layout and returns this view itself, which is why
    // the cast to ConstraintLayout below holds.
    val view = View.inflate(context, R.layout.view_bag_location, this)
    // Throws if the layout lacks the bag label, and the message names the missing resource ID.
    val bagLabel = ViewBindings.findChildViewById<DesignTextView>(view, R.id.is_view_bag_location_bag)
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.is_view_bag_location_bag))
      )
    // The same text view serves as both the root and the label of the nested bag binding.
    val bagBinding = IsBagcheckCellBagBinding(bagLabel, bagLabel)
    val locationType = ViewBindings.findChildViewById<DesignTextView>(view, R.id.is_view_bag_location_locationType)
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.is_view_bag_location_locationType))
      )
    binding = ViewBagLocationBinding(view as ConstraintLayout, bagBinding, locationType)

    // Clears padding and applies an outline background and the dark secondary brand text color to
    // the shared bag label.
    binding.isViewBagLocationBag.isBagCheckBagLabel.apply {
      setPadding(0, 0, 0, 0)
      background = AppCompatResources.getDrawable(context, R.drawable.is_bag_outline)
      setTextColor(ContextCompat.getColor(context, DesignR.color.ds_brand_secondary_dark))
    }
  }

  fun setBagLocation(location: ISBagLocation) {
    binding.apply {
      isViewBagLocationBag.isBagCheckBagLabel.text = location.locationName
      // A null locationType, or one with no label resource, sets the text to null, which leaves
      // the label empty.
      isViewBagLocationLocationType.text = location.locationType
        ?.labelResId
        ?.let { resources.getString(it) }
    }
  }
}
