/*
 * Binds one active order onto the epoxy_active_order layout: a clickable row with a title, one or
 * two grey description lines and a leading icon, then an optional fill-percentage progress bar,
 * then markers. Because the model is a data class over ActiveOrder, equality follows the order
 * data alone. The click listener lives outside the constructor and must be assigned before bind
 * runs.
 */
package com.instacart.shopper.dashboard.epoxy_models

import android.view.View
import androidx.core.view.isVisible
import com.google.type.Color
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.EpoxyActiveOrderBinding
import com.instacart.shopper.data.dashboard.ActiveOrder
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.rpc.toIntColor
import com.instacart.shopper.store_status.applyMarkers
import com.telvaren.coreui.views.PercentProgressBar

data class ActiveOrderEpoxyModel(
    val activeOrder: ActiveOrder
) : EpoxyBindingModel<EpoxyActiveOrderBinding>(R.layout.epoxy_active_order, EpoxyActiveOrderBinding::bind) {
    /**
     * Declared in the body, so it takes no part in data class equality; bind reads it first, so a
     * model bound before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: View.OnClickListener

    override fun bind(binding: EpoxyActiveOrderBinding) {
        binding.apply {
            root.setOnClickListener(clickListener)

            // Shared by both description labels so the two lines always match in color.
            val descriptionColor = TextColor.toTextColor(ResourceColor(DesignR.color.ds_system_grayscale_80))
            // Unknown or missing icon names fall back to the cart icon
            val leadingIcon = activeOrder.icon?.let { Icon.fromName(it) } ?: Icon.CART
            title.setConfiguration(RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY
            ).apply {
                // When description2 is absent the second label argument is null, so the row shows
                // only one description line.
                leading(
                    activeOrder.title,
                    label(activeOrder.description1, descriptionColor),
                    activeOrder.description2?.let { label(it, descriptionColor) },
                    Row.LeadingOption.Icon(leadingIcon)
                )
            }.build(""))


            progressBar.apply {
                // Visibility and config both hang on the same nullable progressBar; when it is
                // null the bar is hidden and setConfig is skipped.
                isVisible = activeOrder.progressBar != null
                activeOrder.progressBar?.let {
                    // The fill color is rebuilt from its red, green and blue components only, and
                    // fillPct is passed through unchanged as the percent.
                    setConfig(
                        PercentProgressBar(
                            color = Color(it.fillColor.red, it.fillColor.green, it.fillColor.blue).toIntColor(),
                            percent = it.fillPct
                        )
                    )
                }
            }

            // Issue, labels and the markers view are handed over together, so marker layout is
            // decided entirely by applyMarkers.
            markersContainer.applyMarkers(activeOrder.issue, activeOrder.labels, markers)
        }
    }
}
