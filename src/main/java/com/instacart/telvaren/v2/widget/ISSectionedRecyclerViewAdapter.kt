/*
 * Backs a RecyclerView that lists prior shift days, each shown as a header row followed by one row
 * per shift. getItemCount walks the adapter's priorHours to rebuild two position maps.
 * getItemViewType and onBindViewHolder read only those maps, so they depend on getItemCount having
 * run over the current data. The class casts itself to ISPreviousHoursAdapter to reach the data,
 * the listener's paginator and the view holder types. Binding an item formats the shift's hours in
 * its own time zones and shows or hides the store and notes rows.
 */
package com.instacart.telvaren.v2.widget

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.ISPreviousHoursAdapter
import com.instacart.telvaren.v2.schedule.ISPreviousHoursVHRowHeader
import com.instacart.telvaren.v2.schedule.ISPreviousHoursVHRowItem
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import java.util.Calendar
import java.util.TimeZone

/**
 * This class implements an adapter for Recycler View which has sectioned rows.
 *
 * There are two types of rows (header = 0 and item = 1) which are bound to two classes
 * which extend RecyclerView.ViewHolder.
 */
abstract class ISSectionedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Maps an adapter position to the index of the day whose header sits there; positions not in
     * this map are item rows.
     */
    @JvmField
    val headerLocationMap = SparseIntArray()
    /**
     * Maps an item position to its (day index, shift index) pair.
     */
    @JvmField
    val itemLocationMap = SparseArray<Pair<Int, Int>>()

    override fun getItemCount(): Int {
        // Both maps are cleared and refilled on every count, so positions track the current
        // priorHours. Example: days with 2 and 1 shifts give headers at 0 and 3, items (0,0) at 1,
        // (0,1) at 2 and (1,0) at 4, and a count of 5.
        headerLocationMap.clear()
        itemLocationMap.clear()
        var pos = 0
        val adapter = this as ISPreviousHoursAdapter
        adapter.priorHours.forEachIndexed { headerIdx, shiftDay ->
            headerLocationMap.put(pos, headerIdx)
            pos += 1
            shiftDay.shifts.forEachIndexed { idx: Int, _ ->
                itemLocationMap.put(pos, Pair(headerIdx, idx))
                pos += 1
            }
        }
        return pos
    }

    override fun getItemViewType(position: Int): Int {
        // Returns type 0 (header) when the position is in headerLocationMap and 1 (item)
        // otherwise. The -1 default marks a missing entry, because day indices are never negative.
        return if (headerLocationMap.get(position, -1) >= 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // VH_TYPE_HEADER
            0 -> {
                headerLocationMap.get(position, -1).takeIf { it >= 0 }?.let { headerIdx ->
                    /**
                     * Binding a header passes the date of the last loaded day to the paginator.
                     */
                    val adapter = (this) as ISPreviousHoursAdapter
                    // Guards the last-index lookup against an empty list. The paginator gets the
                    // last day's date on every header bind, not only when the last header is
                    // bound.
                    if (adapter.priorHours.size > 0) {
                        val lastDay: ISShiftDay = adapter.priorHours[adapter.priorHours.size - 1]
                        lastDay.date?.let {
                            adapter.listener.paginator.onNext(it)
                        }
                    }

                    val header = holder as ISPreviousHoursVHRowHeader
                    // A null date shows an empty header; otherwise the date is formatted in UTC.
                    header.rowHeaderText.text = adapter.priorHours[headerIdx].date
                        ?.let { getShortDayOfTheWeekString(it, TimeZone.getTimeZone("UTC")) } ?: ""
                }
            }

            // VH_TYPE_ITEM
            1 -> {
                // Positions missing from itemLocationMap bind nothing.
                itemLocationMap.get(position)?.let { (headerIdx, idx) ->
                    val adapter = (this) as ISPreviousHoursAdapter
                    val shift = adapter.priorHours[headerIdx].shifts[idx]
                    val item = holder as ISPreviousHoursVHRowItem

                    // The end time falls back to the start time zone, which falls back to the default
                    val startZone = shift.startsAtTimeZone?.let { TimeZone.getTimeZone(it) }
                        ?: TimeZone.getDefault()
                    val start = Calendar.getInstance(startZone)
                    start.time = shift.startsAt
                    val startMinute = start.get(Calendar.MINUTE)
                    val end = Calendar.getInstance(
                        shift.endsAtTimeZone?.let { TimeZone.getTimeZone(it) } ?: startZone
                    )
                    end.time = shift.endsAt
                    val endMinute = end.get(Calendar.MINUTE)

                    val hours = StringBuilder()
                    // Calendar.HOUR runs from 0 to 11, so 0 (midnight or noon) is shown as 12.
                    // Minutes are added only when non-zero and are padded to two digits. Example:
                    // a shift from 9:05 to 12:00 gives "9:05 AM - 12 PM" in an English locale.
                    val startHour = start.get(Calendar.HOUR)
                    hours.append(if (startHour == 0) 12 else startHour)
                    if (startMinute != 0) {
                        hours.append(":")
                        hours.append(if (startMinute < 10) "0$startMinute" else startMinute)
                    }
                    hours.append(" ")
                    val locale = item.locale
                    hours.append(start.getDisplayName(Calendar.AM_PM, Calendar.SHORT, locale))
                    hours.append(" - ")
                    val endHour = end.get(Calendar.HOUR)
                    hours.append(if (endHour == 0) 12 else endHour)
                    if (endMinute != 0) {
                        hours.append(":")
                        hours.append(if (endMinute < 10) "0$endMinute" else endMinute)
                    }
                    hours.append(" ").append(end.getDisplayName(Calendar.AM_PM, Calendar.SHORT, locale))
                    item.hoursTextView.text = hours.toString()

                    item.zoneTextView.text = shift.zone?.name ?: ""
                    item.roleTextView.text = shift.role?.name ?: ""

                    val storeContainer = item.storeContainer
                    if (shift.warehouseLocation != null) {
                        val location = shift.warehouseLocation
                        // An empty or missing short address falls back to the warehouse name on
                        // one line, with street and city on the next.
                        val shortAddress = location?.shortAddress?.takeIf { it.isNotEmpty() }
                            ?: "${location?.warehouse?.name}\n${location?.street}, ${location?.city}"
                        item.storeTextView.text = shortAddress
                        storeContainer.visibility = View.VISIBLE
                    } else {
                        // Both branches set visibility because holders are reused across shifts,
                        // so a hidden or shown row must be reset on every bind.
                        storeContainer.visibility = View.GONE
                    }

                    val notesContainer = item.notesContainer
                    // The booted note shows only when autoBootedAt is set. The else branch hides
                    // it for reused holders.
                    if (shift.autoBootedAt != null) {
                        item.notesTextView.setText(R.string.is_previousHours_booted)
                        notesContainer.visibility = View.VISIBLE
                    } else {
                        notesContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
