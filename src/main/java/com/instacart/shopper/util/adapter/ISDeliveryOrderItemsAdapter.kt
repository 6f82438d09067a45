/*
 * Turns a batch's order items into a flat list of rows grouped under section headers and shows
 * them in a RecyclerView. setItems sorts the incoming data and adds a header row whenever the
 * computed header text changes. It then adds one row per item, typed by prescription flag or
 * replacement status, and refreshes the whole list. onCreateViewHolder maps each row type's
 * ordinal to a view holder, and onBindViewHolder passes the row's adapter item to that holder.
 * Nothing shows until a batch is set, because the item count is zero while it is null.
 */
package com.instacart.shopper.util.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.picking.utils.R
import com.instacart.shopper.picking.view.ISOrderItemSingleView
import io.reactivex.rxjava3.functions.Consumer

@SuppressLint("NotifyDataSetChanged")
class ISDeliveryOrderItemsAdapter(
    private val resources: Resources,
    private val orderItemSelectedConsumer: Consumer<ISOrderItemSelectedEvent>,
    private val offlineMode: OfflineModeImpl,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Headers and item rows in display order; setItems rebuilds this list and the RecyclerView
     * callbacks index it directly.
     */
    private val items: MutableList<RowItem<*>> = mutableListOf()

    /**
     * Read only when a view holder is created, so changing it affects new holders, not ones
     * already created.
     */
    var isMulticheck: Boolean = false

    var batch: ISBatch? = null

    fun setItems(
        batch: ISBatch,
        items: List<ISOrderItemAdapterData>,
    ) {
        this.batch = batch

        // Clearing first makes each call replace the rows instead of appending to them.
        this.items.clear()

        // Holds the last header added; a header row is added only when the header text differs
        // from this value.
        var currentHeader: String? = null

        // Sorting uses ISOrderItem's natural order; items end up under one header only if that
        // order keeps them next to each other.
        items
            .sortedWith { orderItemA, orderItemB -> compareValues(orderItemA.orderItem, orderItemB.orderItem) }
            .forEach { orderItemData ->
                val orderItem = orderItemData.orderItem

                // Header choice in order of precedence: every item in the batch goes under the
                // pickup-desk header when the warehouse id matches. Otherwise, unlisted items go
                // under special requests. Otherwise, the item's own header name is used, with an
                // unknown-group label when that name is null or empty. A null warehouse never
                // matches.
                val header = if (batch.warehouse?.id == 1366L) {
                    resources.getString(R.string.is_picking_store_pickupdesk)
                } else if (orderItem.item.isUnlisted) {
                    resources.getString(R.string.text_special_requests)
                } else {
                    val headerName = orderItem.item.headerName
                    if (headerName != null && StringExt.isNotEmptyNorNull(headerName)) {
                        headerName
                    } else {
                        resources.getString(R.string.text_unknown_display_group)
                    }
                }
                // Example: sorted headers A, A, B, A give rows: header A, item, item, header B,
                // item, header A, item.
                if (header != currentHeader) {
                    this.items.add(
                        RowItem(
                            rowType = RowType.SECTION_HEADER,
                            data = ISSectionHeaderAdapterItem(
                                data = header
                            )
                        )
                    )
                    currentHeader = header
                }
                when {
                    // A prescription flag takes precedence over replacement, so a replaced Rx item
                    // still gets an RX_ITEM row. A null flag is not equal to true and counts as
                    // not Rx.
                    orderItemData.orderItem.isRxItem == true -> {
                        this.items.add(
                            RowItem(
                                rowType = RowType.RX_ITEM,
                                data = ISOrderItemAdapterItem(
                                    data = orderItemData
                                )
                            )
                        )
                    }
                    orderItemData.orderItem.status == ISOrderItem.OrderItemStatus.REPLACED -> {
                        this.items.add(
                            RowItem(
                                rowType = RowType.DOUBLE_ITEM,
                                data = ISOrderItemChangeAdapterItem(
                                    data = orderItemData
                                )
                            )
                        )
                    }
                    else -> {
                        this.items.add(
                            RowItem(
                                rowType = RowType.SINGLE_ITEM,
                                data = ISOrderItemAdapterItem(
                                    data = orderItemData
                                )
                            )
                        )
                    }
                }
            }

        // Whole-list refresh, hence the class-level NotifyDataSetChanged lint suppression.
        notifyDataSetChanged()
    }

    /**
     * Returns zero while batch is null, which hides any rows still in the list.
     */
    override fun getItemCount(): Int = if (batch != null) items.size else 0

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against the same
     * ordinals.
     */
    override fun getItemViewType(position: Int): Int = items[position].rowType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder returned by onCreateViewHolder to extend
        // ISBaseViewHolder.
        val item = items[position]
        (holder as ISBaseViewHolder).setAdapterItem(item.data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == RowType.SECTION_HEADER.ordinal -> {
                ISSectionHeaderViewHolder(
                    inflate(parent, ISSectionHeaderViewHolder.LAYOUT_ID)
                )
            }
            viewType == RowType.SINGLE_ITEM.ordinal -> {
                ISOrderItemViewHolder(
                    orderItemView = inflate(parent, ISOrderItemViewHolder.LAYOUT_ID) as ISOrderItemSingleView,
                    eventReceiver = orderItemSelectedConsumer,
                    keepCheckAlignment = isMulticheck
                )
            }
            viewType == RowType.DOUBLE_ITEM.ordinal -> {
                ISOrderItemChangeViewHolder(
                    view = inflate(parent, ISOrderItemChangeViewHolder.LAYOUT_ID),
                    eventReceiver = orderItemSelectedConsumer,
                    mKeepCheckAlignment = isMulticheck
                )
            }
            viewType == RowType.RX_ITEM.ordinal -> {
                // Throws IllegalStateException if batch is null when an Rx holder is created.
                batch?: throw IllegalStateException("batch null!!")
                ISRxOrderItemViewHolder(
                    view = inflate(parent, ISRxOrderItemViewHolder.LAYOUT_ID),
                    eventReceiver = orderItemSelectedConsumer
                )
            }
            else -> {
                // Any view type not matched above gets the footer holder.
                ISAddItemViewHolder(
                    itemView = inflate(parent, ISAddItemViewHolder.LAYOUT_ID),
                    offlineMode = offlineMode
                )
            }
        }
    }

    /**
     * Passing the parent with attachToRoot false gives the view the parent's layout params and
     * leaves attaching it to RecyclerView.
     */
    private fun inflate(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
