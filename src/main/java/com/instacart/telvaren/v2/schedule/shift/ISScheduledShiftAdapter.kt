/*
 * Shows one week of a shopper's schedule in a RecyclerView: a header with the date range and total
 * hours, one row per shift day, and a footer of links. While on vacation it shows only the header
 * and a vacation row. setScheduledShifts fills mShifts, the waitlisted-hours map and the schedule,
 * then asks the list to rebind. getItemCount and getItemViewType turn positions into row kinds,
 * onCreateViewHolder inflates the matching nested holder, and onBindViewHolder fills it. Each day
 * row keeps its day and the schedule so a tap can post ISShiftSelectedEvent to the
 * ISScheduleActivity; the footer and vacation rows post their own request events. driver must be
 * set before rows are created, and the pager adapter decides whether the single peak tooltip may
 * appear on this page.
 */
package com.instacart.telvaren.v2.schedule.shift

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity
import com.instacart.telvaren.v2.schedule.legacy.ISScheduleBaseEvent
import com.instacart.telvaren.v2.schedule.legacy.ISSchedulePagerAdapter
import com.instacart.telvaren.v2.schedule.legacy.VacationViewHolder
import com.instacart.telvaren.v2.util.ISScheduleUtil
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.core.utils.android.ext.ISBitmapExt
import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.localization.buildClockRangeString
import com.instacart.shopper.localization.toMonthDay
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.tooltip.Tooltip
import com.telvaren.coreui.extensions.setCompoundDrawablesVector
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

/**
 * A RecyclerView adapter for displaying scheduled shifts in the weekly view
 */
