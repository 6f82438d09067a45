/*
 * A LinearLayout for one order item that hands each call to its inner row view, status label and
 * pickup-number text. It re-binds its children on every access rather than holding references.
 * Both `populate` overloads fill the row and then set or hide the status label. The label shows
 * either the pick status (`setStatus`) or the order-ahead status (`setOrderAheadInfo`), and
 * whichever of these is called last decides what it shows.
 */
package com.instacart.shopper.picking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.view.databinding.ViewOrderItemBinding

class ISOrderItemSingleView(context: Context,
                            attrs: AttributeSet): LinearLayout(context, attrs) {

    /**
     * The getter calls `bind(this)` on every access, so each of the three getters below creates a
     * fresh binding instead of reusing a cached field.
     */
    private val binding: ViewOrderItemBinding
        get() = ViewOrderItemBinding.bind(this)

    private val orderItemRowView: ISOrderItemRowView
        get() = binding.orderItemRow.rootView
    private val pickupNumber: TextView
        get() = binding.orderItemRow.orderItemOrderAheadPickupNumber
    private val statusLabelLayout: ISStatusLabelLayout
        get() = binding.orderItemRow.orderItemStatusLayout

    /**
     * The row and the status label are filled from the same `orderItem`, so the label always
     * matches the row it sits under.
     */
    fun populate(index: Int,
                 total: Int,
                 itemName: String?,
                 ageRequirement: String?,
                 aisleName: String,
                 orderItem: ISOrderItem) {
        orderItemRowView.populate(index, total, itemName, ageRequirement, aisleName, orderItem)
        statusLabelLayout.setStatus(orderItem)
    }

    fun setIsCheckable(isCheckable: Boolean, isChecked: Boolean) {
        orderItemRowView.setIsCheckable(isCheckable, isChecked)
    }

    fun setIsChecked(isChecked: Boolean) {
        orderItemRowView.setIsChecked(isChecked)
    }

    fun setLargeSize(isLarge: Boolean) {
        orderItemRowView.setSize(if (isLarge) ISOrderItemRowView.IconSize.LARGE else ISOrderItemRowView.IconSize.MEDIUM)
    }

    /**
     * The text and color are set even when the view ends up hidden. Both values must be non-null
     * to show it: for example, position "A3" with a null color gives GONE.
     */
    fun setNFCLocation(position: String?, hexColor: String?) {
        val visible = position != null && hexColor != null

        orderItemRowView.binding.orderItemRowNfcLocation.run {
            setText(position)
            setColorHex(hexColor)
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The pickup number is visible only when `orderAhead` exists, and its text falls back to an
     * empty string. The status label is then switched to order-ahead content, replacing whatever
     * `setStatus` drew.
     */
    fun setOrderAheadInfo(orderItem: ISOrderItem) {
        val isVisible = orderItem.orderAhead != null
        pickupNumber.visibility =  if (isVisible) View.VISIBLE else View.GONE
        statusLabelLayout.setOrderAheadStatus(orderItem)
        pickupNumber.text = orderItem.orderAhead?.ticketNumber ?: ""
    }

    fun showPriceInformation() {
        orderItemRowView.mShowPriceInformation = false
    }

    fun showStatusView() {
        statusLabelLayout.visibility = View.GONE
        pickupNumber.visibility = View.GONE
    }

    /**
     * With no replacement, this falls back to the six-argument `populate`, but only when
     * `orderItem` is non-null. Otherwise it returns without touching any view. With a replacement,
     * the row draws the badged layout, then the badge, status label and pickup number are all
     * hidden.
     */
    fun populate(index: Int,
                 total: Int,
                 itemName: String?,
                 ageRequirement: String?,
                 aisleName: String,
                 orderItem: ISOrderItem?,
                 replacementItem: ISItem?,
                 deliveredWeight: Double) {
        if (replacementItem == null) {
            orderItem?.let {
                populate(index, total, itemName, ageRequirement, aisleName, it)
            }
            return
        }

        orderItemRowView.populateAndBadge(
            index,
            total,
            orderItem,
            replacementItem,
            deliveredWeight
        )
        orderItemRowView.setBadgeVisibility(false)
        statusLabelLayout.visibility = View.GONE
        pickupNumber.visibility = View.GONE
    }
}
