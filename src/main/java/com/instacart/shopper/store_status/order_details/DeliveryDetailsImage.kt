/*
 * Loads the shopper's picture into a row's image view as a small circle-cropped image through
 * Coil. A tinted account icon stands in while loading, on error, and when the delivery has no
 * shopper icon.
 */
package com.instacart.shopper.store_status.order_details

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import androidx.core.content.ContextCompat
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.internal.tint

internal class DeliveryDetailsImage(
    private val activity: ISStoreStatusDeliveryDetailsActivity,
    private val deliveryDetails: ISStoreStatusDeliveryDetailsViewState
) : Image {

    override fun apply(view: ImageView) {
        val imageSize = activity.resources.getDimensionPixelSize(com.telvaren.fulfillment_utils.R.dimen.is_delivery_detail_image_small)
        // Resizes the view's existing layout params in place, so the view must already have them;
        // width and height both take the small detail image size.
        with(view.layoutParams) {
            width = imageSize
            height = imageSize
        }

        val placeholder = Icons.Account.toDrawable(activity, null).tint(
            ContextCompat.getColor(activity, DesignR.color.ds_system_grayscale_20)
        )

        // With no shopperIcon the placeholder drawable itself becomes the request data, so it
        // still goes through the circle crop.
        val model = deliveryDetails.shopperIcon ?: placeholder

        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data(model)
                .target(view)
                .placeholder(placeholder)
                .error(placeholder)
                .transformations(CircleCropTransformation())
                .build()
        )
    }
}
