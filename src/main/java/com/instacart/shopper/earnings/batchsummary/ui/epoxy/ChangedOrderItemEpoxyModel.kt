/*
 * Binds one changed-order item row with an optional separator label, an optional surtitle, an
 * image fetched from a URL and two description lines. Each optional label is a string resource id
 * or null. The image load is queued through Coil and is not done inline during bind.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.earnings.batchsummary.impl.R
import com.instacart.shopper.earnings.batchsummary.impl.databinding.ChangedOrderItemBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel

data class ChangedOrderItemEpoxyModel(
    @StringRes val separatorText: Int?,
    val imageUrl: String,
    @DrawableRes val placeholderImage: Int,
    @StringRes val surtitle: Int?,
    val description1: CharSequence,
    val description2: String
) : EpoxyBindingModel<ChangedOrderItemBinding>(
    R.layout.changed_order_item, ChangedOrderItemBinding::bind
) {

    override fun bind(binding: ChangedOrderItemBinding): Unit = with(binding) {
        orderItemChange.apply {
            isOrderItemChangeItemSeparatorText.apply {
                // A null id hides the view and also clears its text, so a recycled view keeps no
                // earlier label. For example, a null id gives GONE with null text.
                visibility = separatorText?.let { View.VISIBLE } ?: View.GONE
                separatorText?.let {
                    setText(it)
                } ?: run {
                    text = null
                }
            }

            isOrderItemChangeItemImage.apply {
                // The placeholder shows until the request finishes and also stands in if the
                // request fails.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .placeholder(placeholderImage)
                        .error(placeholderImage)
                        .build()
                )
            }

            isOrderItemChangeItemSpecialText.apply {
                // This follows the same null rule as the separator.
                visibility = surtitle?.let { View.VISIBLE } ?: View.GONE

                surtitle?.let {
                    setText(it)
                } ?: run {
                    text = null
                }
            }

            // This value is a CharSequence, so styled spans pass through unchanged.
            isOrderItemChangeItemDesc1.text = description1
            isOrderItemChangeItemDesc2.text = description2
        }
    }

}
