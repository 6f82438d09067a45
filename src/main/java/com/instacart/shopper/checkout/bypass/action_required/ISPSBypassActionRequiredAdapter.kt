/*
 * Shows a RecyclerView list of header rows and order-item rows, picking a view holder by the
 * item's subclass and having each holder bind its own item. View type numbers are the ordinals of
 * RowType, so getItemViewType and onCreateViewHolder must stay in step. The decoration calls
 * needsDividerBottom to choose where to draw a divider and where to add spacing instead.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ISSimpleDiffAdapter
import com.instacart.shopper.picking.utils.BadgeUtilsImpl

class ISPSBypassActionRequiredAdapter(
    private val currencyUtil: CurrencyUtil,
    private val badgeUtils: BadgeUtilsImpl
) : ISSimpleDiffAdapter<ISPSBypassActionRequiredAdapterItem, ISPSBypassActionRequiredVH>() {

    /**
     * True for any header, and for an order item only when the next row is also an order item.
     * Negative positions such as NO_POSITION return false. For [Header, Item, Item] the results
     * are true, true, false.
     */
    fun needsDividerBottom(position: Int): Boolean {
        if (position < 0) {
            return false
        }
        val item = getItem(position)
        if (item is ISPSBypassActionRequiredAdapterItem.OrderItem) {
            if (position < itemCount - 1) {
                val nextItem = getItem(position + 1)
                return nextItem is ISPSBypassActionRequiredAdapterItem.OrderItem
            }
            return false
        } else {
            return true
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ISPSBypassActionRequiredAdapterItem.Header -> {
                RowType.HEADER.ordinal
            }
            is ISPSBypassActionRequiredAdapterItem.OrderItem -> {
                RowType.ORDER_ITEM.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ISPSBypassActionRequiredVH {
        return when (viewType) {
            // Each RowType needs a branch here, or the else branch below throws.
            RowType.HEADER.ordinal -> ISPSBypassActionRequiredHeaderVH(
                LayoutInflater.from(parent.context)
                    .inflate(ISPSBypassActionRequiredHeaderVH.LAYOUT_RES_ID, parent, false),
                badgeUtils
            )

            RowType.ORDER_ITEM.ordinal -> ISPSBypassActionRequiredOrderItemVH(
                LayoutInflater.from(parent.context)
                    .inflate(ISPSBypassActionRequiredOrderItemVH.LAYOUT_RES_ID, parent, false),
                currencyUtil
            )

            else -> error("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ISPSBypassActionRequiredVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The entry order sets the ordinals used as view type numbers.
     */
    enum class RowType {
        HEADER,
        ORDER_ITEM
    }
}
