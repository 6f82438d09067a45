/*
 * Lets the user pick the start or end hour of one availability block for a single day, then saves
 * the change and returns to the fragment that opened it. hookInControls reads the day, the block
 * and the start/end flag from the arguments, sets the title and builds the adapter, passing this
 * fragment as the adapter's event receiver. onStart and pull-to-refresh call fetchAvailabilities,
 * which loads the day's hours, filters them against the adapter's bounds and, on the first load
 * only, scrolls near the current selection. Events arrive through postEvent into clickSubject,
 * which onResume subscribes to; a selected hour is written into mBlock and saved through either
 * the repository cache or the API, depending on a feature flag. On success, result code 57 goes to
 * the target fragment and the back stack is popped.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.instacart.design.R.color
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.fragments.ISBaseFragment
import com.instacart.telvaren.v2.view.ISV
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock
import com.instacart.shopper.data.schedule.availability.ISAvailabilityHour
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.schedule.availability.AvailabilityRepoImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import javax.inject.Inject

class ISAvailabilityHourFragment : ISBaseFragment(), SwipeRefreshLayout.OnRefreshListener, ISEventReceiver<Any?> {

    /**
     * Day being edited; its date drives the title and the fetch, and on the API path its blocks
     * list is what gets saved.
     */
    lateinit var mScheduledAvailabilityDay: ISScheduledAvailabilityDay
    lateinit var mBlock: ISAvailabilityBlock
    /**
     * True when picking the block's start and false when picking its end; it decides both which
     * field of mBlock a selection writes and how the list is filtered.
     */
    var mIsStart: Boolean = false

    /**
     * Stays null until the first successful fetch; fetchAvailabilities uses that null to detect
     * the first load and only then scrolls.
     */
    var mAvailabilityDay: ISAvailabilitiesForDay? = null
    lateinit var mAdapter: ISAvailabilityHourAdapter
    lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView

    @Inject lateinit var availabilityRepoApi: AvailabilityRepoApiImpl
    @Inject internal lateinit var availabilityRepo: AvailabilityRepoImpl
    @Inject lateinit var featureApi: ISFeatureApiImpl

    override fun getLayoutResId(): Int {
        return R.layout.fragment_schedule_availability
    }

    override fun hookInControls(view: View) {
        // arguments!! throws if the fragment was created without arguments; a missing "is_start"
        // key means start mode.
        mIsStart = arguments!!.getBoolean("is_start", true)
        // The cast throws if the parcelable is absent, so both the day and the block must be
        // supplied by the caller.
        mScheduledAvailabilityDay = BundleExt.getParcelableCompat(arguments!!, "scheduled_availability_day", ISScheduledAvailabilityDay::class.java) as ISScheduledAvailabilityDay
        mBlock = BundleExt.getParcelableCompat(arguments!!, "block", ISAvailabilityBlock::class.java) as ISAvailabilityBlock

        mRefreshLayout = view.findViewById(R.id.fragment_schedule_availability_swiperefreshlayout)
        mRecyclerView = view.findViewById(R.id.fragment_schedule_availability_recyclerview)

        // With the flag on, the title is only a start or end label; otherwise it is the day's
        // weekday, month and day of month, formatted in GMT.
        if (featureApi.hasFeature("limited_service_offering_v2")) {
            if (mIsStart) {
                activity!!.setTitle(R.string.is_start)
            } else {
                activity!!.setTitle(R.string.text_end)
            }
        } else {
            val scheduledAvailabilityDayString = mScheduledAvailabilityDay.date!!.toStringFormat(
                "EEEE, MMMM d",
                TimeZone.getTimeZone("GMT")
            )
            activity!!.title = scheduledAvailabilityDayString
        }
        mRefreshLayout.setColorSchemeColors(resources.getColor(color.ds_brand_primary_regular))
        mRefreshLayout.setOnRefreshListener(this)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.setLayoutManager(layoutManager)
        // Handing this fragment to the adapter as its receiver is what routes row clicks back
        // through postEvent.
        mAdapter = ISAvailabilityHourAdapter(mBlock, mIsStart, this, featureApi)
        mRecyclerView.setAdapter(mAdapter)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so featureApi and the repositories are set before
        // hookInControls reads them.
        ISApplication.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // Resets the refresh spinner so it is not left in a half-drawn state when the fragment
        // pauses.
        ISV.clearSwipeRefreshLayout(mRefreshLayout)
    }

    override fun onRefresh() {
        fetchAvailabilities()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on every resume; since a PublishSubject does not replay, any event posted
        // while no subscriber is attached is dropped.
        mUiDisposables.add(clickSubject.subscribe(Consumer { event ->
            if (event is ISAvailabilityHourBaseEvent.ISAvailabilityHourSelectedEvent) {
                val selectedDate = event.date
                if (mIsStart) {
                    mBlock.startAt = selectedDate
                } else {
                    mBlock.endAt = selectedDate
                }
                // If the other end of the block is still unset after this selection, the screen
                // closes without saving anything.
                if (mBlock.startAt == null || mBlock.endAt == null) {
                    requireActivity().supportFragmentManager.popBackStack()
                    return@Consumer
                }
                // Prevents adding an already-present block a second time when it is being edited;
                // the check relies on the block's equals.
                if (!mScheduledAvailabilityDay.blocks.contains(mBlock)) {
                    mScheduledAvailabilityDay.blocks.add(mBlock)
                }
                dialogManager?.showProgressDialog()
                if (featureApi.hasFeature("limited_service_offering_v2")) {
                    // Reads the cached availability once, lets the mapper apply this block's new
                    // start or end, and writes the result back to the cache; there is no
                    // subscribeOn, so the chain starts on the thread that subscribes.
                    mUiDisposables.add(
                        availabilityRepo.cache.observeAvailability()
                            .firstOrError()
                            .map { ISAvailabilityMapper.updateBlock(mBlock, mIsStart, it) }
                            .flatMapCompletable { availabilityRepo.cacheAvailability(it) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                // doFinally hides the progress dialog on both success and error.
                                if (dialogManager != null) {
                                    dialogManager?.hideProgressDialog()
                                }
                            }
                            .subscribe(
                                Action {
                                    // targetFragment!! throws if no target was set; the target
                                    // receives result code 57 with no data.
                                    targetFragment!!.onActivityResult(
                                        targetRequestCode,
                                        57,
                                        null
                                    )
                                    requireActivity().supportFragmentManager.popBackStack()
                                },
                                ISLogThrowableAction(requireContext())
                            )
                    )
                } else {
                    // Sends the whole day, including mBlock, to the server rather than only the
                    // changed block.
                    mUiDisposables.add(
                        availabilityRepoApi.saveAvailabilityForDay(mScheduledAvailabilityDay)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                if (dialogManager != null) {
                                    dialogManager?.hideProgressDialog()
                                }
                            }
                            .subscribe(Consumer<ISResultData<ISAvailabilitiesForDay>> { response ->
                                targetFragment!!.onActivityResult(
                                    targetRequestCode,
                                    57,
                                    null
                                )
                                requireActivity().supportFragmentManager.popBackStack()
                            }, Consumer<Throwable> { throwable ->
                                ISErrorController.handleError(
                                    throwable,
                                    this@ISAvailabilityHourFragment
                                )
                            })
                    )
                }
            }
        }, ISLogThrowableAction(requireContext())))
    }

    /**
     * Fetching on every start means the list reloads each time the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        fetchAvailabilities()
    }

    fun fetchAvailabilities() {
        mUiDisposables.add(availabilityRepoApi.shiftEndpoint.fetchAvailabilitiesForDay(
            mScheduledAvailabilityDay.date!!.toStringServerFormatDateOnly(),
            HashMap<String, Any>()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Stops the pull-to-refresh spinner whether the fetch succeeds or fails.
                mRefreshLayout.isRefreshing = false
            }
            .subscribe(Consumer<ISResultData<ISAvailabilitiesForDay>> { response ->
                val availabilityDay: ISAvailabilitiesForDay = response.data as ISAvailabilitiesForDay
                var firstTime = false
                if (mAvailabilityDay == null) {
                    firstTime = true
                }
                mAvailabilityDay = availabilityDay
                val adapter = mAdapter
                val availabilities: List<ISAvailabilityHour>? = mAvailabilityDay!!.availabilities
                // The list is cleared before refilling, so a null availabilities list leaves the
                // adapter empty.
                adapter.hours.clear()
                if (availabilities != null) {
                    // start hours may not be after maxHour, end hours may not be before minHour
                    adapter.hours.addAll(availabilities.filter { hour ->
                        if (adapter.isStart) {
                            // Example: in start mode with maxHour at 14:00, a 15:00 hour is
                            // dropped even if it is available as a start; a null bound keeps every
                            // hour flagged as available.
                            val maxHour = adapter.maxHour
                            hour.availableAsStart && (maxHour == null || hour.startsAt.compareTo(maxHour) <= 0)
                        } else {
                            val minHour = adapter.minHour
                            hour.availableAsEnd && (minHour == null || hour.endsAt.compareTo(minHour) >= 0)
                        }
                    })
                }
                adapter.notifyDataSetChanged()
                if (firstTime) {
                    var selectedDate: Date? = null
                    // Start mode scrolls one row above the selected hour and end mode two rows
                    // above, so the match is not pinned to the top; Math.max clamps, e.g. a match
                    // at index 1 with offset -2 scrolls to 0.
                    var offset = -1
                    if (mIsStart) {
                        selectedDate = mBlock.startAt
                    } else {
                        if (mBlock.endAt != null) {
                            selectedDate = mBlock.endAt
                            offset = -2
                        } else {
                            // When no end has been chosen yet, the end list scrolls to the block's
                            // start time instead.
                            if (mBlock.startAt != null) {
                                selectedDate = mBlock.startAt
                                offset = -2
                            }
                        }
                    }
                    if (selectedDate != null) {
                        for (i in 0 until adapter.hours.size) {
                            val hour = adapter.hours[i] as ISAvailabilityHour
                            // Both modes match on hour.startsAt using Date equality, so the
                            // selection must equal a row's start to the millisecond or no scroll
                            // happens.
                            if (selectedDate == hour.startsAt) {
                                val layoutPosition = Math.max(0, i + offset)
                                mRecyclerView.scrollToPosition(layoutPosition)
                                break
                            }
                        }
                    }
                }
            }, Consumer<Throwable> { throwable -> ISErrorController.handleError(throwable, this@ISAvailabilityHourFragment) }))
    }

    /**
     * Bridges adapter events to the onResume subscriber; it lives as long as the fragment
     * instance.
     */
    val clickSubject = PublishSubject.create<ISAvailabilityHourBaseEvent>()

    override fun postEvent(event: Any?) {
        // The cast throws for null or for any event that is not an ISAvailabilityHourBaseEvent.
        clickSubject.onNext(event as ISAvailabilityHourBaseEvent)
    }
}
