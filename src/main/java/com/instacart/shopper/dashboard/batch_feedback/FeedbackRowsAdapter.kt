/*
 * Shows feedback rows in a RecyclerView, one TMRow per entry, with each row's text on the start
 * label and its value on the end label.
 */
package com.instacart.shopper.dashboard.batch_feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.trailmix.TMRow

internal class FeedbackRowsAdapter : RecyclerView.Adapter<FeedbackRowsAdapter.ViewHolder>() {

  /**
   * Backing list for the adapter; getItemCount and onBindViewHolder both read it, so an empty list
   * shows no rows.
   */
  var rows : List<ISBatchFeedbackRow> = emptyList()

  class ViewHolder(val tmRow: TMRow) : RecyclerView.ViewHolder(tmRow)

  override fun getItemCount(): Int = rows.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val row = rows[position]
    holder.tmRow.startLabel2.text = row.text
    holder.tmRow.endLabel2.text = row.value
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = TMRow(parent.context)
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return ViewHolder(view)
  }
}