class ISScheduledShiftAdapter(
    val eventReceiver: ISScheduleActivity,
    val mPagerAdapter: ISSchedulePagerAdapter,
    val mPage: Int,
    val featureApi: ISFeatureApi,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null keeps the list empty because getItemCount then returns 0. The holders for day rows and
     * the footer are built with driver!!, so driver has to be assigned before the list lays out
     * those rows.
     */
    var driver: ISDriver? = null

    /**
     * Days in display order. The day at list position p is mShifts[p - 1], because position 0 is
     * the header. This list is only filled through setScheduledShifts, which clears it first.
     */
    val mShifts: ArrayList<ISShiftDay>
    /**
     * When true, every position after the header is the on-vacation row, and the day list is not
     * used for layout.
     */
    var mIsOnVacation: Boolean
    /**
     * Looked up by a shift day's date. Date equality compares exact milliseconds, so a key must
     * match the day's Date to the millisecond, or that day counts as 0 waitlisted hours.
     */
    var mWaitlistedHours: Map<Date, Int> = HashMap()
    /**
     * Supplies the header's total hours and is handed to each day row, so a tap can send it along
     * with the day. Null shows 0 total hours.
     */
    var mScheduledShifts: ISScheduledShifts? = null

    /**
     * keeps track of which position had the tooltip displayed
     */
    var mTooltipPosition = -1

    /**
     * Item 0 is the header, followed by one item per shift day and the footer.
     * While on vacation only the header and the vacation row are shown.
     */
    override fun getItemCount(): Int {
        // No driver means no rows at all, so no holder that dereferences driver is ever created.
        if (driver == null) {
            return 0
        }

        // Vacation gives the header plus the on-vacation row (2). No days gives the header alone
        // (1), so the footer disappears too. Otherwise the count is the header, one row per day
        // and the footer, so 7 days give 9.
        return if (mIsOnVacation) {
            2
        } else if (mShifts.isEmpty()) {
            1
        } else {
            mShifts.size + 2
        }
    }

    /**
     * Positions map as header at 0, days at 1..mShifts.size and footer at mShifts.size + 1. While
     * on vacation the count is 2, so only position 1 reaches the vacation check, and it gets the
     * on-vacation row.
     */
    override fun getItemViewType(position: Int): Int {
        // header
        if (position == 0) {
            return TYPE_HEADER
        }

        if (mIsOnVacation) {
            return TYPE_ON_VACATION
        }

        // footer
        if (position == mShifts.size + 1) {
            return TYPE_FOOTER
        }

        // get the shift day at the visible position
        val shiftDay = getShiftDayFromVisiblePosition(position)!!
        // Needed alongside the day, because an empty day with waitlisted hours that is not in the
        // past gets its own row type.
        val numWaitlistedHours = getWaitlistedHoursFromVisiblePosition(position)

        // On-demand days skip every special case and render as unscheduled rows, which show the
        // on-demand block message.
        if (!shiftDay.onDemandShopper) {
            // The checks run in order: vacation, then any booked shifts, then waitlisted hours. A
            // day with both shifts and waitlisted hours becomes a scheduled row, which lists the
            // waitlisted count under its shifts.
            if (shiftDay.isOnVacation) {
                return TYPE_VACATION
            } else if (CollectionExt.isNotEmptyNorNull(shiftDay.shifts)) {
                return TYPE_SCHEDULED
            } else if (!DateExt.stripTime(shiftDay.date!!)
                    .before(DateExt.stripTime(DateExt.ISDate())) && numWaitlistedHours > 0
            ) {
                // Reached only for a day that is today or later (time stripped from both dates)
                // and that has a positive waitlisted count. Past days with waitlisted hours fall
                // through to unscheduled.
                return TYPE_WAITLISTED_HOURS
            }
        }

        // Covers on-demand days, past empty days, and empty days today or later that have no
        // waitlisted hours.
        return TYPE_UNSCHEDULED
    }

    /**
     * Retrieve the shiftDay associated with a visible position (i.e. not header or footer)
     */
    fun getShiftDayFromVisiblePosition(position: Int): ISShiftDay? {
        // Shifts past the header, so position 0 maps to -1 and returns null. A footer position
        // would index one past the end of mShifts, so callers pass only day positions.
        val correctedPosition = position - 1
        return if (correctedPosition < 0) null else mShifts[correctedPosition]
    }

    fun getWaitlistedHoursFromVisiblePosition(position: Int): Int {
        // The header position yields no day and therefore 0 hours.
        val shiftDay = getShiftDayFromVisiblePosition(position) ?: return 0
        // Dates missing from the map count as 0, so callers compare against 0 without null checks.
        val waitlistedHours = mWaitlistedHours[shiftDay.date]
        return waitlistedHours ?: 0
    }

    /**
     * Dispatches on the same type that getItemViewType gave onCreateViewHolder, so each cast below
     * matches the holder built there. Footer and on-vacation rows have no case because they are
     * fully set up when constructed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                val headerViewHolder = holder as HeaderViewHolder
                // The range runs from the first listed day to the last listed day. With no days,
                // the date text is not set here.
                if (mShifts.size > 0) {
                    val firstShift = mShifts[0]
                    val lastShift = mShifts[mShifts.size - 1]
                    val firstDay = firstShift.date
                    val lastDay = lastShift.date
                    val locale =
                        headerViewHolder.datesTextView.resources.configuration.locale
                    val dateString =
                        toMonthDay(firstDay!!, locale) + " - " + toMonthDay(lastDay!!, locale)

                    headerViewHolder.datesTextView.text = dateString
                }

                // The total is taken from the schedule and passed to the format string with
                // toInt(). With no schedule the header shows 0.
                val hours = if (mScheduledShifts == null) 0L else mScheduledShifts!!.calculatedTotalHours
                headerViewHolder.totalHoursTextView.text = headerViewHolder.totalHoursTextView.resources
                    .getString(R.string.is_estimateHeader_v3_totalHours, hours.toInt())
            }

            TYPE_UNSCHEDULED -> {
                val unScheduledShiftDayViewHolder = holder as UnscheduledShiftViewHolder
                val shiftDay = getShiftDayFromVisiblePosition(position)!!

                val peakLevel = shiftDay.peakLevel
                // The peak-boost tooltip can appear for at most one position in this adapter. The
                // first eligible unscheduled peak day claims mTooltipPosition, and after that only
                // rebinding that same position may show it again; setScheduledShifts does not
                // reset the claim.
                var showTooltip = false

                // Ensure we only try to show the tooltip once
                if (peakLevel > 0 && driver!!.isApplicableForVariableWages && (mTooltipPosition == -1 || mTooltipPosition == unScheduledShiftDayViewHolder.adapterPosition)) {
                    // Only show the tooltip if the pager allows it and this page is the one currently displayed
                    showTooltip = mPagerAdapter.mShowTooltip && mPage == mPagerAdapter.mCurrentPage
                }

                if (showTooltip) {
                    // Save the adapter position so we only show the tooltip once
                    mTooltipPosition = unScheduledShiftDayViewHolder.adapterPosition
                }
                val scheduledShifts = mScheduledShifts
                val tooltipBuilder = mPagerAdapter.mTooltipBuilder

                // The row is bound first, so the peak view has its bitmap and visibility before
                // the tooltip anchors to it.
                unScheduledShiftDayViewHolder.bind(shiftDay, scheduledShifts)

                // The holder's driver is the adapter's driver as it was when the row was created.
                // This test repeats the holder's own showPeak expression, so the tooltip is only
                // attached when the flame icon is visible.
                val holderDriver = unScheduledShiftDayViewHolder.driver
                if ((if (holderDriver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel) > 0 &&
                    holderDriver.isApplicableForVariableWages && showTooltip
                ) {
                    // The pager adapter holds at most one tooltip view. Any earlier one is removed
                    // before a new one is made, and the dismiss callback clears the field when the
                    // tooltip closes.
                    val adapter = unScheduledShiftDayViewHolder.mAdapter
                    adapter.mTooltipView?.remove()
                    // The tooltip width is two thirds of the screen width in pixels with integer
                    // math, so 1080 * 2 / 3 = 720.
                    val tooltipView = tooltipBuilder.make(
                        unScheduledShiftDayViewHolder.mDayPeakLevelView,
                        Tooltip.Gravity.BOTTOM,
                        R.string.is_orientation_tooltip_hoursIncentive_peakBoost,
                        unScheduledShiftDayViewHolder.itemView.resources.displayMetrics.widthPixels * 2 / 3,
                        OrientationIdentifier.ID_TOOLTIP_PEAK_BOOST
                    ) {
                        unScheduledShiftDayViewHolder.mAdapter.mTooltipView = null
                    }
                    adapter.mTooltipView = tooltipView
                    tooltipView.show()
                }
            }

            TYPE_SCHEDULED -> {
                val shiftDay = getShiftDayFromVisiblePosition(position)!!
                // The waitlisted count lets the scheduled row add a line under its shifts; a count
                // of 0 hides that line.
                val numWaitlistedHours = getWaitlistedHoursFromVisiblePosition(position)
                val scheduledShiftDayViewHolder = holder as ScheduledShiftViewHolder
                scheduledShiftDayViewHolder.bind(shiftDay, mScheduledShifts, numWaitlistedHours)
            }

            TYPE_WAITLISTED_HOURS -> {
                // This type is chosen only when the count is above 0, so the plural text always
                // gets a positive quantity.
                val numWaitlistedHours = getWaitlistedHoursFromVisiblePosition(position)
                val waitlistedShiftDay = getShiftDayFromVisiblePosition(position)!!
                val waitlistedHoursViewHolder = holder as WaitlistedHoursViewHolder
                waitlistedHoursViewHolder.bind(waitlistedShiftDay, mScheduledShifts, numWaitlistedHours)
            }

            TYPE_VACATION -> {
                val vacationShiftDay = getShiftDayFromVisiblePosition(position)!!
                val vacationShiftDayViewHolder = holder as VacationViewHolder
                // Vacation rows show only the date, formatted in the device's default time zone.
                ISScheduleUtil.setDateForCell(
                    vacationShiftDay.date!!,
                    TimeZone.getDefault(),
                    vacationShiftDayViewHolder.mDayTextView
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View.inflate with a null parent drops the layout root's own size attributes. Each row
        // therefore gets full width and content height from the params set here, with a fresh
        // params object per call.
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    View.inflate(parent.context, HeaderViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                HeaderViewHolder(view)
            }

            TYPE_FOOTER -> {
                val view =
                    View.inflate(parent.context, FooterViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                // The footer's visibility rules read driver and featureApi only here. It is never
                // rebound, so later changes show only when a new footer holder is made.
                FooterViewHolder(view, driver!!, featureApi, eventReceiver)
            }

            TYPE_SCHEDULED -> {
                val view = View.inflate(
                    parent.context,
                    ScheduledShiftViewHolder.LAYOUT_ID, null
                )
                view.layoutParams = layoutParams
                ScheduledShiftViewHolder(view, driver!!, eventReceiver)
            }

            TYPE_VACATION -> {
                val view = View.inflate(parent.context, VacationViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                VacationViewHolder(view, eventReceiver)
            }

            TYPE_ON_VACATION -> {
                val view =
                    View.inflate(parent.context, CurrentlyOnVacationViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                CurrentlyOnVacationViewHolder(view, eventReceiver)
            }

            TYPE_WAITLISTED_HOURS -> {
                val view =
                    View.inflate(parent.context, WaitlistedHoursViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                WaitlistedHoursViewHolder(view, driver!!, eventReceiver)
            }

            TYPE_UNSCHEDULED -> {
                val view = View.inflate(
                    parent.context,
                    UnscheduledShiftViewHolder.LAYOUT_ID, null
                )
                view.layoutParams = layoutParams
                UnscheduledShiftViewHolder(
                    view,
                    driver!!,
                    mPagerAdapter,
                    eventReceiver
                )
            }

            else -> {
                // Any unknown type id falls back to an unscheduled row rather than leaving the
                // when without a holder.
                val view = View.inflate(parent.context, UnscheduledShiftViewHolder.LAYOUT_ID, null)
                view.layoutParams = layoutParams
                UnscheduledShiftViewHolder(
                    view,
                    driver!!,
                    mPagerAdapter,
                    eventReceiver
                )
            }
        }
    }

    /**
     * Replaces the whole week. A null schedule empties the day list, so the count drops to the
     * header alone, or header plus vacation row while on vacation.
     */
    fun setScheduledShifts(
        scheduledShifts: ISScheduledShifts?,
        isOnVacation: Boolean,
        waitlistedHours: Map<Date, Int>?
    ) {
        val newShiftDays = scheduledShifts?.days

        // Cleared in place because mShifts is a val; the list object itself never changes.
        mShifts.clear()

        mIsOnVacation = isOnVacation

        if (newShiftDays != null) {
            mShifts.addAll(newShiftDays)
        }

        // notifyDataSetChanged only schedules a full rebind, and rows bind on a later layout pass.
        // The waitlisted map and the schedule assigned just below are therefore set by the time
        // rows read them.
        notifyDataSetChanged()

        // A null map becomes empty, so every day reads 0 waitlisted hours.
        mWaitlistedHours = waitlistedHours.orEmpty()
        this.mScheduledShifts = scheduledShifts
    }

    /**
     * Row for a day with booked shifts. It lists each shift's hours, optionally followed by store,
     * warehouse location and zone, styled piece by piece, and adds the day's waitlisted hours when
     * there are any. The constructor only finds views and wires the tap; bind fills everything
     * else.
     */
    class ScheduledShiftViewHolder constructor(
        itemView: View,
        val driver: ISDriver,
        activity: ISScheduleActivity
    ) : RecyclerView.ViewHolder(itemView) {
        val mDayTextView: TextView = itemView.findViewById(R.id.list_scheduled_shift_row_day_textview)
        val mDayPeakLevelView: ImageView = itemView.findViewById(R.id.list_scheduled_shift_row_day_peak_level_view)
        val mHourBlockTextView: TextView = itemView.findViewById(R.id.list_scheduled_shift_row_hour_textview)
        val mHourBlockDivider: View = itemView.findViewById(R.id.list_schedule_shift_row_hour_divider)
        val mWaitlistedHoursTextView: TextView = itemView.findViewById(R.id.waitlisted_row_hour_textview)
        /**
         * Set by bind and read by the click listener. The listener forces both values with !!, so
         * a tap needs a bound day and a non-null schedule.
         */
        var mShiftDay: ISShiftDay? = null
        var mScheduledShifts: ISScheduledShifts? = null

        init {
            itemView.findViewById<View>(R.id.list_scheduled_shift_row_hour_block_layout)
                .setOnClickListener {
                    // The fields are read at click time, so the event carries whatever the latest
                    // bind stored.
                    activity.postEvent(
                        ISScheduleBaseEvent.ISShiftSelectedEvent(mShiftDay!!, mScheduledShifts!!)
                    )
                }
        }

        fun bind(shiftDay: ISShiftDay, scheduledShifts: ISScheduledShifts?, numWaitlistedHours: Int) {
            mShiftDay = shiftDay
            mScheduledShifts = scheduledShifts

            val dayString = DateExt.toStringFormat(
                shiftDay.date!!,
                "EEE d",
                locale = Locale.getDefault()
            )
            mDayTextView.text = dayString

            val driver = driver
            // The level checked is incentivesLevel for variable-wage drivers and peakLevel
            // otherwise. The second test also requires variable wages, so the icon shows only when
            // a variable-wage driver's incentivesLevel is above 0.
            val showPeak =
                (if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel) > 0 &&
                    driver.isApplicableForVariableWages
            mDayPeakLevelView.isVisible = showPeak
            // The bitmap is rebuilt on every bind, even when the view is hidden, using the same
            // level choice as the visibility test.
            mDayPeakLevelView.setImageBitmap(
                ISBitmapExt.repeatingImage(
                    mDayPeakLevelView.context,
                    if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel,
                    com.telvaren.coreui.R.drawable.is_flame,
                    com.telvaren.fulfillment_utils.R.dimen.is_corner_radius
                )
            )
            val context = mHourBlockTextView.resources
            // More than one role counts as working in several stores, which adds the store name
            // under each shift that has a role.
            val taskerIsInMultipleStores = driver.roles.size > 1

            // This is a plain pair (not a nullable) since the first must be nonnull.
            // A nullable second makes it easy to spot values that don't need their own style.
            val deque = LinkedList<Pair<String, TextAppearanceSpan?>>()
            // sb collects the plain text, while deque records the same pieces in the same order
            // together with their span. Each sb.append must be paired with one deque.add of the
            // identical string, or every later span lands on the wrong characters.
            val sb = StringBuilder()

            for (i in shiftDay.shifts.indices) {
                val shift = shiftDay.shifts[i]
                // A shift missing its start or its end is skipped entirely, including the
                // separator after it.
                if (shift.startsAt != null && shift.endsAt != null) {
                    // Each end of the range is formatted in its own time zone taken from the
                    // shift.
                    val startHours = buildClockRangeString(
                        itemView.context,
                        shift.startsAt!!,
                        TimeZone.getTimeZone(shift.startsAtTimeZone),
                        shift.endsAt!!,
                        TimeZone.getTimeZone(shift.endsAtTimeZone),
                        false,
                    )
                    sb.append(startHours)
                    deque.add(
                        startHours to TextAppearanceSpan(itemView.context, R.style.WeekSchedule_Scheduled_HoursTextAppearance)
                    )

                    // If the driver works at multiple stores or the shift has a warehouse location or zone,
                    // append a new line with the store name, the warehouse location and "· zone name"
                    if (taskerIsInMultipleStores && shift.role != null || shift.warehouseLocation != null || shift.zone != null) {
                        // && binds tighter than ||, so the detail line is added when the driver
                        // has several stores and the shift has a role, or when there is a
                        // warehouse location, or when there is a zone.
                        sb.append("\n")
                        deque.add("\n" to null)

                        if (taskerIsInMultipleStores && shift.role != null) {
                            val storeName = shift.role!!.name
                            sb.append(storeName)
                            deque.add(storeName to TextAppearanceSpan(itemView.context, R.style.WeekSchedule_Scheduled_DescriptionTextAppearance))
                        }

                        // Same test as the store-name branch; it decides whether the warehouse
                        // location needs its own line below the store name.
                        val taskerHasMultipleStores = taskerIsInMultipleStores && shift.role != null
                        if (shift.warehouseLocation != null) {
                            if (taskerHasMultipleStores) {
                                sb.append("\n")
                                deque.add("\n" to null)
                            }

                            // The display name holds an HTML bullet entity, decoded here since the row's text is
                            // set as spans, not parsed as HTML.
                            val storeWarehouse = Html.fromHtml(
                                ISScheduleUtil.getWarehouseLocationDisplayName(shift.warehouseLocation!!),
                                Html.FROM_HTML_MODE_LEGACY,
                            ).toString()
                            sb.append(storeWarehouse)
                            deque.add(storeWarehouse to TextAppearanceSpan(itemView.context, R.style.WeekSchedule_Scheduled_DescriptionTextAppearance))
                        }

                        if (shift.zone != null) {
                            // The dot separator only goes between items already on this detail
                            // line. A store with a zone and no warehouse reads store · zone, while
                            // a lone zone starts the line with no dot.
                            if (taskerIsInMultipleStores && shift.role != null || shift.warehouseLocation != null) {
                                sb.append(" · ")
                                deque.add(" · " to TextAppearanceSpan(itemView.context, R.style.WeekSchedule_Scheduled_DescriptionTextAppearance))
                            }
                            sb.append(shift.zone!!.name)
                            deque.add(shift.zone!!.name to TextAppearanceSpan(itemView.context, R.style.WeekSchedule_Scheduled_DescriptionTextAppearance))
                        }
                    }
                    // The separator goes between consecutive shifts, judged by index, and is never
                    // added after the last index.
                    if (i < shiftDay.shifts.size - 1) {
                        sb.append("\n--------------\n")
                        deque.add("\n--------------\n" to null)
                    }
                }
            }

            // The walk adds up offsets segment by segment. Pieces of 3 chars (styled), 1 char "\n"
            // (plain) and 4 chars (styled) give spans over 0..3 and 4..8, and the newline at 3..4
            // stays plain.
            val spannedContent = SpannableString(sb.toString())
            var i = 0
            while (true) {
                // poll takes pieces from the head in insertion order and empties the deque; a null
                // result ends the walk.
                val (text, span) = deque.poll() ?: break
                val textEnd = i + text.length
                if (span != null) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps each style to its own range. The text is not
                    // edited after this, so the ranges stay exact.
                    spannedContent.setSpan(span, i, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                i += text.length
            }
            mHourBlockTextView.text = spannedContent

            // A nonzero count shows the divider and the plural text, and 0 hides both, which also
            // clears them on a recycled row.
            if (numWaitlistedHours != 0) {
                mHourBlockDivider.isVisible = true
                mWaitlistedHoursTextView.isVisible = true
                mWaitlistedHoursTextView.text = itemView.context.resources
                    .getQuantityString(
                        R.plurals.is_scheduled_shift_num_waitlist_hours,
                        numWaitlistedHours, numWaitlistedHours
                    )
            } else {
                mHourBlockDivider.visibility = View.GONE
                mWaitlistedHoursTextView.visibility = View.GONE
            }
        }

        companion object {
            val LAYOUT_ID =
                R.layout.list_scheduled_shift_row
        }
    }

    /**
     * Row for a day that is today or later with no booked shifts but with waitlisted hours. It
     * shows the day, the peak icon and the count, and a tap posts the same shift-selected event as
     * the other day rows.
     */
    class WaitlistedHoursViewHolder constructor(
        itemView: View,
        val driver: ISDriver,
        activity: ISScheduleActivity
    ) : RecyclerView.ViewHolder(itemView) {
        val mWaitlistedHourTextView: TextView = itemView.findViewById(R.id.list_waitlisted_row_hour_textview)
        val mDayTextView: TextView = itemView.findViewById(R.id.list_waitlisted_row_day_textview)
        val mDayPeakLevelView: ImageView = itemView.findViewById(R.id.list_waitlisted_row_day_peak_level_view)
        var mShiftDay: ISShiftDay? = null
        var mScheduledShifts: ISScheduledShifts? = null

        init {
            val hourBlockLayout = itemView.findViewById<View>(R.id.list_waitlisted_row_hour_block_layout)
            // As with the scheduled row, a tap forces the bound day and schedule with !!, so both
            // must be set by bind first.
            hourBlockLayout.setOnClickListener {
                activity.postEvent(
                    ISScheduleBaseEvent.ISShiftSelectedEvent(mShiftDay!!, mScheduledShifts!!)
                )
            }
        }

        fun bind(shiftDay: ISShiftDay, scheduledShifts: ISScheduledShifts?, numWaitlistedHours: Int) {
            mShiftDay = shiftDay
            mScheduledShifts = scheduledShifts

            val dayString = DateExt.toStringFormat(
                shiftDay.date!!,
                "EEE d",
                locale = Locale.getDefault()
            )
            mDayTextView.text = dayString
            val driver = driver
            val showPeak =
                (if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel) > 0 &&
                    driver.isApplicableForVariableWages
            // Same rule as the scheduled row: visible only for a variable-wage driver whose
            // incentivesLevel is above 0.
            mDayPeakLevelView.isVisible = showPeak
            mDayPeakLevelView.setImageBitmap(
                ISBitmapExt.repeatingImage(
                    itemView.context,
                    if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel,
                    com.telvaren.coreui.R.drawable.is_flame,
                    com.telvaren.fulfillment_utils.R.dimen.is_corner_radius
                )
            )

            // The quantity picks the plural form and also fills the number, so 1 and 3 can use
            // different wordings.
            val quantityString = itemView.context.resources.getQuantityString(
                R.plurals.is_scheduled_shift_num_waitlist_hours,
                numWaitlistedHours,
                numWaitlistedHours
            )
            mWaitlistedHourTextView.text = quantityString
        }

        companion object {
            val LAYOUT_ID =
                R.layout.list_waitlisted_shift_row
        }
    }

    /**
     * Row for a day with nothing booked. Depending on the day it shows an on-demand note, a locked
     * note with the unlock date, a pick-up or waitlist prompt, or a no-hours message. Each branch
     * of bind sets the visibility of the views it uses, so a recycled holder does not keep the
     * previous day's state.
     */
    class UnscheduledShiftViewHolder constructor(
        itemView: View,
        val driver: ISDriver,
        val mAdapter: ISSchedulePagerAdapter,
        activity: ISScheduleActivity
    ) : RecyclerView.ViewHolder(itemView) {
        val mDayTextView: TextView = itemView.findViewById(R.id.list_unscheduled_shift_row_day_textview)
        val mDayPeakLevelView: ImageView = itemView.findViewById(R.id.list_unscheduled_shift_row_day_peak_level_view)
        val mHourShiftLayout: View = itemView.findViewById(R.id.list_unscheduled_shift_row_hour_block_layout)
        val mPickupShiftTextView: TextView = itemView.findViewById(R.id.list_unscheduled_shift_row_pickup_shift_textview)
        val mNoShiftsForPickupTextView: TextView = itemView.findViewById(R.id.list_unscheduled_shift_row_no_shifts_textview)
        val mLockedShiftsForPickupTextView: TextView = itemView.findViewById(R.id.list_unscheduled_shift_row_locked_textview)
        val mUnscheduledHeaderView: View = itemView.findViewById(R.id.list_unscheduled_shift_row_hour_textview)
        /**
         * Captured from the inflated layout before any bind changes them, so a later bind can
         * restore the layout's own text and alignment after another branch replaced them.
         */
        private val mDefaultNoShiftsText: CharSequence = mNoShiftsForPickupTextView.text
        private val mDefaultNoShiftsAlignment: Int = mNoShiftsForPickupTextView.textAlignment
        var mShiftDay: ISShiftDay? = null
        var mScheduledShifts: ISScheduledShifts? = null

        init {
            mHourShiftLayout.setOnClickListener {
                activity.postEvent(
                    ISScheduleBaseEvent.ISShiftSelectedEvent(mShiftDay!!, mScheduledShifts!!)
                )
            }
        }

        fun bind(shiftDay: ISShiftDay, scheduledShifts: ISScheduledShifts?) {
            val driver = driver

            mShiftDay = shiftDay
            mScheduledShifts = scheduledShifts

            val dayString = DateExt.toStringFormat(
                shiftDay.date!!,
                "EEE d",
                locale = Locale.getDefault()
            )
            mDayTextView.text = dayString

            val showPeak =
                (if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel) > 0 &&
                    driver.isApplicableForVariableWages
            mDayPeakLevelView.isVisible = showPeak
            mDayPeakLevelView.setImageBitmap(
                ISBitmapExt.repeatingImage(
                    mDayPeakLevelView.context,
                    if (driver.isApplicableForVariableWages) shiftDay.incentivesLevel else shiftDay.peakLevel,
                    com.telvaren.coreui.R.drawable.is_flame,
                    com.telvaren.fulfillment_utils.R.dimen.is_corner_radius
                )
            )

            val shiftOptions = shiftDay.shiftOptions
            val pickupShiftsExist = CollectionExt.isNotEmptyNorNull(shiftOptions)
            val onDemandDay = shiftDay.onDemandShopper

            // on demand block hours
            if (onDemandDay) {
                // Returns early: the on-demand message replaces everything else, and the hour
                // block cannot be tapped. The peak icon above has already been set.
                mNoShiftsForPickupTextView.text =
                    itemView.resources.getString(R.string.is_schedule_onDemandBlockHours_title)
                mNoShiftsForPickupTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                mLockedShiftsForPickupTextView.visibility = View.GONE
                mUnscheduledHeaderView.visibility = View.GONE
                mPickupShiftTextView.visibility = View.GONE
                mNoShiftsForPickupTextView.isVisible = true
                mHourShiftLayout.isEnabled = false
                return
            }

            // A locked day shows only the unlock note and disables taps, whether or not options
            // exist.
            if (shiftDay.isLocked) {
                mPickupShiftTextView.visibility = View.GONE
                mNoShiftsForPickupTextView.visibility = View.GONE
                mLockedShiftsForPickupTextView.isVisible = true
                mUnscheduledHeaderView.visibility = View.GONE
                val resources = itemView.resources
                val time = shiftDay.unlockDate
                // unlock date shown as month/day in the default time zone
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                calendar.time = time
                // Calendar.MONTH counts from 0, hence the + 1; a month index of 2 and a day of 5
                // give "3/5".
                val formattedTime =
                    (calendar.get(Calendar.MONTH) + 1).toString() + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                mLockedShiftsForPickupTextView.text =
                    resources.getString(R.string.format_locked_shift, formattedTime)
                mHourShiftLayout.isEnabled = false
            } else {
                // hide the pickup shift text view if there are no hour shift options
                // and hours can't be waitlisted (no variable wages or the day is in the past)
                if (!pickupShiftsExist && (!driver.isApplicableForVariableWages || DateExt.stripTime(
                        shiftDay.date!!
                    ).before(DateExt.stripTime(DateExt.ISDate())))
                ) {
                    // A variable-wage driver on a past day with no options lands here. The same
                    // driver on today's date with no options gets the waitlist prompt instead.
                    mPickupShiftTextView.visibility = View.GONE
                    mNoShiftsForPickupTextView.isVisible = true
                } else {
                    mPickupShiftTextView.isVisible = true
                    // The pick-up wording shows when options exist or the driver lacks variable
                    // wages. The waitlist wording shows only for a variable-wage driver with no
                    // options on a day that is not in the past.
                    if (pickupShiftsExist || !driver.isApplicableForVariableWages) {
                        mPickupShiftTextView.setText(R.string.is_schedule_pickupHours)
                    } else {
                        mPickupShiftTextView.setText(R.string.is_schedule_waitlistHours)
                    }
                    mNoShiftsForPickupTextView.visibility = View.GONE
                }

                // Hidden here because a recycled holder may have shown the locked note.
                mLockedShiftsForPickupTextView.visibility = View.GONE

                // the header is only shown for drivers without variable wages
                mUnscheduledHeaderView.isVisible = !driver.isApplicableForVariableWages

                // Variable-wage drivers get the centered no-hours text. For other drivers, the
                // layout's original text and alignment are restored.
                if (driver.isApplicableForVariableWages) {
                    mNoShiftsForPickupTextView.text =
                        itemView.resources.getString(R.string.is_noHoursAvailable)
                    mNoShiftsForPickupTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    mNoShiftsForPickupTextView.text = mDefaultNoShiftsText
                    mNoShiftsForPickupTextView.textAlignment = mDefaultNoShiftsAlignment
                }

                // clickable if shift options exist or if the day is not in the past
                mHourShiftLayout.isEnabled =
                    pickupShiftsExist || (
                        driver.isApplicableForVariableWages &&
                            !DateExt.stripTime(
                                shiftDay.date!!
                            ).before(DateExt.stripTime(DateExt.ISDate()))
                        )
            }
        }

        companion object {
            val LAYOUT_ID =
                R.layout.list_unscheduled_shift_row
        }
    }

    /**
     * Row shown in place of the whole week while on vacation; its button posts
     * ISSetVacationRequestEvent.
     */
    class CurrentlyOnVacationViewHolder constructor(itemView: View, val eventReceiver: ISScheduleActivity) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            val setOnVacationButton = itemView.findViewById<View>(R.id.list_scheduled_shift_on_vacation_button)
            setOnVacationButton.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                // Only the button is registered with this listener, so its id is the only one
                // handled.
                R.id.list_scheduled_shift_on_vacation_button -> eventReceiver.postEvent(ISScheduleBaseEvent.ISSetVacationRequestEvent)
            }
        }

        companion object {
            val LAYOUT_ID =
                R.layout.list_scheduled_shift_on_vacation_row
        }
    }

    /**
     * Footer with links for past shifts, vacation, schedule preferences and scheduling-tier info.
     * It is never rebound, so all its visibility and text are fixed in init from the driver and
     * featureApi.
     */
    class FooterViewHolder constructor(itemView: View, driver: ISDriver, featureApi: ISFeatureApi, val eventReceiver: ISScheduleActivity) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            val mPastShiftTextView = itemView.findViewById<TextView>(R.id.list_schedule_footer_past_shifts_textview)
            val mSetVacationContainer = itemView.findViewById<View>(R.id.list_schedule_footer_set_vacation_container)
            val mSetVacationTextView = itemView.findViewById<TextView>(R.id.list_schedule_footer_set_vacation_textview)
            val mSchedulePreferencesContainer = itemView.findViewById<View>(R.id.list_schedule_footer_schedule_preferences_container)
            val mSchedulePreferencesTextView = itemView.findViewById<TextView>(R.id.list_schedule_footer_schedule_preferences_textview)
            val mTieredInfoContainer = itemView.findViewById<View>(R.id.list_schedule_footer_scheduling_tier_learn_more_container)
            val mTieredInfoTextView = itemView.findViewById<TextView>(R.id.list_schedule_footer_scheduling_tier_learn_more_textview)

            // Preferences show only for drivers without variable wages when hasLso() is false.
            // Tier info shows only for variable-wage drivers, who also get the past-hours wording
            // below.
            mSchedulePreferencesContainer.isVisible = !driver.isApplicableForVariableWages && !featureApi.hasLso()
            mTieredInfoContainer.isVisible = driver.isApplicableForVariableWages
            if (driver.isApplicableForVariableWages) {
                mPastShiftTextView.setText(R.string.is_schedule_pastHours)
            }
            // The vacation link is hidden whenever hasLso() is true, whatever the driver's wage
            // type.
            if (featureApi.hasLso()) {
                mSetVacationContainer.visibility = View.GONE
            }

            // Listeners go on the text views, not on their containers, and onClick tells them
            // apart by view id.
            mPastShiftTextView.setOnClickListener(this)
            mPastShiftTextView.setCompoundDrawablesVector(R.drawable.is_past_hours_icon)

            mSetVacationTextView.setOnClickListener(this)
            mSetVacationTextView.setCompoundDrawablesVector(R.drawable.is_vacation_icon)

            mSchedulePreferencesTextView.setOnClickListener(this)
            mSchedulePreferencesTextView.setCompoundDrawablesVector(R.drawable.is_earnings_gear_grey)

            mTieredInfoTextView.setOnClickListener(this)
            mTieredInfoTextView.setCompoundDrawablesVector(R.drawable.is_earning_tier_icon)
        }

        /**
         * Each registered view maps to one request event posted to the activity.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.list_schedule_footer_past_shifts_textview ->
                    eventReceiver.postEvent(ISScheduleBaseEvent.ISPastShiftsRequestedEvent)

                R.id.list_schedule_footer_set_vacation_textview ->
                    eventReceiver.postEvent(ISScheduleBaseEvent.ISSetVacationRequestEvent)

                R.id.list_schedule_footer_schedule_preferences_textview ->
                    eventReceiver.postEvent(ISScheduleBaseEvent.ISSchedulePreferencesRequestEvent)

                R.id.list_schedule_footer_scheduling_tier_learn_more_textview ->
                    eventReceiver.postEvent(ISScheduleBaseEvent.ISSchedulingTierLearnMoreRequestEvent)
            }
        }

        companion object {
            val LAYOUT_ID =
                R.layout.list_scheduled_shift_footer
        }
    }

    /**
     * Holds the header's two texts; onBindViewHolder fills them from the day list and the schedule
     * total.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val datesTextView: TextView = itemView.findViewById(R.id.is_estimateHeader_dateRange)
        val totalHoursTextView: TextView = itemView.findViewById(R.id.is_estimateHeader_totalHours)

        companion object {
            val LAYOUT_ID = R.layout.list_scheduled_shift_estimate_header
        }
    }

    companion object {
        /**
         * View type ids. They must stay distinct, because getItemViewType, onCreateViewHolder and
         * onBindViewHolder all switch on them.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_UNSCHEDULED = 1
        private const val TYPE_SCHEDULED = 2
        private const val TYPE_VACATION = 3
        private const val TYPE_FOOTER = 4
        private const val TYPE_ON_VACATION = 5
        private const val TYPE_WAITLISTED_HOURS = 6
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this last block
     * assigns mShifts and mIsOnVacation after the earlier fields. No member reads them during
     * construction.
     */
    init {
        mShifts = ArrayList()
        mIsOnVacation = false
    }
}
