/*
 * Shows a list of hours for one edge of an availability block, either its start or its end, with
 * the block's current time for that edge checked. The constructor fixes which time counts as
 * selected. It also derives a bound from the block's other edge, and rows past that bound are
 * disabled. The hours list starts empty; a row tap posts a selected-hour event to the fragment and
 * moves the check mark from the previously tapped row to the tapped one.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.model.presenter.ISAvailabilityHourPresenter
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock
import com.instacart.shopper.data.schedule.availability.ISAvailabilityHour
import com.instacart.shopper.ext.DateExt
import java.util.Calendar
import java.util.Date

/**
 * A {@link RecyclerView.Adapter} for managing a list of availblity request hour times.
 */
class ISAvailabilityHourAdapter(
    block: ISAvailabilityBlock,
    internal val isStart: Boolean,
    private val eventReceiver : ISAvailabilityHourFragment,
    private val featureApi: ISFeatureApiImpl
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; this adapter never adds to it, so
     * callers fill it and notify changes.
     */
    internal val hours = ArrayList<ISAvailabilityHour>();
    private val selectedHour: Date?
    internal val minHour: Date?
    internal val maxHour: Date?
    private var previousSelected : HourViewHolder? = null

    init {
        when {
            isStart -> {
                selectedHour = block.startAt
                minHour = null
                val endAt = block.endAt
                maxHour = if (endAt != null) {
                    // Minimum block length in hours: 4 if either limited service flag is on, else
                    // 3. Example: an end at 17:00 with a flag on gives a latest start of 13:00.
                    val hours = if (featureApi.hasLso() || featureApi.hasFeature("limited_service_offering_v2")) 4 else 3
                    DateExt.add(endAt, Calendar.HOUR, -(1 * hours))
                } else null
            }
            else -> {
                selectedHour = block.endAt
                val startAt = block.startAt
                minHour = if (startAt != null) {
                    val hours = if (featureApi.hasLso() || featureApi.hasFeature("limited_service_offering_v2")) 4 else 3
                    // Earliest end is the start plus the same minimum, e.g. a start at 09:00 with
                    // no flag gives 12:00.
                    DateExt.add(startAt, Calendar.HOUR, 1 * hours)
                } else null
                maxHour = null
            }
        }
    }

    override fun getItemCount(): Int {
        return hours.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_availability_hour_row, null, false)
        view.layoutParams = layoutParams
        return HourViewHolder(view, isStart)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HourViewHolder
        val hour = hours[position]
        viewHolder.availabilityHourPresenter.mHour = hour
        val startTime = when {
            // Start rows show the hour's start time and end rows its end time; the last argument
            // is true only when the v2 flag is off.
            viewHolder.mIsStart -> ISAvailabilityHourPresenter.getDate(viewHolder.itemView.context, viewHolder.availabilityHourPresenter.mHour.startsAt, featureApi.hasFeature("limited_service_offering_v2").not())
            else ->  ISAvailabilityHourPresenter.getDate(viewHolder.itemView.context, viewHolder.availabilityHourPresenter.mHour.endsAt, featureApi.hasFeature("limited_service_offering_v2").not())
        }
        viewHolder.checkedTextView.text = startTime
        // INVISIBLE rather than GONE keeps the row height the same whether or not the busy message
        // shows.
        val visibility = if (hour.busyHour) View.VISIBLE else View.INVISIBLE
        viewHolder.messageTextView.visibility = visibility

        // Set enabled status; a start after the maximum or an end before the minimum is disabled.
        var enabled = false
        when {
            // A null bound enables every row; the !! throws if a listed hour lacks the compared
            // time.
            isStart -> enabled = maxHour == null || hour.startsAt!! <= maxHour
            else -> enabled = minHour == null || hour.endsAt!! >= minHour
        }
        viewHolder.mItemView.isEnabled = enabled

        // Set selected status
        var selected = false
        when {
            // With no current time for this edge, no row is checked.
            selectedHour == null -> selected = false
            // Compares millisecond values, so only the exact same instant matches.
            isStart -> selected = hour.startsAt!!.time == selectedHour.time
            else -> selected = hour.endsAt!!.time == selectedHour.time
        }

        viewHolder.checkedTextView.isChecked = selected
    }

    inner class HourViewHolder(val mItemView: View, val mIsStart: Boolean) : RecyclerView.ViewHolder(mItemView), View.OnClickListener {
        val checkedTextView: CheckedTextView
        val messageTextView: DesignTextView
        val availabilityHourPresenter: ISAvailabilityHourPresenter

        /**
         * Looks up both child views and throws with the resource name of the first one missing;
         * missingId holds the id of the lookup that ran last.
         */
        init {
            var missingId = R.id.list_availability_hour_row_checkedtextview
            val checkedView = ViewBindings.findChildViewById<CheckedTextView>(itemView, missingId)
            var messageView: DesignTextView? = null
            if (checkedView != null) {
                // The row root is expected to be a LinearLayout
                itemView as LinearLayout
                missingId = R.id.list_availability_hour_row_message_textview
                messageView = ViewBindings.findChildViewById<DesignTextView>(itemView, missingId)
            }
            if (checkedView == null || messageView == null) {
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            checkedTextView = checkedView
            messageTextView = messageView
            availabilityHourPresenter = ISAvailabilityHourPresenter()

            // The listener sits on the row root, so onClick acts only when that root has the row
            // layout id.
            mItemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.list_availability_hour_row_layout -> {
                    val hour = availabilityHourPresenter.mHour
                    val selectedHour = if (mIsStart) hour.startsAt else hour.endsAt
                    // The check swap below touches only these holders; a rebind still checks rows
                    // by the selectedHour fixed in init.
                    eventReceiver.postEvent(ISAvailabilityHourBaseEvent.ISAvailabilityHourSelectedEvent(selectedHour!!))
                    previousSelected?.checkedTextView?.isChecked = false
                    checkedTextView.isChecked = true
                    previousSelected = this
                }
            }
        }
    }

}
