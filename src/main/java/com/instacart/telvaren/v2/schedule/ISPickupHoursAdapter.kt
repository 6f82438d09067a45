/*
 * Shows one day's pickup hours in a RecyclerView: a select-hour header at position 0, one row per
 * hour item, then a zones-controls row after the last hour. Assigning shiftHours rebuilds and
 * sorts hourItems and refreshes the list. No rows show until driver is also set, because
 * getItemCount stays 0 until then. Each hour row binds a checkbox whose state and clickability
 * depend on whether the item is available, unavailable or waitlisted. It can also show an
 * earnings-incentive label that opens a bottom sheet explaining the incentive.
 */
package com.instacart.telvaren.v2.schedule

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.design.molecules.Button
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.hours.adapter.ISHourViewHolder
import com.instacart.telvaren.v2.schedule.hours.adapter.ISZonesControlsViewHolder
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.localization.buildClockRangeString
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.R as CoreUiR
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ISPickupHoursAdapter(
  internal val activity: ISPickupHoursActivity,
  private val currencyUtil: CurrencyUtil,
  internal val presenter: ISPickupHoursAdaptersPresenter,
  private val eventReceiver: ISPickupHoursActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Backing list for hour rows; adapter position p maps to hourItems[p - 1] because position 0 is
   * the header.
   */
  val hourItems: MutableList<ISPickupHoursItem> = mutableListOf()
  /**
   * False while driver is null; otherwise it follows the driver's variable-wage eligibility.
   */
  val zonesMapEnabled: Boolean
    get() = driver?.isApplicableForVariableWages ?: false

  var shiftDayAvailabilities: ISShiftDayAvailabilities? = null
  /**
   * getItemCount reports 0 while this is null, even if hours are already loaded.
   */
  var driver: ISDriver? = null

  /**
   * Setting the hours rebuilds the rows: an hour that is claimed, or neither unavailable nor
   * already scheduled, can be claimed; any other is shown unavailable.
   */
  var shiftHours: List<ISShiftDayAvailability> = emptyList()
    set(value) {
      field = value
      hourItems.clear()
      hourItems.addAll(value.map { availability ->
        if (!availability.unavailable && !availability.alreadyScheduled || availability.claimed) {
          ISAvailablePickupHoursItem(availability, availability.startsAt, availability.startsAtTimeZone,
            availability.endsAt, availability.endsAtTimeZone)
        } else {
          presenter.createUnavailablePickupHoursItem(availability)
        }
      }.sortedBy { it.start })
      // Full refresh, because both the content and the count of rows may change.
      notifyDataSetChanged()
    }

  /**
   * Day-of-week, month and day in the device's default locale; used only in the incentive
   * bottom-sheet text.
   */
  private val incentiveDateFormat: SimpleDateFormat =
    SimpleDateFormat("EEE, MMM d", Locale.getDefault())

  /**
   * Ordinals serve as the view-type ints, and getItemViewType and onCreateViewHolder both use
   * ordinal, so they stay in step.
   */
  enum class ItemType {
    ZONES_CONTROLS,
    SELECT_HOUR,
    HOUR
  }

  override fun getItemViewType(position: Int): Int {
    return when (position) {
      0 -> ItemType.SELECT_HOUR.ordinal
      // Example: with 3 hours the count is 5, so position 0 is the header, 1 to 3 are hours and 4
      // is the zones controls.
      hourItems.size + 1 -> ItemType.ZONES_CONTROLS.ordinal
      else -> ItemType.HOUR.ordinal
    }
  }

  override fun getItemCount(): Int {
    // If there aren't any items in the list or we haven't loaded the driver use a size of 0,
    // otherwise use the size of the hour item list, plus 1, for select hour item, and +1 we have
    // zones item.
    return if (hourItems.isEmpty() || driver == null) 0 else hourItems.size + 2
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ItemType.ZONES_CONTROLS.ordinal -> {
        // Inflated with no parent, so layout params from the XML root are not applied to this row.
        val view = View.inflate(parent.context, R.layout.list_shift_zone_controls, null)
        ISZonesControlsViewHolder(view, this)
      }
      ItemType.SELECT_HOUR.ordinal -> {
        val view = View.inflate(parent.context, R.layout.list_shift_hour_select_hour, null)
        SelectHoursViewHolder(view)
      }
      else -> ISHourViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_hour, parent, false),
        eventReceiver,
        presenter
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == ItemType.HOUR.ordinal) {
      val holder = holder as ISHourViewHolder
      // If the index is out of range, the mismatch is logged and the !! below then throws, so the
      // bind still fails after it is recorded.
      val pickupHour = try {
        hourItems[position - 1]
      } catch (e: IndexOutOfBoundsException) {
        TimberLogger.e(IllegalStateException("The number of items in shift day list does not reflect adapter size!", e))
        null
      }!!
      holder._hourItem = pickupHour
      val hourCheckBox = holder.hourCheckBox
      val disabledDescription = holder.disabledDescription
      // TimeZone.getTimeZone falls back to GMT for an unrecognised ID instead of failing.
      val startTimeZone = TimeZone.getTimeZone(pickupHour.startTimeZone)
      val endTimeZone = TimeZone.getTimeZone(pickupHour.endTimeZone)
      // start and end must be non-null here, or the !! throws during binding.
      val timeRange = buildClockRangeString(
        holder.itemView.context, pickupHour.start!!, startTimeZone, pickupHour.end!!, endTimeZone
      )
      hourCheckBox.text = timeRange

      // Holders are recycled, so each branch resets the drawable, checked, clickable and enabled
      // state left by the previous row.
      if (pickupHour is ISAvailablePickupHoursItem) {
        val background = TypedValue();
        hourCheckBox.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, background, true)
        hourCheckBox.setButtonDrawable(background.resourceId)
        hourCheckBox.isChecked = pickupHour.shiftAvailability.claimed
        hourCheckBox.isClickable = true
        hourCheckBox.isEnabled = true
        holder.itemView.isEnabled = true
        disabledDescription.visibility = View.GONE
      } else if (pickupHour is ISUnavailablePickupHoursItem) {
        val background = TypedValue();
        hourCheckBox.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, background, true)
        hourCheckBox.setButtonDrawable(background.resourceId)
        val alreadyScheduled = pickupHour.alreadyScheduled
        hourCheckBox.isChecked = alreadyScheduled
        hourCheckBox.isClickable = false
        hourCheckBox.isEnabled = false
        holder.itemView.isEnabled = false
        disabledDescription.visibility = View.VISIBLE
        disabledDescription.setText(if (alreadyScheduled)
          R.string.is_selected_in_another_zone
        else
          R.string.is_unavailable)
      } else if (pickupHour is ISWaitlistPickupHoursItem) {
        // A waitlisted row keeps the checkbox enabled, so it is not greyed out, but it cannot be
        // clicked; it shows a clock icon and the queue position.
        hourCheckBox.isChecked = true
        hourCheckBox.isClickable = false
        hourCheckBox.isEnabled = true
        holder.itemView.isEnabled = false
        hourCheckBox.setButtonDrawable(R.drawable.is_waitlist_clock)
        disabledDescription.visibility = View.VISIBLE
        disabledDescription.text = hourCheckBox.context.getString(
          R.string.is_schedule_waitlistHours_position, pickupHour.position)
      }
      val earningsEstimate = holder.earningEstimate
      // The label shows only for an available item that is not already scheduled, has an
      // incentive, is not both unavailable and unclaimed, and belongs to an eligible driver. The
      // first clause short-circuits, which lets the later clauses smart-cast to
      // ISAvailablePickupHoursItem.
      val earningsEstimateGone = pickupHour !is ISAvailablePickupHoursItem || pickupHour.shiftAvailability.alreadyScheduled || pickupHour.shiftAvailability.hoursIncentive == null ||
        !(driver?.isApplicableForVariableWages ?: false) ||
        (pickupHour.shiftAvailability.unavailable && !pickupHour.shiftAvailability.claimed)
      earningsEstimate.visibility = if (earningsEstimateGone) View.GONE else View.VISIBLE
      if (!earningsEstimateGone) {
        // The cast cannot fail, because earningsEstimateGone is false only for
        // ISAvailablePickupHoursItem.
        val availability = (pickupHour as ISAvailablePickupHoursItem).shiftAvailability;
        val earningsEstimateString = currencyUtil
          .format(availability.hoursIncentive!!.cents, availability.hoursIncentive!!.currency);
        // The explained range starts at adjustedStartsAt rather than startsAt but still ends at
        // endsAt.
        val effectiveHourString = buildClockRangeString(
            holder.itemView.context,
            availability.adjustedStartsAt,
            TimeZone.getTimeZone(availability.adjustedStartsAtTimeZone),
            availability.endsAt,
            TimeZone.getTimeZone(availability.endsAtTimeZone)
        )
        earningsEstimate.text = activity.getString(R.string.is_earnings_incentive_amount, earningsEstimateString)
        // Set again on every bind, replacing the previous row's listener, so the sheet describes
        // the item currently bound.
        earningsEstimate.setOnClickListener {
          val description = activity.getString(
              R.string.is_earnings_dialog_description_v2,
              earningsEstimateString,
              incentiveDateFormat.format(pickupHour.start),
              effectiveHourString
          )
          val buttonText = activity.resources.getString(R.string.is_text_gotIt)
          // A new sheet and view are built on each tap; nothing is cached between taps.
          val dialog = BottomSheetDialog(activity)
          val sheetView = LayoutInflater.from(activity)
            .inflate(R.layout.view_bottomsheet_generic_info, null, false) as ViewGroup
          val titleIcon = sheetView.findViewById<ImageView>(R.id.is_bottomSheetInfo_titleIcon)
          titleIcon.setImageResource(CoreUiR.drawable.is_flame)
          titleIcon.visibility = View.VISIBLE
          val descriptionText = sheetView.findViewById<TextView>(R.id.is_bottomSheetInfo_descriptionText)
          descriptionText.text = description
          descriptionText.visibility = View.VISIBLE
          // This is the design-system Button, which takes its label through setButtonText.
          val gotItButton = sheetView.findViewById<Button>(R.id.is_bottomSheetInfo_secondaryBtn)
          gotItButton.setButtonText(buttonText)
          gotItButton.visibility = View.VISIBLE
          gotItButton.setOnClickListener { dialog.dismiss() }
          dialog.setContentView(sheetView)
          dialog.show()
        }
      }
    }
  }

  /**
   * Has no binding logic, because onBindViewHolder only fills HOUR rows; the header and zones rows
   * are set up when they are created.
   */
  private class SelectHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView
  )
}
