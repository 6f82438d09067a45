/*
 * Lets the user choose which zones a scheduled availability day covers, then hands the choice back
 * and saves it. hookInControls reads the day from the fragment arguments and builds the list, and
 * onStart or a pull-to-refresh loads that date's zones into the adapter. Toggle events arrive
 * through postEvent, pass through clickSubject and are applied in the onResume subscription. Each
 * toggle replaces mScheduledAvailabilityDay with a copy, which is pushed to the adapter. The save
 * menu item returns the zones to the target fragment, then saves them and pops the back stack on
 * success.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.fragments.ISBaseFragment
import com.instacart.telvaren.v2.view.ISV
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

/**
 * Receives events as an ISEventReceiver and implements SwipeRefreshLayout's refresh listener, so
 * both list events and swipe gestures are handled here.
 */
class ISAvailabilityZoneFragment : ISBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    ISEventReceiver<Any> {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ISAvailabilityZoneAdapter
    lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var availabilityRepoApi: AvailabilityRepoApiImpl
    /* Pseudo Click Handler */
    val clickSubject = PublishSubject.create<ISAvailabilityZoneBaseEvent>()
    /**
     * Set from the "availability_day" argument and replaced by a new copy on every toggle, so
     * other holders of the old instance must be given the new one.
     */
    lateinit var mScheduledAvailabilityDay: ISScheduledAvailabilityDay

    override fun getLayoutResId(): Int = R.layout.fragment_schedule_availability_zone

