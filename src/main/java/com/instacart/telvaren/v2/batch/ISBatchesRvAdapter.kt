/*
 * Shows a list of ISBatchRow items in a RecyclerView, using each row's layoutId as its view type.
 * onCreateViewHolder compares that id against four known layouts to pick a holder class, falling
 * back to the batch-row holder. onBindViewHolder then checks the holder's class and casts the item
 * to the matching row subtype. Click handlers reach back into the listener activity: batch rows go
 * through its batchRouter, the redirect button starts an activity, and retry calls fetchBatches.
 * Empty-state rows are inflated but never bound.
 */
package com.instacart.telvaren.v2.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.CellBatchSectionheaderBinding
import com.instacart.telvaren.databinding.ItemErrorRowBinding
import com.instacart.telvaren.databinding.ItemInAppRedirectBinding
import com.instacart.telvaren.databinding.ListBatchesViewRowBinding
import com.instacart.shopper.core.utils.android.ISSimpleDiffAdapter
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.*
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The listener is the activity itself, so every click handler below works directly on that
 * activity's router, dialog manager, disposables and intent provider.
 */
class ISBatchesRvAdapter(val listener: ISBatchesViewActivity) :
        ISSimpleDiffAdapter<ISBatchRow, RecyclerView.ViewHolder>() {

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate it directly, and
     * rows with the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the item to the subtype for that holder, which relies on each layoutId
        // mapping to exactly one holder class; a mismatch makes the cast throw ClassCastException.
        if (holder is HeaderViewHolder) {
            val row = getItem(position) as ISBatchRow.HeaderRow
            val binding = holder.binding
            // Any workflow state not listed here yields resource id 0.
            binding.batchStateLabel.text = holder.itemView.context.getString(when (row.category) {
                staged ->  R.string.text_batchstate_staged
                staged_for_delivery ->  R.string.text_batchstate_stagedfordelivery
                brand_new ->  R.string.text_batchstate_brandnew
                acknowledged ->  R.string.text_batchstate_acknowledged
                acknowledged_for_running ->  R.string.text_batchstate_acknowledgedforrunning
                at_store ->  R.string.text_batchstate_atstore
                picking ->  R.string.text_batchstate_picking
                bags_check ->  R.string.text_batchstate_bagcheck
                acknowledged_for_delivery ->  R.string.text_batchstate_acknowledgedfordelivery
                waiting_for_delivery ->  R.string.text_batchstate_waitingfordelivery
                receipt_sanity_check ->  R.string.text_batchstate_receiptcheck
                checkout ->  R.string.text_batchstate_checkout
                delivering ->  R.string.text_batchstate_delivering
                returning ->  R.string.text_batchstate_returning
                completed ->  R.string.text_batchstate_completed
                pending_reschedule ->  R.string.text_batchstate_pendingreschedule
                bags_verified -> R.string.text_batchstate_bagsverified
                rx_picking -> R.string.text_batchstate_rxpicking
                rx_checkout -> R.string.text_batchstate_rxcheckout
                inactive -> R.string.text_batchstate_inactive
                else ->  0
            })
            // Icons are shared across states: staged, completed and inactive all show h_brand_new,
            // while at_store, bags_check and bags_verified show h_bags. Unlisted states such as
            // returning, rx_picking or pending_reschedule get resource id 0.
            binding.batchStateImg.setImageResource(when (row.category) {
                staged,
                staged_for_delivery,
                acknowledged_for_running,
                acknowledged_for_delivery -> R.drawable.h_brand_new
                brand_new -> R.drawable.h_brand_new
                acknowledged -> R.drawable.h_brand_new
                waiting_for_delivery -> R.drawable.h_brand_new
                at_store -> R.drawable.h_bags
                picking -> R.drawable.h_picking
                bags_check -> R.drawable.h_bags
                bags_verified -> R.drawable.h_bags
                completed -> R.drawable.h_brand_new
                receipt_sanity_check -> R.drawable.h_receipts
                checkout -> R.drawable.h_checkout
                delivering -> R.drawable.h_delivering
                inactive -> R.drawable.h_brand_new
                else -> 0
            })
        } else if (holder is BatchViewHolder) {
            val row = getItem(position) as ISBatchRow.BatchRow
            // getBatchLabel is a Context extension declared in ISBatchesViewActivity's companion,
            // and with() brings it into scope for the item view's context.
            holder.binding.batchLabel.text = with(ISBatchesViewActivity) { holder.itemView.context.getBatchLabel(row.batch) }

            // The click listener is reassigned on every bind, so a recycled holder routes the
            // batch of the row it currently shows.
            holder.itemView.setOnClickListener {
                // The disposable returned by routeBatch is added to the activity's mDisposables
                // composite.
                listener.batchRouter.routeBatch(
                        listener,
                        listener.dialogManagerLifecycle.dialogManager,
                        row.batch.id, null)
                        .addTo(listener.mDisposables)
            }
        } else if (holder is InAppRedirectViewHolder) {
            val row = getItem(position) as ISBatchRow.InAppRedirectRow
            val binding = holder.binding
            // The title and content are string resource ids on the row, set on the two labels of
            // the nested title binding.
            binding.inAppRedirectTitle.startLabel1.setText(row.titleRes)
            binding.inAppRedirectTitle.startLabel2.setText(row.contentRes)
            binding.inAppRedirectCta.setOnClickListener {
                listener.startActivity(listener.intentProvider.intentFor(Route.StartShopping))
            }
        } else if (holder is ErrorViewHolder) {
            val row = getItem(position) as ISBatchRow.ErrorRow
            val binding = holder.binding
            // The error text is shown as given, and retry re-runs the activity's fetchBatches.
            binding.errorText.startLabel2.text = row.error
            binding.retryBtn.setOnClickListener {
                listener.fetchBatches()
            }
        }
    }

    /**
     * Any view type other than the four checked here becomes a BatchViewHolder, so a new row
     * layout needs its own branch both here and in onBindViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == R.layout.cell_batch_sectionheader) {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            HeaderViewHolder(layoutInflater.inflate(viewType, viewGroup, false))
        } else if (viewType == R.layout.item_in_app_redirect) {
            InAppRedirectViewHolder(layoutInflater.inflate(viewType, viewGroup, false))
        } else if (viewType == R.layout.item_batches_empty_state) {
            // The empty-state layout has no binding and no branch in onBindViewHolder, so it is
            // shown exactly as inflated.
            EmptyStateRowViewHolder(layoutInflater.inflate(viewType, viewGroup, false))
        } else if (viewType == R.layout.item_error_row) {
            ErrorViewHolder(layoutInflater.inflate(viewType, viewGroup, false))
        } else {
            BatchViewHolder(layoutInflater.inflate(viewType, viewGroup, false))
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CellBatchSectionheaderBinding.bind(view)
    }

    inner class BatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ListBatchesViewRowBinding.bind(view)
    }

    inner class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemErrorRowBinding.bind(view)
    }

    inner class InAppRedirectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemInAppRedirectBinding.bind(view)
    }

    inner class EmptyStateRowViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
