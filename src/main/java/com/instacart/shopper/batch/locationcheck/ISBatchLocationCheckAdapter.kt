/*
 * Shows each store choice as a row with name, address, distance and a radio button, and sends a
 * StoreSelected event on the shared relay when a row is tapped. Rows come only from items, whose
 * selected flags set the buttons.
 */
package com.instacart.shopper.batch.locationcheck

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.batch.locationcheck.impl.R
import com.jakewharton.rxrelay3.PublishRelay

@SuppressLint("NotifyDataSetChanged")
class ISBatchLocationCheckAdapter(
    val events: PublishRelay<ISBatchLocationCheckEvent>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller and read on every bind, so the view must be notified after each change.
     */
    val items = ArrayList<ISBatchLocationCheckAdapterItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ISBatchLocationCheckVH
        val item = items[position]
        // Set again on every bind so the click reports the item now at this position.
        holder.itemView.setOnClickListener {
            events.accept(ISBatchLocationCheckEvent.StoreSelected(item.warehouseLocation))
        }
        val binding = holder.binding
        binding.isBatchLocationCheckRowTmrow.startLabel1.text = item.warehouseLocation.name
        with (item.warehouseLocation) {
            binding.isBatchLocationCheckRowTmrow.startLabel2.text =
                shortAddress?.takeIf { it.isNotEmpty() } ?: "${street}\n${city}"
        }
        binding.isBatchLocationCheckRowTmrow.startLabel3.text =
            binding.isBatchLocationCheckRowTmrow.resources.getString(R.string.is_miles_away, "%.1f".format(item.distanceMiles))
        binding.isBatchLocationCheckRowButton.isChecked = item.selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.is_batch_locationcheck_row, parent, false)
        return ISBatchLocationCheckVH(view)
    }
}
