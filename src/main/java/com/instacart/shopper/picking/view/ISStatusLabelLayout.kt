/*
 * A FrameLayout that shows a colored icon and a text line for an order item. It inflates its own
 * layout and binds the image and text views by hand. `setStatus` builds one or more message lines
 * from the item's status and its delivered versus ordered amounts. It takes the text color and
 * icon from the companion `getStatusColorResourceId`. `setOrderAheadStatus` writes to the same
 * image and text views with readiness information, so the later of the two calls determines the
 * content.
 */
package com.instacart.shopper.picking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.picking.utils.isPickedQuantityDiffThanRequested
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.shopper.picking.view.databinding.ViewStatusLayoutBinding
import java.text.DecimalFormat
import kotlin.math.abs
import com.instacart.design.R as DesignR
import com.instacart.trailmix.R as TrailmixR

class ISStatusLabelLayout(context: Context,
                          attributes: AttributeSet) : FrameLayout(context, attributes) {

    val binding: ViewStatusLayoutBinding

    /**
     * The layout is inflated unattached and then added as the only child. The image view is looked
     * up first, and the text view only if the image was found. `missingId` therefore names
     * whichever lookup failed in the NullPointerException. The root must be a LinearLayout or the
     * cast throws.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_status_layout, this, false)
        addView(view)
        // Id of the child view that is looked up (and reported if missing)
        var missingId = R.id.status_layout_imageview
        val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
        val textView = if (imageView != null) {
            missingId = R.id.status_layout_textview
            ViewBindings.findChildViewById<DesignTextView>(view, missingId)
        } else {
            null
        }
        if (imageView == null || textView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ViewStatusLayoutBinding(view as LinearLayout, imageView, textView)
    }

    /**
     * Pairs a color resource id with a drawable resource id for one status.
     */
    class StatusContainer(@JvmField val colorResId: Int, @JvmField val iconResId: Int)

    companion object {

        /**
         * REPLACED gives lemon with the replaced icon, and TO_REFUND gives the detrimental color
         * with the refunded icon. FOUND splits further: a quantity mismatch gives lemon, a special
         * request gives mint, and anything else gives the brand color. Every other status,
         * including null, gets the brand color with the found icon.
         */
        @JvmStatic
        fun getStatusColorResourceId(orderItem: ISOrderItem): StatusContainer {

            return when (orderItem.status) {
                ISOrderItem.OrderItemStatus.REPLACED -> StatusContainer(
                    TrailmixR.color.lemon_30,
                    R.drawable.is_status_replaced
                )
                ISOrderItem.OrderItemStatus.TO_REFUND -> StatusContainer(
                    DesignR.color.ds_system_detrimental_regular,
                    R.drawable.is_status_refunded)
                ISOrderItem.OrderItemStatus.FOUND -> {
                    when {
                        orderItem.isPickedQuantityDiffThanRequested() -> {

                            // The less-than icon is used only when strictly fewer units were
                            // delivered. Any other mismatch gets the more-than icon.
                            val iconResId = if (orderItem.deliveredUnits < orderItem.orderedUnits) {
                                R.drawable.is_status_less_than_requested
                            } else {
                                R.drawable.is_status_more_than_requested
                            }
                            StatusContainer(TrailmixR.color.lemon_30, iconResId)
                        }

                        (itemIsSpecialRequest(orderItem)) -> StatusContainer(TrailmixR.color.mint_30, R.drawable.is_status_special_request)

                        else -> StatusContainer(
                            DesignR.color.ds_brand_primary_regular,
                            R.drawable.is_status_found)
                    }
                }
                else -> StatusContainer(DesignR.color.ds_brand_primary_regular, R.drawable.is_status_found)
            }
        }

        /**
         * Unlisted items count as special requests unless `isRxItem` is exactly true; null is
         * treated like false.
         */
        @JvmStatic
        private fun itemIsSpecialRequest(orderItem: ISOrderItem) = orderItem.item.isUnlisted && orderItem.isRxItem != true
    }

    /**
     * The label is shown only when both `orderAhead` and `readyBy` are non-null. When `readyBy` is
     * null the view is hidden and its old text and icon are left in place. Before the ready-by
     * time it uses the loyalty style, the clock icon and the loyalty tint. After that time it uses
     * the highlight style, the bag icon and the highlight tint.
     */
    fun setOrderAheadStatus(orderItem: ISOrderItem) {
        visibility = if (orderItem.orderAhead?.readyBy != null) View.VISIBLE else View.GONE

        orderItem.orderAhead?.let {
            if (it.readyBy != null) {
                binding.statusLayoutTextview.text = it.getOrderAheadInstruction(context) ?: ""
                binding.statusLayoutTextview.setTextAppearance(if (!it.isAfterReadyByTime()) DesignR.style.ds_body_medium_1_loyalty else DesignR.style.ds_body_medium_1_highlight)
                binding.statusLayoutImageview.setImageResource(if (!it.isAfterReadyByTime()) R.drawable.is_clock_filled else R.drawable.is_bag2_filled)
                if (!it.isAfterReadyByTime()) {
                    binding.statusLayoutImageview.setColorFilter(ContextCompat.getColor(context, DesignR.color.ds_brand_loyalty_regular))
                } else {
                    binding.statusLayoutImageview.setColorFilter(ContextCompat.getColor(context, DesignR.color.ds_brand_highlight_regular))
                }
            }
        }
    }

    /**
     * The label starts hidden. A null item keeps it hidden and leaves the previous text and icon
     * untouched.
     */
    fun setStatus(orderItem: ISOrderItem?) {
        visibility = View.GONE
        if (orderItem == null) return

        // "#.##" prints at most two decimals and drops trailing zeros: 2.50 becomes "2.5" and
        // 3.456 becomes "3.46".
        val twoDecimalPlacesFormat = DecimalFormat("#.##")

        val statusMessages = mutableListOf<String>()
        // A shopper-added item gets only the "added by you" line, and all status-based messages
        // are skipped.
        if (orderItem.isShopperAdded) {
            statusMessages.add(resources.getString(R.string.text_added_by_you))
        } else {
            val status = orderItem.status
            val item = orderItem.item

            val orderedUnits = orderItem.orderedQuantity

            if (status == ISOrderItem.OrderItemStatus.FOUND) {
                if (orderItem.isPickedQuantityDiffThanRequested()) {
                    // Loose-weight items are compared by delivered weight, other items by
                    // delivered quantity, against `orderedQuantity`. The message itself always
                    // shows `deliveredUnits`.
                    val deliveredUnits =
                        if (item.isLooseWeight) orderItem.deliveredWeightSafe else orderItem.deliveredQuantitySafe

                    // Only a strictly larger amount reads as "more than requested". Anything else,
                    // including equality, takes the partial-quantity message.
                    if (deliveredUnits > orderedUnits) {
                        statusMessages.add(
                            resources.getString(
                                R.string.format_more_than_requested,
                                item.qtyString(orderItem.deliveredUnits)
                            )
                        )
                    } else {
                        statusMessages.add(
                            resources.getString(
                                R.string.format_partial_quantity,
                                item.qtyString(orderItem.deliveredUnits)
                            )
                        )
                    }
                } else {
                    // Here `orderedUnits` rather than `orderedQuantity` is compared. When it
                    // equals the delivered amount the plain "found" text is used; otherwise the
                    // count is included.
                    if (orderItem.orderedUnits == if (item.isLooseWeight) orderItem.deliveredWeightSafe else orderItem.deliveredQuantitySafe) {
                        statusMessages.add(resources.getString(R.string.text_found))
                    } else {
                        statusMessages.add(
                            resources.getString(
                                R.string.format_found,
                                item.qtyString(orderItem.deliveredUnits)
                            )
                        )
                    }
                }
            } else if (status == ISOrderItem.OrderItemStatus.TO_REFUND) {
                statusMessages.add(resources.getString(R.string.text_refunded))
            } else if (status == ISOrderItem.OrderItemStatus.REPLACED) {
                if (item.isUserAdded) {
                    statusMessages.add(resources.getString(R.string.text_special_request_found))
                } else {
                    statusMessages.add(resources.getString(R.string.text_replaced))
                }
            } else if (orderItem.isPickedQuantityDiffThanRequested()) {
                // The price line is added only when the final per-unit cost differs from the
                // original by more than 50%. For example, 3.50 against 2.00 gives |1 − 1.75| =
                // 0.75, which adds the line, while 3.00 against 2.00 gives exactly 0.5 and does
                // not.
                if (abs(1 - (orderItem.finalItem.costPricePerUnit / item.costPricePerUnit)) > .5) {
                    statusMessages.add(
                        resources.getString(
                            R.string.is_text_formatPrice_perWeight,
                            twoDecimalPlacesFormat.format(orderItem.finalItem.costPricePerUnit),
                            orderItem.finalItem.costUnit.value
                        )
                    )
                }

                // Variable items whose delivered units differ from ordered units get a prompt to
                // check the total weight, formatted to two decimals.
                if (item.isVariableItem && orderItem.deliveredUnits != orderItem.orderedUnits) {
                    statusMessages.add(
                        resources.getString(
                            R.string.format_check_total_weight,
                            twoDecimalPlacesFormat.format(orderItem.deliveredWeight), item.costUnit.value
                        )
                    )
                }

                // This branch always compares delivered quantity, never weight. Equal quantities
                // add no quantity line.
                if (orderItem.deliveredQuantitySafe > orderedUnits) {
                    statusMessages.add(
                        resources.getString(
                            R.string.format_more_than_requested,
                            item.qtyString(orderItem.deliveredUnits)
                        )
                    )
                } else if (orderItem.deliveredQuantitySafe < orderedUnits) {
                    statusMessages.add(
                        resources.getString(
                            R.string.format_partial_quantity,
                            item.qtyString(orderItem.deliveredUnits)
                        )
                    )
                }
            }
        }

        val colorForStatus = getStatusColorResourceId(orderItem)
        val stringBuffer = StringBuffer()
        // The lines are joined with "\n" and no trailing newline: two messages "A" and "B" give
        // "A\nB", and an empty list gives "".
        if (CollectionExt.isNotEmptyNorNull(statusMessages)) {
            statusMessages.forEachIndexed { index, message ->
                stringBuffer.append(message)

                if (index < statusMessages.size - 1) {
                    stringBuffer.append("\n")
                }
            }
        }

        // Visibility depends only on a non-null status. A shopper-added item with a null status
        // therefore stays hidden even though it has a message.
        visibility = if (orderItem.status != null) View.VISIBLE else View.GONE
        binding.statusLayoutImageview.setImageResource(getStatusColorResourceId(orderItem).iconResId)
        binding.statusLayoutTextview.setTextColor(ContextCompat.getColor(context, colorForStatus.colorResId))
        binding.statusLayoutTextview.text = stringBuffer.toString()
    }
}
