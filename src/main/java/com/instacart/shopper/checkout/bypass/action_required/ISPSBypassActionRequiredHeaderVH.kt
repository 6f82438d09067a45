/*
 * Binds a header row: it sets the title text and shows or hides a badge built from the batch and
 * delivery. The view binding is built by hand at construction, looking up both child views and
 * failing at once with the missing view's resource name. bind expects only Header items, which the
 * adapter ensures by routing on view type.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.checkout.bypass.failure.impl.R
import com.instacart.shopper.checkout.bypass.failure.impl.databinding.IsBypassactionrequiredRowHeaderBinding
import com.instacart.shopper.picking.utils.BadgeUtilsImpl

class ISPSBypassActionRequiredHeaderVH(
    view: View,
    private val badgeUtils: BadgeUtilsImpl
) : ISPSBypassActionRequiredVH(view) {
    /**
     * id is reassigned before each lookup, so the exception names the first view that was not
     * found.
     */
    private val binding: IsBypassactionrequiredRowHeaderBinding = run {
        // Tracks the id being looked up so a missing view can be reported by name
        var id = R.id.is_bypassActionRequired_headerBadge
        val headerBadge = ViewBindings.findChildViewById<DesignTextView>(view, id)
        if (headerBadge != null) {
            id = R.id.is_bypassActionRequired_headerText
            val headerText = ViewBindings.findChildViewById<DesignTextView>(view, id)
            if (headerText != null) {
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return@run IsBypassactionrequiredRowHeaderBinding(view as ConstraintLayout, headerBadge, headerText)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bind(adapterItem: ISPSBypassActionRequiredAdapterItem) {
        // An OrderItem here would throw ClassCastException.
        val headerItem = adapterItem as ISPSBypassActionRequiredAdapterItem.Header
        binding.isBypassActionRequiredHeaderText.apply {
            text = headerItem.headerText.takeIf { it.isNotEmpty() }
                ?: itemView.resources.getString(headerItem.fallbackHeaderResource)
        }
        // The badge is sized from the header text's pixel size.
        val badgeDrawable = badgeUtils.getBadgeDrawable(
            itemView.context,
            headerItem.batch,
            headerItem.delivery,
            binding.isBypassActionRequiredHeaderText.textSize
        )
        binding.isBypassActionRequiredHeaderBadge.apply {
            // A null drawable sets the badge to GONE, so it takes up no layout space.
            visibility = if (badgeDrawable != null) View.VISIBLE else View.GONE
            background = badgeDrawable
        }
    }

    companion object {
        @JvmField
        val LAYOUT_RES_ID = R.layout.is_bypassactionrequired_row_header
    }
}
