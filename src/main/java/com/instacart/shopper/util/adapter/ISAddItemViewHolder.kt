/*
 * Binds the footer row that the delivery adapter creates for any view type it does not match
 * otherwise. On each bind it shows only the offline notice, based on the offline state read at
 * that moment, and it always hides the footer button and the instruction text.
 */
package com.instacart.shopper.util.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.instacart.shopper.network.OfflineModeImpl
import com.telvaren.fulfillment_utils.R
import com.telvaren.fulfillment_utils.databinding.ListBatchPickTodoFooterBinding

class ISAddItemViewHolder(
    itemView: View,
    private val offlineMode: OfflineModeImpl,
) : ISBaseViewHolder(itemView) {

    companion object {

        @JvmField
        @LayoutRes val LAYOUT_ID = R.layout.list_batch_pick_todo_footer
    }

    private val binding = ListBatchPickTodoFooterBinding.bind(itemView)

    init {
        // Clicks on the footer button are ignored.
        binding.listBatchPickFooterButton.setOnClickListener {
        }
    }

    override fun setAdapterItem(item: ISBaseAdapterItem) {
        // Offline state is read on every bind and not stored, so rebinding the footer picks up the
        // current mode.
        val offline = offlineMode.isOffline

        with(binding) {
            listBatchPickFooterOfflineTextview.isVisible = offline

            val addItemItem = (item as ISAddOrderItemItem)
            listBatchPickFooterButton.isVisible = false
            listBatchPickFooterInstructionTextview.isVisible = false
        }
    }
}
