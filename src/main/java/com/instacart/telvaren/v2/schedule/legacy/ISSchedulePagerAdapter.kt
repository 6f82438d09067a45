/*
 * Supplies the pages of a schedule ViewPager from the mutable mSchedule, with the layout chosen by
 * mCurrentMode. Page 0 is always a shift list; page 1 is a read-only availability layout, the
 * availability list, or the upcoming week's shifts. Because getItemPosition returns POSITION_NONE,
 * every notifyDataSetChanged rebuilds all pages, so instantiateItem re-reads the fields each time.
 * No page appears until mSchedule and mCurrentMode are both non-null.
 */
package com.instacart.telvaren.v2.schedule.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityAdapter
import com.instacart.telvaren.v2.schedule.shift.ISScheduledShiftAdapter
import com.instacart.telvaren.v2.view.ISTooltipBuilder
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.schedule.impl.R as ScheduleR
import com.instacart.tooltip.Tooltip
import com.instacart.trailmix.TMRow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

class ISSchedulePagerAdapter(
  val scheduleActivity: ISScheduleActivity,
  activity: ISScheduleActivity,
  var mSchedule: ISSchedule?,
  var mWaitlistedHours: Map<Date, Int>?,
  disposable: CompositeDisposable,
  val featureApi: ISFeatureApi
) : PagerAdapter() {
  var mCurrentPage = 0
  var mShowTooltip = false
  var mTooltipView: Tooltip.TooltipViewImpl? = null
  var mCurrentWeekRecyclerView: RecyclerView? = null
  val mTooltipBuilder = scheduleActivity.let { ISTooltipBuilder(it) }
  /**
   * Both shift adapters are built once and reused across rebuilds; this one gets 0 as its third
   * argument and the upcoming-week adapter gets 1.
   */
  val mCurrentShiftAdapter: ISScheduledShiftAdapter = ISScheduledShiftAdapter(
    activity,
    this,
    0,
    featureApi
  )
  var mUpcomingWeekRecyclerView: RecyclerView? = null
  val mUpcomingShiftAdapter: ISScheduledShiftAdapter = ISScheduledShiftAdapter(
    activity,
    this,
    1,
    featureApi
  )
  val mAvailabilityAdapter: ISAvailabilityAdapter = ISAvailabilityAdapter(
    scheduleActivity.resources,
    featureApi,
    activity
  )
  /**
   * While null, getCount returns 0, getPageTitle returns an empty string and page 1 gets no
   * content.
   */
  var mCurrentMode: ISScheduleActivity.ScheduleMode? = null
  /**
   * Scroll position to restore on the next build of page 0; -1 matches RecyclerView.NO_POSITION
   * and is written back after use, so a saved position is applied once.
   */
  var mCurrentWeekRecyclerViewPosition = -1
  var mUpcomingWeekRecyclerViewPosition = -1

  init {
    // The callback runs only while the peak boost tooltip orientation step is incomplete, with its
    // subscription held by the passed disposable; it sets the flag and forces a full page rebuild.
    mTooltipBuilder.orientationCompletedRepoApi.ifOrientationNotComplete(
      OrientationIdentifier.ID_TOOLTIP_PEAK_BOOST,
      disposable
    ) {
      mShowTooltip = true
      this.notifyDataSetChanged()
    }
  }

  /**
   * Only a bare RecyclerView page has layout suppressed before removal; a SCHEDULED page 1 is a
   * container or inflated layout and is just removed.
   */
  override fun destroyItem(group: ViewGroup, position: Int, view: Any) {
    (view as View).let {
      if (view is RecyclerView) {
        view.suppressLayout(true)
      }
      group.removeView(it)
    }
  }

  /**
   * Examples: SCHEDULED with availability disabled gives 1 page, with it enabled 2; PICKUP_ONLY
   * always gives 2; a null schedule or mode gives 0.
   */
  override fun getCount(): Int {
    return mSchedule
      ?.let { schedule ->
        mCurrentMode?.let { mode ->
          // Scheduled shoppers only get the availability tab when availability is enabled.
          when (mode) {
            ISScheduleActivity.ScheduleMode.SCHEDULED ->
              if (schedule.availabilityEnabled) 2 else 1
            else -> 2
          }
        } ?: 0
      } ?: 0
  }

  /**
   * Reporting every page as gone makes each notifyDataSetChanged recreate all pages, which is how
   * new schedule data and mode changes reach the lists.
   */
  override fun getItemPosition(item: Any): Int {
    return PagerAdapter.POSITION_NONE
  }

  override fun getPageTitle(position: Int): CharSequence {
    mCurrentMode?.let {
      when (it) {
        ISScheduleActivity.ScheduleMode.SCHEDULED -> {
          return if (position == 0) {
            scheduleActivity.getString(R.string.text_my_schedule)
          } else {
            scheduleActivity.getString(R.string.text_my_availability)
          }
        }
        ISScheduleActivity.ScheduleMode.PICKUP_ONLY -> {
          return if (position == 0) {
            scheduleActivity.getString(R.string.is_schedule_currentWeek)
          } else {
            scheduleActivity.getString(R.string.is_schedule_upcomingWeek)
          }
        }
      }
    }
    return ""
  }

  /**
   * Each call starts from a fresh vertical RecyclerView; page 0 and PICKUP_ONLY page 1 return it
   * directly, while SCHEDULED page 1 returns a wrapping container or a separate inflated layout.
   */
  override fun instantiateItem(group: ViewGroup, position: Int): Any {
    val view = RecyclerView(group.context)
    val layoutManager = LinearLayoutManager(scheduleActivity, LinearLayoutManager.VERTICAL, false)
    view.layoutManager = layoutManager
    var result: View = view
    when (position) {
      0 -> {
        mCurrentWeekRecyclerView = view
        view.adapter = mCurrentShiftAdapter
        view.id = R.id.schedule_current_shift_recycler_view

        // Account for pick up only shoppers with no future shifts scheduled.
        // This works because we never show PU and FT shoppers their current shifts together.
        var scheduledShifts: ISScheduledShifts? = null
        // SCHEDULED shows the whole shifts set, PICKUP_ONLY only the current week, and a null mode
        // passes null shifts.
        mSchedule?.let {
          if (mCurrentMode == ISScheduleActivity.ScheduleMode.SCHEDULED) {
            scheduledShifts = it.shifts
          } else if (mCurrentMode == ISScheduleActivity.ScheduleMode.PICKUP_ONLY) {
            scheduledShifts = it.currentWeek
          }
        }
        mCurrentShiftAdapter.setScheduledShifts(
          scheduledShifts = scheduledShifts,
          isOnVacation = mSchedule?.currentlyOnVacation ?: false,
          waitlistedHours = mWaitlistedHours
        )
        // Applying then resetting means a saved position survives one rebuild only; later rebuilds
        // pass -1.
        mCurrentWeekRecyclerView?.scrollToPosition(mCurrentWeekRecyclerViewPosition)
        mCurrentWeekRecyclerViewPosition = -1
      }
      1 -> {
        mCurrentMode?.let {
          when (it) {
            ISScheduleActivity.ScheduleMode.SCHEDULED -> {
              // With this feature on, the page is a separately inflated layout added and returned
              // here, so it gets no RecyclerView, no availability data and no scroll listener.
              if (featureApi.hasFeature("limited_service_offering_v2")) {
                val inflate = LayoutInflater.from(group.context)
                  .inflate(ScheduleR.layout.read_availability, group, false)
                group.addView(inflate)
                return inflate
              }

              val availabilityContainer: ViewGroup =
                LayoutInflater.from(group.context)
                  .inflate(R.layout.schedule_availability_container, group, false) as ViewGroup
              // The container, not the RecyclerView, becomes the page object that isViewFromObject
              // must match.
              availabilityContainer.addView(view)

              mUpcomingWeekRecyclerView = view
              result = availabilityContainer
              mUpcomingWeekRecyclerView!!.adapter = mAvailabilityAdapter
              mUpcomingWeekRecyclerView!!.id = R.id.schedule_availability_recycler_view

              // Assign values to the adapter
              mAvailabilityAdapter.apply {
                val availabilityTotalHours =
                  availabilityContainer.findViewById<TMRow>(R.id.lso_availability_header)
                val availabilityContext = group.context
                // Without LSO the hours header is hidden; with LSO but null availability its
                // labels keep their layout values.
                if (!featureApi.hasLso()) {
                  availabilityTotalHours.visibility = View.GONE
                } else {
                  mSchedule?.availability?.let { availability ->
                    val totalHoursText =
                      availabilityContext.getString(
                        R.string.is_lso_minimum_progress,
                        availability.currentTotalHours,
                        availability.requiredTotalHours,
                      )
                    // Meeting the requirement switches to the secondary body style: 25 of 25 hours
                    // uses it, 20 of 25 uses AvailabilityTotalHours; weekend hours below follow
                    // the same rule.
                    val totalHoursTextColor =
                      if (availability.currentTotalHours >= availability.requiredTotalHours) {
                        DesignR.style.ds_body_medium_1_secondary
                      } else {
                        R.style.AvailabilityTotalHours
                      }

                    availabilityTotalHours.startLabel1.setTextAppearance(
                      availabilityContext,
                      totalHoursTextColor
                    )
                    availabilityTotalHours.endLabel1.setTextAppearance(
                      availabilityContext,
                      totalHoursTextColor
                    )
                    availabilityTotalHours.endLabel1.text = totalHoursText

                    val weekendHoursText =
                      availabilityContext.getString(
                        R.string.is_lso_minimum_progress,
                        availability.currentWeekendHours,
                        availability.requiredWeekendHours,
                      )

                    val weekendHoursTextColor =
                      if (
                        availability.currentWeekendHours >= availability.requiredWeekendHours
                      )
                        DesignR.style.ds_body_medium_1_secondary
                      else R.style.WeekendHoursTextStyle

                    availabilityTotalHours.startLabel2.setTextAppearance(
                      availabilityContext,
                      weekendHoursTextColor
                    )
                    availabilityTotalHours.endLabel2.setTextAppearance(
                      availabilityContext,
                      weekendHoursTextColor
                    )
                    availabilityTotalHours.endLabel2.text = weekendHoursText
                  }
                }

                val scheduleActivityMutableAvailabilities: List<ISScheduledAvailabilityDay>? =
                  mSchedule?.availability?.days
                // Zones display only when the schedule exists and its zone collection is
                // non-empty.
                mDisplayZones =
                  mSchedule?.let { schedule ->
                    CollectionExt.isNotEmptyNorNull(
                      schedule.zones
                    )
                  }
                    ?: false
                // The adapter's own list is cleared and refilled in place; null days leave it
                // empty, and notifyDataSetChanged makes the list redraw.
                val mutableList = mAvailabilities
                mutableList.clear()
                scheduleActivityMutableAvailabilities?.let { mutableList.addAll(it) }
                notifyDataSetChanged()
              }
              mUpcomingWeekRecyclerView!!.scrollToPosition(mUpcomingWeekRecyclerViewPosition)
              mUpcomingWeekRecyclerViewPosition = -1
            }

            ISScheduleActivity.ScheduleMode.PICKUP_ONLY -> {
              mUpcomingWeekRecyclerView = view
              mUpcomingWeekRecyclerView?.adapter = mUpcomingShiftAdapter
              mUpcomingWeekRecyclerView?.id = R.id.schedule_upcoming_shift_recycler_view

              mUpcomingShiftAdapter.setScheduledShifts(
                mSchedule?.upcomingWeek,
                false,
                mWaitlistedHours,
              )
              mUpcomingWeekRecyclerView?.scrollToPosition(mUpcomingWeekRecyclerViewPosition)
              mUpcomingWeekRecyclerViewPosition = -1
            }
          }
        }
      }
    }

    // Pull-to-refresh is enabled only at the top of the list: first fully visible index 0, or -1
    // when no item is fully visible, as in an empty list. It is rechecked only on scroll state
    // changes, and for SCHEDULED page 1 it watches the inner RecyclerView.
    view.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          scheduleActivity.binding.scheduleSwiperefreshlayout.isEnabled =
            layoutManager.findFirstCompletelyVisibleItemPosition() <= 0
        }
      }
    )
    group.addView(result)
    return result
  }

  /**
   * Pages match by identity because instantiateItem returns the very view it adds to the group.
   */
  override fun isViewFromObject(view: View, o: Any): Boolean {
    return view === o
  }
}
