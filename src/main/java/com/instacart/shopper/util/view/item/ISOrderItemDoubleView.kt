/*
 * Shows an order item row with a replacement row beneath it; both rows come from a view binding
 * that onFinishInflate attaches. populate fills the original row and hides the replacement row. It
 * then shows the replacement row only when a replacement with a different id is given, and dims
 * the original row when fading is on. Checking is handled by the replacement row, and the original
 * row is never made checkable. The row getters read the binding on every access, so no method here
 * may run before inflation finishes.
 */
package com.instacart.shopper.util.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView
import com.instacart.shopper.picking.view.ISOrderItemRowView
import com.instacart.shopper.picking.view.ISStatusLabelLayout
import com.instacart.shopper.picking.view.R
import com.telvaren.fulfillment_utils.databinding.ViewOrderItemDoubleBinding

class ISOrderItemDoubleView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * This is effectively true from the start, because init overwrites the false initializer. The
     * value set by fadeContent persists, so it also decides the original row's alpha in later
     * populate calls.
     */
    var fadeOrderItemRow = false
    private val orderItemRowView: ISOrderItemRowView
        get() {
            return binding.orderItemReplacementRow.root
        }
    private val replacementRowView: ISOrderItemRowView
        get() {
            return binding.orderItemReplacementSubstituteRow.root
        }
    /**
     * The status label is looked up inside the original row, not the replacement row.
     */
    private val statusLabelLayout: ISStatusLabelLayout
        get() {
            return orderItemRowView.findViewById(R.id.order_item_status_layout)
        }

    /**
     * This is assigned in onFinishInflate; reading any row getter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewOrderItemDoubleBinding

    init {
        fadeOrderItemRow = true
    }

    fun fadeContent(fade: Boolean) {
        fadeOrderItemRow = fade
        val alpha = if (fade) 0.3f else 1.0f
        orderItemRowView.setContentAlpha(alpha)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ViewOrderItemDoubleBinding.bind(this)
    }

    fun populate(
        position: Int,
        totalCount: Int,
        title: String?,
        subtitle: String?,
        hint: String?,
        orderItem: ISOrderItem?,
        replacementItem: ISItem?,
        replacementItemPrice: Double
    ) {
        // The parameter is shadowed as a var so that it can be cleared when it is the same item as
        // the original.
        var replacementItem = replacementItem

        if (orderItem != null) {
            statusLabelLayout.setStatus(orderItem)
            orderItemRowView.populate(position, totalCount, title, subtitle, hint.orEmpty(), orderItem)

            if (orderItem.substitute != null) {
                orderItemRowView.setBadgeVisibility(false)
            }

            // The replacement row is hidden whenever an order item is given. When orderItem is
            // null, the row keeps whatever visibility it already had.
            replacementRowView.visibility = GONE
        }

        if (replacementItem != null) {

            if (orderItem != null) {
                val currentItem = orderItem.item

                // For example, if orderItem.item.id is 42 and replacementItem.id is 42, the
                // replacement is dropped: the row stays GONE and the original row's alpha is left
                // unchanged.
                if (currentItem != null && replacementItem.id == currentItem.id) {
                    // The replacement is the original item itself; nothing to show.
                    replacementItem = null
                }
            }

            if (replacementItem != null) {
                // orderItem can still be null here; it is passed through unchanged with the
                // replacement data.
                replacementRowView.populateAndBadge(position, totalCount, orderItem, replacementItem, replacementItemPrice)
                replacementRowView.visibility = VISIBLE

                // Dimming happens only when a distinct replacement is actually shown, using the
                // same 0.3 versus 1.0 alpha as fadeContent.
                val alpha = if (fadeOrderItemRow) 0.3f else 1.0f
                orderItemRowView.setContentAlpha(alpha)
            }
        }
    }

    fun setIsCheckable(checkable: Boolean, element: Boolean) {
        replacementRowView.setIsCheckable(checkable, element)
        // The original row always gets false for checkable but shares the same element flag as the
        // replacement row.
        orderItemRowView.setIsCheckable(false, element)
    }

    fun setIsChecked(checked: Boolean) {
        replacementRowView.setIsChecked(checked)
    }

    fun setNFCLocation(locationText: String?, locationColorHex: String?) {
        // The location is shown only when both values are non-null, but the text and colour are
        // passed to the view even when it ends up hidden.
        val visible = locationText != null && locationColorHex != null
        val nfcLocation: ItemLocationView = orderItemRowView.binding.orderItemRowNfcLocation
        nfcLocation.setText(locationText)
        nfcLocation.setColorHex(locationColorHex)
        nfcLocation.visibility = if (visible) VISIBLE else GONE
    }

    fun showPriceInformation() {
        orderItemRowView.mShowPriceInformation = false
        replacementRowView.mShowPriceInformation = false
    }

}
