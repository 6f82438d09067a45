/*
 * Shows one day's availability blocks and lets the user add, retime and remove them, along with
 * the zones chosen for that day. fetchAvailability loads a schedule, either from cached
 * availability zipped with availability requirements when the limited_service_offering_v2 flag is
 * on, or from the schedule API otherwise. refreshAvailability then picks the day matching
 * mDayDate, merges zones and a pending new block into it, and hands it to the adapter. Adapter row
 * events arrive through postEvent into clickSubject, which is handled in onResume and either opens
 * hour or zone picker fragments or removes a block and saves the day. The lifecycle order matters:
 * onAttach injects dependencies, hookInControls binds views and reads mDayDate, onStart loads
 * data, and onResume starts listening for events; picker results return through onActivityResult
 * with request code 0 for zones and 1 for hours.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.fragments.ISBaseFragment
import com.instacart.telvaren.v2.view.ISV
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getDayOfWeekStringRes
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.fragments.ClassFragmentBuilder
import com.instacart.shopper.data.availability.AvailabilityDay
import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.schedule.ISSchedule
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilities
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay
import com.instacart.shopper.ext.isEmptyOrNull
import com.instacart.shopper.ext.isSameDay
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.schedule.availability.AvailabilityRepoImpl
import com.instacart.shopper.schedule.impl.R as ScheduleR
import com.instacart.shopper.schedule.models.AvailabilityRequirements
import com.instacart.trailmix.TMRow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * One object serves as the pull-to-refresh listener, the click listener for the zone text and the
 * adapter's event receiver, so every user action ends up in this fragment.
 */
class ISAvailabilityDayFragment : ISBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, ISEventReceiver<Any> {
    /**
     * Filled by the app component in onAttach; used to load and save the schedule when the feature
     * flag is off.
     */
    @Inject
    lateinit var availabilityRepoApi: AvailabilityRepoApiImpl
    /**
     * Supplies cached availability and availability requirements, and stores the cache after a
     * removal, when the feature flag is on.
     */
    @Inject
    internal lateinit var availabilityRepo: AvailabilityRepoImpl
    /**
     * Checked for the feature flag in several places and also handed to the adapter.
     */
    @Inject
    lateinit var featureApi: ISFeatureApiImpl

    lateinit var mRecyclerView: RecyclerView
    lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var mZoneTextView: TextView
    lateinit var mAdapter: ISAvailabilityDayAdapter
    /**
     * Assigned only in refreshAvailability, so it must not be read before the first load succeeds.
     */
    lateinit var mSchedule: ISSchedule
    /**
     * Read from the "day_date" argument in hookInControls; both the loading paths and the title
     * depend on it.
     */
    lateinit var mDayDate: Date

    /**
     * A block created by an add event that has not been saved yet. refreshAvailability adds it
     * back to each freshly loaded day so it survives reloads. It is cleared by the new_block_saved
     * argument, by result code 57 from the hour picker for this block, or by a successful API
     * save.
     */
    var mNewAvailabilityBlock: ISAvailabilityBlock? = null
    /**
     * The block last sent to the hour picker; onActivityResult compares it by identity with
     * mNewAvailabilityBlock.
     */
    var mBlockCurrentlyEdited: ISAvailabilityBlock? = null
    var mBlockToRemoveIndex: Int = 0
    /**
     * The day being displayed. Each refresh replaces it with a copy that carries the merged zones,
     * and add and remove events change its blocks list in place.
     */
    var mScheduledAvailabilityDay: ISScheduledAvailabilityDay? = null
    /**
     * Zones returned by the zone picker. They are merged into the day's zones on every later
     * refresh.
     */
    var mSelectedZones: ArrayList<ISZone>? = null
    lateinit var requirementsRow: TMRow

    /**
     * Collects adapter events and the start-time event that the add handler emits itself. It is a
     * PublishSubject that is subscribed only in onResume, so events emitted while nothing is
     * subscribed are not replayed.
     */
    val clickSubject = PublishSubject.create<ISAvailabilityDayBaseEvent>()

