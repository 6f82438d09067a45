/*
 * Sectioned list adapter for the previous-hours screen. It holds the shift days the activity
 * appends and builds one of two row holders by view type: 0 for a header row, and 1 for a shift
 * row formatted with the given locale.
 */
package com.instacart.telvaren.v2.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.widget.ISSectionedRecyclerViewAdapter
import com.instacart.shopper.data.batch.shift.ISShiftDay
import java.util.Locale

class ISPreviousHoursAdapter(val locale: Locale, val listener: ISPreviousHoursActivity) : ISSectionedRecyclerViewAdapter() {

    /**
     * The activity's paging code fills and extends this list and sends the matching insert
     * notifications.
     */
    val priorHours: ArrayList<ISShiftDay> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 builds a header row and 1 a shift row. Any other value throws, so the base
        // class must report only these two.
        return when (viewType) {
            0 -> {
                val header = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_previous_hours_row_header, parent, false)
                ISPreviousHoursVHRowHeader(header)
            }
            1 -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_previous_hours_row_item, parent, false)
                ISPreviousHoursVHRowItem(item, locale)
            }
            else -> throw IllegalStateException("i don't understand that view type")
        }
    }
}