    override fun hookInControls(view: View) {
        mRefreshLayout = view.findViewById(R.id.fragment_schedule_availability_zone_swiperefreshlayout)
        mRecyclerView = view.findViewById(R.id.fragment_schedule_availability_zone_recyclerview)
        // Set the title:
        mScheduledAvailabilityDay = BundleExt.getParcelableCompat(requireArguments(), "availability_day", ISScheduledAvailabilityDay::class.java)!!
        // Formats the date as weekday, month name and day in GMT; a null date or missing argument
        // throws here.
        activity!!.title = DateExt.toStringFormat(mScheduledAvailabilityDay.date!!, "EEEE, MMMM d", TimeZone.getTimeZone("GMT"))
        // Drawable color.
        mRefreshLayout.setColorSchemeColors(resources.getColor(DesignR.color.ds_brand_primary_regular))
        // A swipe calls onRefresh, which refetches the zones.
        mRefreshLayout.setOnRefreshListener(this)
        // RecyclerView Init
        val lm = LinearLayoutManager(activity)
        lm.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = lm
        // The adapter is handed this fragment, which implements ISEventReceiver.
        mAdapter = ISAvailabilityZoneAdapter(this)
        mRecyclerView.adapter = mAdapter
        // Needed for Action Menu
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before the base class's
        // attach work runs.
        ISApplication.appComponent.inject(this)
        super.onAttach(context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Menu Actions
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.schedule_availability_zones, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item is handled here and every other item goes to the superclass.
        if(item.itemId == R.id.schedule_availability_zones_save) {
            // Check if we have empty zones
            if(CollectionExt.isEmptyOrNull(mScheduledAvailabilityDay.availabilityZones)) {
                // With no zones selected, only a snackbar is shown: nothing is returned to the
                // caller and nothing is saved.
                Snackbar.make(view!!, R.string.text_you_have_to_select_at_least_one_zone, Snackbar.LENGTH_SHORT).show()
            } else {
                // Show the saving dialog:
                if(dialogManager != null) {
                    dialogManager!!.showProgressDialog()
                }
                // Pass the selected zones back to the calling fragment so it can render the day.
                val returnIntent = Intent()
                // putParcelableArrayListExtra takes an ArrayList, so the zones are copied into
                // one.
                returnIntent.putParcelableArrayListExtra("new_block_saved", ArrayList(mScheduledAvailabilityDay.availabilityZones))
                // The result, with code 58, is delivered before the save request starts, so the
                // calling fragment gets the zones whatever the save's outcome.
                targetFragment!!.onActivityResult(targetRequestCode, 58, returnIntent)
                // Save the availability for the day:
                mUiDisposables.add(availabilityRepoApi.saveAvailabilityForDay(mScheduledAvailabilityDay)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // Runs after success or error, so the progress dialog shown above is
                            // always hidden.
                            if (dialogManager != null) {
                                dialogManager!!.hideProgressDialog()
                            }
                        }
                        .subscribe({
                            // The response is not read; success only closes this screen.
                            result -> requireActivity().supportFragmentManager.popBackStack()
                        }, {
                            // On failure the screen stays open with the edited zones, so the user
                            // can save again.
                            error -> ISErrorController.handleError(error, this)
                        }))
            }
        } else {
            // Unhandled items go to the superclass, whose answer is returned.
            return super.onOptionsItemSelected(item)
        }
        // Reached for the save item in both the empty and non-empty cases.
        return true
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle methods
    ///////////////////////////////////////////////////////////////////////////
    override fun onPause() {
        super.onPause()
        // Clears the swipe layout's refresh state when the fragment is paused.
        ISV.clearSwipeRefreshLayout(mRefreshLayout)
    }

    override fun onRefresh() {
        // Reload the data
        fetchAvailabilities()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on each resume. PublishSubject does not replay, so toggles posted
        // before this subscription exists are dropped.
        mUiDisposables.add(clickSubject.subscribe({
            it -> // Select and Delist
            when (it) {
                is ISAvailabilityZoneBaseEvent.ISZoneToggledEvent -> {
                    // Toggle the item
                    val zone = it.zone
                    // A checked zone is added to the day and an unchecked one is removed. The
                    // adapter then redraws from the same day.
                    if (it.isChecked) {
                        // List plus appends without a duplicate check. For example, zones [A] with
                        // B checked gives [A, B], while checking A again would give [A, A].
                        mScheduledAvailabilityDay = mScheduledAvailabilityDay.copy(availabilityZones = (mScheduledAvailabilityDay.availabilityZones + zone).toMutableList())
                    } else {
                        // List minus removes only the first matching zone, so [A, B] with A
                        // unchecked gives [B].
                        mScheduledAvailabilityDay = mScheduledAvailabilityDay.copy(availabilityZones = (mScheduledAvailabilityDay.availabilityZones - zone).toMutableList())
                    }
                    // The copy is a new object, so the adapter's reference must be updated or it
                    // would keep drawing the old day.
                    mAdapter.mScheduledAvailabilityDay = mScheduledAvailabilityDay
                    // Refresh:
                    mAdapter.notifyDataSetChanged()
                }
            }
        }, ISLogThrowableAction(requireContext())))
    }

    override fun onStart() {
        // Refetches every time the fragment starts, including when it returns from the background.
        super.onStart()
        // Fetch our data set.
        fetchAvailabilities()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event methods
    ///////////////////////////////////////////////////////////////////////////
    override fun postEvent(event: Any) {
        // Casts without checking, so posting any other event type throws ClassCastException.
        clickSubject.onNext(event as ISAvailabilityZoneBaseEvent)
    }


    ///////////////////////////////////////////////////////////////////////////
    // Remote APIs
    ///////////////////////////////////////////////////////////////////////////
    fun fetchAvailabilities() {
        // Fetch the availabilities for the day:
        mUiDisposables.add(availabilityRepoApi.shiftEndpoint.fetchAvailabilitiesForDay(
                DateExt.toStringServerFormatDateOnly(mScheduledAvailabilityDay.date!!), HashMap<String, Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRefreshLayout.isRefreshing = false }
                .subscribe({
                    // Runs on the main thread because of observeOn, so the adapter may be changed
                    // directly.
                    result -> updateAdapterContent(result)
                }, {
                    // On failure the adapter keeps its previous zones, and doFinally still stops
                    // the spinner.
                    error -> ISErrorController.handleError(error, this)
                }))
    }

    /**
     * Called only with a successful fetch result. The cast throws if the result's data is not an
     * ISAvailabilitiesForDay.
     */
    private fun updateAdapterContent(result: ISResultData<ISAvailabilitiesForDay>) {
        // The fetched day's zones are the ones to choose from, and the adapter checks those of the
        // day being edited, so toggles not yet saved are kept.
        val day = result.data as ISAvailabilitiesForDay
        // Update the content
        mAdapter.mAvailableZones.clear()
        // Clearing first means the adapter's list is fully replaced rather than merged with an
        // earlier fetch.
        mAdapter.mAvailableZones.addAll(day.zones)
        // Update the adapter
        mAdapter.mScheduledAvailabilityDay = mScheduledAvailabilityDay
        // A full redraw is needed because both the available zones and the day they are checked
        // against may have changed.
        mAdapter.notifyDataSetChanged()
    }
}