    fun fetchAvailability() {
        if (featureApi.hasFeature("limited_service_offering_v2")) {
            // The first cached availability value is converted into an ISSchedule and zipped with
            // the requirements, so the UI updates only after both are available; an error from
            // either one reaches the error handler.
            mUiDisposables.add(
                Single
                    .zip(
                        availabilityRepo.cache.observeAvailability()
                            .firstOrError()
                            .map { availability ->
                                ISSchedule(
                                    ISScheduledAvailabilities(
                                        availability.days.map { day ->
                                            ISScheduledAvailabilityDay(
                                                day.date,
                                                day.blocks.map { block ->
                                                    ISAvailabilityBlock(
                                                        block.startsAt,
                                                        block.endsAt
                                                    )
                                                }.toMutableList()
                                            )
                                        }
                                    )
                                )
                            },
                        availabilityRepo.getAvailabilityRequirements(),
                        BiFunction { schedule: ISSchedule, requirements: AvailabilityRequirements ->
                            Pair(schedule, requirements)
                        }
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pair ->
                        val schedule = pair.first!!
                        // Collects the schedule's day dates in order, so that the index of a date
                        // matches its position in the schedule.
                        val dates = ArrayList<Date?>()
                        for (day in schedule.availability!!.days) {
                            dates.add(day.date)
                        }
                        // The position of the day in the schedule is matched against the priority days
                        val dayIndex = dates.indexOf(mDayDate)
                        val requirements = pair.second!!
                        // Example: if priorityDays contains 2 and mDayDate sits at index 2,
                        // priorityMin becomes priorityDaysMin; otherwise it is 0, which hides the
                        // requirements row. indexOf uses Date equality, so a date that is not
                        // exactly equal to mDayDate gives -1.
                        val priorityMin =
                            if (requirements.priorityDays.contains(dayIndex)) requirements.priorityDaysMin else 0

                        refreshAvailability(schedule, priorityMin)
                    }, { t ->
                        ISErrorController.handleError(t, this)
                    })
            )
        } else {
            // Without the flag, the schedule is fetched on the io scheduler and no priority
            // minimum applies.
            mUiDisposables.add(
                availabilityRepoApi.schedule()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ schedule ->
                        refreshAvailability(schedule, 0)
                    }, { t ->
                        ISErrorController.handleError(t, this)
                    }))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_schedule_availability_day
    }

    /**
     * Requires arguments that hold a Date under "day_date". arguments!! throws if the fragment was
     * created without arguments, and the cast fails if the value is not a Date.
     */
    override fun hookInControls(view: View) {
        mRecyclerView =
            view.findViewById(R.id.fragment_schedule_availability_day_recyclerview)
        mRefreshLayout =
            view.findViewById(R.id.fragment_schedule_availability_day_swiperefreshlayout)
        mZoneTextView =
            view.findViewById(R.id.fragment_schedule_availability_day_zone_textview)
        requirementsRow =
            view.findViewById(R.id.fragment_schedule_availability_requirements_row)

        val bundle = arguments!!
        mDayDate = bundle.getSerializable("day_date") as Date

        // When the caller reports that the new block was saved, the pending block is dropped so
        // refreshAvailability does not add it to the day a second time.
        val isNewBlockSaved =
            bundle.getBoolean("new_block_saved")
        if (isNewBlockSaved) {
            mNewAvailabilityBlock = null
        }

        if (featureApi.hasFeature("limited_service_offering_v2")) {
            activity!!.setTitle(ScheduleR.string.set_availability)
        } else {
            // Formatting in GMT gives a title with the weekday, month name and day number of
            // mDayDate as a UTC calendar day, not as a local one.
            val utc = TimeZone.getTimeZone("GMT")
            val dateString = mDayDate.toStringFormat("EEEE, MMMM d", utc)

            activity!!.title = dateString
        }

        mRefreshLayout.setColorSchemeColors(
            resources.getColor(DesignR.color.ds_brand_primary_regular)
        )
        mRefreshLayout.setOnRefreshListener(this)

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        mRecyclerView.layoutManager = layoutManager
        // Setting the fragment as eventReceiver makes the adapter's row events come back through
        // postEvent and into clickSubject.
        val adapter = ISAvailabilityDayAdapter().apply {
            this.featureApi = this@ISAvailabilityDayFragment.featureApi
            eventReceiver = this@ISAvailabilityDayFragment
        }
        mAdapter = adapter
        mRecyclerView.adapter = adapter

        // Stays hidden until refreshAvailability finds that the schedule has more than one zone.
        mZoneTextView.setVisibility(View.GONE)
        mZoneTextView.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request codes match the ones set in onClick (0, zone picker) and in the hour picker
        // events (1). Other request codes are passed to super, but results with other result codes
        // for 0 or 1 are ignored.
        when (requestCode) {
            0 -> if (resultCode == 58) {
                // Picked zones are kept only when the day has no blocks yet. They are read from
                // the "new_block_saved" extra, and data!! throws if no intent comes back.
                if (mScheduledAvailabilityDay == null ||
                    mScheduledAvailabilityDay!!.blocks.isEmptyOrNull()
                ) {
                    mSelectedZones = data!!.extras
                        ?.getParcelableArrayListCompat("new_block_saved", ISZone::class.java)
                }
            }
            // The pending new block is dropped only when result code 57 comes back and the block
            // that was edited is that same pending instance.
            1 -> if (resultCode == 57 && mBlockCurrentlyEdited === mNewAvailabilityBlock) {
                mNewAvailabilityBlock = null
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before
        // hookInControls and the later callbacks read featureApi.
        ISApplication.appComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * Tapping the zone text opens the zone picker with the current day. Because the target is this
     * fragment and the request code is 0, the result returns to onActivityResult.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_schedule_availability_day_zone_textview -> {
                val bundle = Bundle()
                bundle.putParcelable(
                    "availability_day",
                    mScheduledAvailabilityDay
                )

                val builder = ClassFragmentBuilder(ISAvailabilityZoneFragment::class.java).apply { mBundle.putAll(bundle) }
                builder.mTargetFragment = this
                builder.mRequestCode = 0
                (requireActivity() as AvailabilityDayActivity).pushFragment(builder)
            }
        }

    }

    /**
     * Left empty, so this fragment adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onPause() {
        super.onPause()
        ISV.clearSwipeRefreshLayout(mRefreshLayout)
    }

    /**
     * Pull to refresh reloads the data; refreshAvailability turns off the spinner on success.
     */
    override fun onRefresh() {
        fetchAvailability()
    }

    override fun onResume() {
        super.onResume()
        // Every event handler below uses mScheduledAvailabilityDay with !!, so an event that
        // arrives before the first successful load throws inside the subscriber. That error goes
        // to the Timber.w handler.
        mUiDisposables.add(
            clickSubject.subscribe({ event ->
                if (event is ISAvailabilityDayBaseEvent.ISAddBlockEvent) {
                    val position = event.position

                    val block = ISAvailabilityBlock()
                    mNewAvailabilityBlock = block

                    // The new empty block is added to the day's list right away, so the hour
                    // picker gets a day that already includes it.
                    mScheduledAvailabilityDay!!.blocks.add(block)

                    mAdapter.notifyItemChanged(position)

                    // A new block starts by picking its start time
                    val clickedEvent =
                        ISAvailabilityDayBaseEvent.ISStartTimeClickedEvent(block)
                    // The start-time event is emitted into the same subject, so adding a block
                    // goes straight on to choosing its start time.
                    clickSubject.onNext(clickedEvent)
                } else if (event is ISAvailabilityDayBaseEvent.ISStartTimeClickedEvent) {
                    val block = event.block
                    // Recorded so that onActivityResult can tell whether the block that came back
                    // from the picker is the pending new one.
                    mBlockCurrentlyEdited = block

                    val bundle = Bundle()
                    bundle.putParcelable(
                        "scheduled_availability_day",
                        mScheduledAvailabilityDay
                    )
                    bundle.putParcelable(
                        "block",
                        mBlockCurrentlyEdited
                    )
                    // is_start tells the hour picker which end of the block it is editing; the
                    // end-time branch below sends false.
                    bundle.putSerializable(
                        "is_start",
                        true
                    )
                    val builder = ClassFragmentBuilder(ISAvailabilityHourFragment::class.java).apply { mBundle.putAll(bundle) }
                    // Request code 1 routes the picker's result to the hour branch of
                    // onActivityResult.
                    builder.mTargetFragment = this
                    builder.mRequestCode = 1
                    (requireActivity() as AvailabilityDayActivity).pushFragment(builder)
                } else if (event is ISAvailabilityDayBaseEvent.ISEndTimeClickedEvent) {
                    val block = event.block
                    mBlockCurrentlyEdited = block

                    val bundle = Bundle()
                    bundle.putParcelable(
                        "scheduled_availability_day",
                        mScheduledAvailabilityDay
                    )
                    bundle.putParcelable(
                        "block",
                        mBlockCurrentlyEdited
                    )
                    bundle.putSerializable(
                        "is_start",
                        false
                    )
                    val builder = ClassFragmentBuilder(ISAvailabilityHourFragment::class.java).apply { mBundle.putAll(bundle) }
                    builder.mTargetFragment = this
                    builder.mRequestCode = 1
                    (requireActivity() as AvailabilityDayActivity).pushFragment(builder)
                } else if (event is ISAvailabilityDayBaseEvent.ISRemoveBlockClickedEvent) {
                    val block = event.block
                    val index = event.position
                    // The block is removed from the shared list before the save, so both the list
                    // shown and the data saved leave it out. The progress dialog shown below is
                    // hidden in doFinally on both paths.
                    mScheduledAvailabilityDay!!.blocks.remove(block)
                    mAdapter.notifyItemRemoved(index)
                    dialogManager?.showProgressDialog()
                    if (featureApi.hasFeature("limited_service_offering_v2")) {
                        mUiDisposables.add(
                            availabilityRepo.cache.observeAvailability()
                                .firstOrError()
                                .map { availability ->
                                    val day = mScheduledAvailabilityDay!!
                                    // Only blocks with both a start and an end are written to the
                                    // cache. Example: a day holding a complete block and a block
                                    // with only a start stores one TimeBlock.
                                    val blocks = day.blocks.filter {
                                        it.startAt != null && it.endAt != null
                                    }.map { b ->
                                        TimeBlock(b.startAt!!, b.endAt!!)
                                    }
                                    val days = availability.days.toMutableList()
                                    // The edited day replaces the cached entry with the same date,
                                    // or is appended when no cached day matches.
                                    when (val found = days.indexOfFirst { it.date == day.date }) {
                                        -1 -> {
                                            days.add(AvailabilityDay(day.date!!, blocks))
                                        }
                                        else -> {
                                            days[found] = days[found].copy(blocks = blocks)
                                        }
                                    }
                                    availability.copy(days = days)
                                }
                                .flatMapCompletable { availability -> availabilityRepo.cache.cacheAvailability(availability) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally {
                                    dialogManager?.hideProgressDialog()
                                }
                                .subscribe({}, ISLogThrowableAction(requireContext())))
                    } else {
                        // Without the flag, the whole day, with the block already removed, is sent
                        // to the API.
                        val saved =
                            availabilityRepoApi.saveAvailabilityForDay(mScheduledAvailabilityDay!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        mUiDisposables.add(
                            saved.doFinally { dialogManager?.hideProgressDialog() }.subscribe(
                                {
                                    // After a successful save, any pending new block is treated as
                                    // saved and is not added back by later refreshes.
                                    mNewAvailabilityBlock = null
                                    if (mBlockToRemoveIndex > 0) {
                                        mAdapter.notifyItemRemoved(mBlockToRemoveIndex)
                                        mBlockToRemoveIndex =
                                            -1
                                    }
                                },
                                { t ->
                                    ISErrorController.handleError(t, this)
                                })
                        )
                    }
                }
            },
                { t -> Timber.w(t) })
        )
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart reloads the data each time the fragment comes back into view,
        // including on return from the hour and zone pickers.
        fetchAvailability()
    }

    override fun postEvent(event: Any) {
        // The cast throws ClassCastException for any event that is not an
        // ISAvailabilityDayBaseEvent.
        val baseEvent = event as ISAvailabilityDayBaseEvent
        clickSubject.onNext(baseEvent)
    }

    /**
     * Rebuilds the displayed day from a loaded schedule. priorityMinHours is 0 when no minimum
     * applies, which hides the requirements row.
     */
    fun refreshAvailability(schedule: ISSchedule, priorityMinHours: Int) {
        mRefreshLayout.isRefreshing = false

        mSchedule = schedule

        // Matches on calendar day rather than on exact time. If no day matches, the !! on the next
        // statement throws.
        mScheduledAvailabilityDay =
            mSchedule.availability!!.days.firstOrNull { it.date!!.isSameDay(mDayDate) }

        // Works on a copy of the day's zones and appends any picked zones that are not already in
        // it, using equals for the check.
        val availabilityZones = ArrayList(mScheduledAvailabilityDay!!.availabilityZones)
        if (mSelectedZones != null) {
            val iterator = mSelectedZones!!.iterator()

            while (iterator.hasNext()) {
                val zone = iterator.next()

                if (!availabilityZones.contains(zone)) {
                    availabilityZones.add(zone)
                }
            }
        }
        // Example: the schedule has zones A and B, B is primary, and the day has no zones, so the
        // day gets B. If no schedule zone has the primary zone's id, the list stays empty.
        if (availabilityZones.isEmptyOrNull()
            && mSchedule.zones != null
            && mSchedule.zones!!.size > 1
        ) {
            // We have more than 1 zone and have no selected zone on that
            // schedule day. Let's add in the primary zone of the schedule by default
            val primaryZoneId = mSchedule.primaryZone!!.id
            val scheduleZones = mSchedule.zones!!
            var zoneFoundInSchedule: ISZone? = null
            val iterator = scheduleZones.iterator()
            while (iterator.hasNext()) {
                val zone = iterator.next()
                if (zone.id == primaryZoneId) {
                    zoneFoundInSchedule = zone
                    break
                }
            }

            if (zoneFoundInSchedule != null) {
                availabilityZones.add(zoneFoundInSchedule)
            }
        }
        // The day is replaced by a copy that carries the merged zones; the pending block is added
        // to this new copy.
        mScheduledAvailabilityDay = mScheduledAvailabilityDay!!.copy(availabilityZones = availabilityZones)

        if (mNewAvailabilityBlock != null) {
            mScheduledAvailabilityDay!!.blocks.add(mNewAvailabilityBlock!!)
        }
        // The adapter is handed the new day object and redrawn as a whole, because the day's
        // blocks and zones may both have changed.
        mAdapter.mScheduledAvailabilityDay = mScheduledAvailabilityDay
        mAdapter.notifyDataSetChanged()

        // The zone text appears only when the schedule has more than one zone, the same condition
        // that enables the primary zone fallback.
        mZoneTextView.isVisible = mSchedule.zones != null && mSchedule.zones!!.size > 1

        if (mZoneTextView.isVisible) {

            val zonesText: CharSequence
            val zones = mScheduledAvailabilityDay!!.availabilityZones
            val zonesSize = zones.size
            if (zonesSize == 0) {
                // With no zones, the text prompts the user to choose one.
                zonesText = getString(R.string.text_please_select_zone)
            } else {
                val sb = StringBuilder()
                // Example: zones A and B build "&#8226; A<br>&#8226; B", which renders as two
                // bulleted lines inside the text_zones string.
                for (idx in 0..<zonesSize) {
                    val zone = zones[idx]
                    sb.append("&#8226; ")
                    sb.append(zone.name)
                    if (idx < zonesSize - 1) {
                        sb.append("<br>")
                    }
                }
                // FROM_HTML_MODE_LEGACY turns the line breaks and entities in the built string
                // into styled text.
                zonesText = Html.fromHtml(
                    getString(R.string.text_zones, sb.toString()),
                    Html.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            }

            mZoneTextView.text = zonesText
        }

        // The row appears only when there is a minimum and the day already has at least one block.
        // Example: priorityMinHours 3 chooses the plural form for 3 and puts 3 into it, with the
        // weekday shown as the first label.
        if (priorityMinHours != 0 && mScheduledAvailabilityDay!!.blocks.isNotEmpty()) {
            requirementsRow.isVisible = true

            requirementsRow.startLabel1.setText(mDayDate.getDayOfWeekStringRes())
            requirementsRow.startLabel2.text = resources.getQuantityString(
                R.plurals.priority_min_hours_requirement,
                priorityMinHours,
                priorityMinHours
            )
        } else {
            requirementsRow.isVisible = false
        }
    }
}
