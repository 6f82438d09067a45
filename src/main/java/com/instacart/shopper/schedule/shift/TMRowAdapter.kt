/*
 * Shows a list of RowData in RecyclerView rows, using one TMRow view type. Rows that are also
 * Dispatchable become clickable. A click pushes that row into dispatchEvents for subscribers to
 * handle.
 */
package com.instacart.shopper.schedule.shift

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.trailmix.TMRow
import com.jakewharton.rxrelay3.PublishRelay

class TMRowAdapter : RecyclerView.Adapter<TMRowAdapter.RowViewHolder>() {

    /**
     * PublishRelay sends each click only to subscribers present at that moment and never ends with
     * an error.
     */
    val dispatchEvents = PublishRelay.create<Dispatchable>()
    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must trigger a refresh.
     */
    var data: List<RowData> = emptyList()
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val rowData = data[position]
        // Views are recycled, so the listener is reset on every bind. Passing null clears a
        // listener left from an earlier Dispatchable row.
        holder.rowView.setOnClickListener(
            if (rowData is Dispatchable) {
                View.OnClickListener { dispatchEvents.accept(rowData) }
            } else {
                null
            }
        )
        holder.rowView.render(rowData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        return RowViewHolder(parent.context.tmRow())
    }

    data class RowViewHolder(val rowView: TMRow) : RecyclerView.ViewHolder(rowView)
}
