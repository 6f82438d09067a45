/*
 * Binds a header row that shows a drawable resource in its image view and a string in its text
 * view. Both values are constructor properties, so they decide whether two models are equal.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import androidx.annotation.DrawableRes
import com.instacart.shopper.earnings.batchsummary.impl.R
import com.instacart.shopper.earnings.batchsummary.impl.databinding.ChangedOrderHeaderBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel

data class ChangedOrderHeaderEpoxyModel(
    @DrawableRes val icon: Int,
    val text: String
) : EpoxyBindingModel<ChangedOrderHeaderBinding>(
    R.layout.changed_order_header,
    ChangedOrderHeaderBinding::bind
) {
    override fun bind(binding: ChangedOrderHeaderBinding): Unit = with(binding) {
        imageView.setImageResource(icon)
        textView.setText(text)
    }
}
