/*
 * Shows one day's pickup hours and lets a driver claim or release hour slots, then saves them.
 * onCreate reads the launch extras (day, zone, role, proposal id, waitlist data) and builds the
 * adapters and two presenters. onStart fetches availabilities, pairs them with the driver and
 * pushes the result into the adapters, the presenters and the save menu item. Saving sends the
 * claimed slots either as a proposal update or as a day save, then refreshes the same state.
 * Button and adapter events go through one subject that is subscribed in onResume, and every
 * driver-dependent step goes through withDriver.
 */
package com.instacart.telvaren.v2.schedule

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityShiftHoursBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.ISAnalyticsConsts
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
import com.instacart.shopper.data.batch.shift.ISWaitlistedHour
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener for the two shift buttons and as the event receiver the hours
 * adapter posts into.
 */
class ISPickupHoursActivity : ISBaseActivity(), View.OnClickListener, ISEventReceiver<Any?> {

    @Inject lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi
    @Inject lateinit var pickupHoursApi: PickupHoursApi
    @Inject lateinit var driverRepo: DriverProvider
    @Inject lateinit var lazyColorFilterCache: Lazy<ISColorFilterCache>
    @Inject lateinit var trueTime: ISTrueTimeImpl
    @Inject lateinit var currencyUtil: CurrencyUtil
    @Inject lateinit var orientationVMFactory: ISViewModelFactory<ISOrientationBSParentActivityVM>

    /**
     * Inflated on first access in onCreate; NONE skips locking, so it must only be touched from
     * the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityShiftHoursBinding.inflate(layoutInflater) }

    /**
     * Used here only to forward activity results and saved state.
     */
    internal val bsPresenter: ISOrientationBSParentActivityVM by ViewModelDelegate(ISOrientationBSParentActivityVM::class.java, { orientationVMFactory }, false)
    internal lateinit var hoursAdapter: ISPickupHoursAdapter
    internal lateinit var zonesAdapter: ISPickupHoursZonesAdapter
    private lateinit var dayDate: Date
    internal lateinit var activityPresenter: ISPickupHoursActivityPresenter
    private lateinit var estimatePresenter: ISPickupHoursEstimatePresenter
    internal var saveMenuItem: MenuItem? = null
    internal var shiftProposalId: Long? = null
    private var shiftDays: List<ISShiftDay>? = null
    internal var shiftDay: ISShiftDay? = null
    internal var shiftDayAvailabilities: ISShiftDayAvailabilities? = null
    /**
     * Overwritten in onCreate from the zone_id extra; a value of 0 there makes onCreate fall back
     * to the driver's primary zone.
     */
    internal var selectedZoneId: Long = -1L
    internal var selectedRoleKey: String? = null
    /**
     * Stays 0 when the warehouse_location_id extra is absent, and is sent as is with day saves and
     * fetches.
     */
    internal var selectedWarehouseLocationId: Long = 0L
    internal var waitlistedData: List<ISWaitlistedHour>? = null
    internal var trackedViewAppear = false

    internal lateinit var trackingTimeInterval: TimeInterval
    internal var interval: TimeInterval? = null

    /**
     * Receives the waitlist prompt clicks and everything posted through postEvent; events are only
     * handled while the subscription made in onResume is alive.
     */
    private val clickSubject: PublishSubject<ISPickupHoursBaseEvent> = PublishSubject.create()
    internal var notificationWaitlistStartDate: Date? = null
    internal var notificationWaitlistEndDate: Date? = null
    /**
     * Distinct slots grouped by start time, rebuilt after every successful fetch and save; read by
     * needsEditDownWarning and passed to the cancel dialog.
     */
    internal var initialShiftBlocks: ArrayList<List<ISShiftDayAvailability>>? = null

    /**
     * Returns true when a block starting within the next 24 hours still holds a future, unclaimed
     * slot. Only each block's first slot is checked against the cutoff, and empty blocks are
     * skipped. With LSO it is always false, and a null block list also gives false. Example at
     * 10:00: a block starting at 14:00 with an unclaimed 14:00 slot gives true, while a block
     * starting at 12:00 the next day is ignored.
     */
    private fun needsEditDownWarning(): Boolean {
        if (featureApi.hasLso()) return false
        // 24 hours from current date
        val cutoffDate = Date().time + (if (featureApi.hasLso()) Int.MAX_VALUE else 24) * 3600000
        return initialShiftBlocks
            ?.filter { it.isNotEmpty() && it[0].startsAt.time < cutoffDate }
            ?.flatten()
            ?.any { it.startsAt.time > Date().time && !it.claimed } == true
    }

    /**
     * Builds one impression object per availability of the presenter's day. Status is derived from
     * two flags: unavailable and claimed gives "unavailable_claimed", and available and unclaimed
     * gives "available_unclaimed". A JSONException drops only that slot. The top-level zone_id
     * comes from the activity's field, but the impressions use the presenter's zone.
     */
    public override fun addCustomTracking(builder: ISAnalyticsDataBuilder) {
        // Add impression tracking
        val impressionProperties = JSONArray()
        // Milliseconds are followed by the literal text 000Z, and the formatter is forced to UTC
        // so the string does not depend on the device zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val availabilities = activityPresenter.shiftDayAvailabilities
        availabilities?.shiftAvailability?.forEach { shiftAvailability ->
            val json = JSONObject()
            try {
                json.put("zone_id", activityPresenter.selectedZoneId)
                json.put("status", if (shiftAvailability.unavailable)
                    if (shiftAvailability.claimed) "unavailable_claimed" else "unavailable_unclaimed"
                else if (shiftAvailability.claimed) "available_claimed" else "available_unclaimed")

                val availabilityStatus = if (shiftAvailability.unavailable) {
                    if (shiftAvailability.claimed) "unavailable_claimed" else "unavailable_unclaimed"
                } else if (shiftAvailability.claimed) "available_claimed" else "available_unclaimed"

                json.put("availability_status", availabilityStatus)

                val datetime = shiftAvailability.adjustedStartsAt
                val datetimeStr = formatter.format(datetime)
                json.put("datetime", datetimeStr)
                impressionProperties.put(json)
            } catch (e: JSONException) { }
        }
        // The array is added even when there are no availabilities, so the property is always
        // present.
        builder.properties.put("impression_properties", impressionProperties)

        // Add time interval tracking
        builder.timeIntervals.add(trackingTimeInterval)
        // Add the zone ID
        builder.properties.put("zone_id", selectedZoneId)

        // Only when a shift day was passed in the extras; viewed_date becomes null when that day
        // has no date.
        shiftDay?.apply {
            builder.properties.put("viewed_date", date?.let { ISAnalyticsConsts.DATEFORMAT_DATETIME.format(it) })
            builder.properties.put("property_name", "flames_rates")
            builder.properties.put("property_value", peakLevel)
        }
    }

    override fun inject(savedInstanceState: Bundle?, root: ApplicationParent) {
        // Fills the @Inject fields above from the hours component.
        root.isHoursComponent().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on; the result code and data are not used.
        bsPresenter.onActivityResult(requestCode)
    }

    /**
     * Both buttons wait for the driver asynchronously, so the dialog opens after the driver
     * arrives, not during the click.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.shift_hours_cancel_shift_button -> {
                // Cancel shows the edit-down confirmation when near-term unclaimed slots exist;
                // otherwise it shows the normal cancel dialog with the day and the current blocks.
                withDriver { driver ->
                    if (needsEditDownWarning()) {
                        activityPresenter.showEditDownShiftConfirmationDialog(driver)
                    } else {
                        activityPresenter.showCancelShowDialog(driver, shiftDay, initialShiftBlocks)
                    }
                }
            }
            R.id.shift_hours_end_current_shift_button -> {
                withDriver { driver ->
                    activityPresenter.showEndShiftDialog(driver)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        trackingTimeInterval = TimeInterval()

        // The activity must be started with extras; the !! throws otherwise.
        val extras = intent.extras!!
        // Accepts either an int array or a comma-separated string; "3,x,7" becomes [3, 7], and
        // non-numeric pieces are dropped.
        val hours = extras.getIntArray("waitlist_hour_ids")
                ?: extras.getString("waitlist_hour_ids")
                  ?.split(',')
                  ?.mapNotNull { it.toIntOrNull() }
                  ?.toIntArray()

        if (hours != null) {
            // Reports that the waitlist hours were shown, on the io thread; the subscription is
            // tied to mUiDisposables and its items are not used.
            pickupHoursApi.sendWaitlistDisplayedAt(hours.toList())
                .map { ISLce.Content(it) as ISLce<Any> }
                .onErrorReturn { ISLce.Error(it) }
                .startWithItem(ISLce.Loading())
                .filter { it is ISLce.Error }
                .map { ISLce.Error::class.java.cast(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, ISLogThrowableAction(this))
                .addTo(mUiDisposables)
        }

        // Prefers the serialized Date under "day date"; otherwise it parses the "date" string as
        // yyyy-MM-dd. That string is read as UTC when no waitlist hours came in, and in the device
        // zone otherwise. One of the two extras must exist, or the String cast throws.
        dayDate = (if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("day date", Date::class.java) else extras.getSerializable("day date") as? Date)
                ?: SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .apply { if (hours == null) timeZone = TimeZone.getTimeZone("UTC") }
                    .parse((if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("date", String::class.java) else extras.getSerializable("date") as? String) as String)!!
        // Null when absent; the proposal id decides later whether fetches and saves go by proposal
        // or by day.
        shiftProposalId = (if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("shift_proposal_id", String::class.java) else extras.getSerializable("shift_proposal_id") as? String)?.toLong()
        selectedZoneId = extras.getLongValue("zone_id", 0L)
        selectedWarehouseLocationId = extras.getString("warehouse_location_id")?.toLong() ?: 0L
        shiftDay = if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("shift_day", ISShiftDay::class.java) else extras.getSerializable("shift_day") as? ISShiftDay
        // role_type wins whenever the key is present, even if its value is null.
        selectedRoleKey = if (extras.containsKey("role_type")) {
            extras.getString("role_type")
        } else {
            extras.getString("role_key")
        }

        // Defaults to an empty list when the extra is missing.
        shiftDays = (if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("shift_days", ISScheduledShifts::class.java) else extras.getSerializable("shift_days") as? ISScheduledShifts)?.days ?: arrayListOf()

        val notificationWaitlistStartDateString = extras.getString("starts_at")
        val notificationWaitlistEndDateString = extras.getString("ends_at")
        // Both notification bounds are parsed only when both strings are present, using the device
        // locale and a zone suffix.
        if (notificationWaitlistStartDateString != null && notificationWaitlistEndDateString  != null) {
            val notificationDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
            notificationWaitlistStartDate = notificationDateFormatter.parse(notificationWaitlistStartDateString)
            notificationWaitlistEndDate = notificationDateFormatter.parse(notificationWaitlistEndDateString)
        }

        // The activity is passed as the event receiver, so adapter events arrive through
        // postEvent.
        hoursAdapter = ISPickupHoursAdapter(this, currencyUtil, ISPickupHoursAdaptersPresenter(), this)
        binding.shiftHoursHoursView.apply {
            layoutManager = LinearLayoutManager(this@ISPickupHoursActivity, LinearLayoutManager.VERTICAL, false)
            adapter = hoursAdapter
        }

        zonesAdapter = ISPickupHoursZonesAdapter(this)
        binding.zoneSelectorView.apply {
            layoutManager = LinearLayoutManager(this@ISPickupHoursActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = zonesAdapter
        }

        // Runs later on the main thread; until then the adapter has no driver and the buttons keep
        // their default labels.
        withDriver { driver ->
            if (driver.isApplicableForVariableWages) {
                binding.shiftHoursCancelShiftButton.text = getString(R.string.is_schedule_cancelHours)
                binding.shiftHoursEndCurrentShiftButton.text = getString(R.string.is_schedule_endHoursEarly)
            }

            hoursAdapter.driver = driver
        }

        // The zone id is taken from the availabilities loaded when the prompt is tapped
        binding.isWaitlistHoursPromptButton.setOnClickListener {
            // The value is read at click time, so before the first fetch, or for a non-numeric
            // zone id, the event carries 0.
            clickSubject.onNext(ISPickupHoursEvent(shiftDayAvailabilities?.givenZoneId?.toLongOrNull() ?: 0L))
        }

        // These values are copied, not linked: availabilities are still null here, and each later
        // change to the activity's fields must also be set on the presenter, as the fetch and save
        // handlers do.
        activityPresenter = ISPickupHoursActivityPresenter(this, featureApi, this)
        activityPresenter.buttonsContainer = binding.isShiftHoursButtonsContainer
        activityPresenter.endShiftButton = binding.shiftHoursEndCurrentShiftButton
        activityPresenter.cancelShiftButton = binding.shiftHoursCancelShiftButton
        activityPresenter.dayDate = dayDate
        activityPresenter.shiftDayAvailabilities = shiftDayAvailabilities
        activityPresenter.selectedZoneId = selectedZoneId
        activityPresenter.shiftProposalId = shiftProposalId

        estimatePresenter = ISPickupHoursEstimatePresenter(hoursAdapter)
        estimatePresenter.dayDate = dayDate

        // A zero zone means no zone extra was given; the driver's primary zone replaces it
        // asynchronously, and the estimate is refreshed afterwards.
        if (selectedZoneId == 0L) {
            withDriver { driver ->
                this.selectedZoneId = driver.primaryZoneId
                activityPresenter.selectedZoneId = selectedZoneId
                estimatePresenter.refreshEstimate()
            }
        }

        // Setup action bar
        supportActionBar?.let {
            // The title is the short weekday of the day, in the device time zone.
            it.title = getShortDayOfTheWeekString(dayDate, TimeZone.getDefault())
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            // The up arrow is replaced with a close icon tinted by the cached green filter.
            val drawable = getDrawableMutated(CoreUiR.drawable.ic_close_black_24dp, colorFilter = lazyColorFilterCache.get().greenColorFilter)
            it.setHomeAsUpIndicator(drawable)
        }

        binding.shiftHoursCancelShiftButton.setOnClickListener(this)
        binding.shiftHoursEndCurrentShiftButton.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        super.onCreateOptionsMenu(menu)

        // The item is stored so that save responses can enable or disable it later.
        saveMenuItem = menu.findItem(R.id.menu_save)
        // The save item shows only once availabilities exist. It is enabled when any cell's
        // claimed state differs from its initial value. The item is kept so later saves can
        // re-enable it.
        if (shiftDayAvailabilities != null) {
            saveMenuItem?.isVisible = true
            saveMenuItem?.isEnabled = shiftDayAvailabilities?.shiftAvailability?.any {
                it.claimed != it.claimedInitialValue
            } == true
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The click is consumed at once, while the save itself waits for the driver.
        if (item.itemId == R.id.menu_save) {
            withDriver { driver ->
                initialShiftBlocks?.map { it.any { shift -> shift.claimed } }?.apply {
                    if (isNotEmpty()) {
                        all { it }
                    }
                }

                if (needsEditDownWarning()) {
                    activityPresenter.showEditDownShiftConfirmationDialog(driver)
                } else {
                    // A plain save: no sick time, and the screen stays open afterwards.
                    sendSaveRequest(false, false)
                }
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on every resume; all subscriptions go into mUiDisposables.
        clickSubject.subscribe(
                { event ->
                    when (event) {
                        is ISPickupHoursEvent -> {
                            // The event value is returned to the caller under the presenter's
                            // waitlist key before the waitlist click listener runs.
                            setResult(Activity.RESULT_OK, this.intent.putExtra(ISPickupHoursActivityPresenter.USER_WAITLISTED_FOR_HOUR_KEY, event.eventValue))
                            WaitlistHoursClickListener(this, event.eventValue).onClick(null)
                        }
                        else -> ISPickupHoursActivitySetupEventSubscription1(this).accept(event)
                    }
                },
                ISLogThrowableAction(this)
        ).addTo(mUiDisposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bsPresenter.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        interval = TimeInterval()

        sendFetchShiftAvailabilityRequest()
    }

    override fun postEvent(event: Any?) {
        // Anything that is not an ISPickupHoursBaseEvent, including null, fails the cast and
        // throws.
        clickSubject.onNext(event as ISPickupHoursBaseEvent)
    }

    /**
     * Called on every onStart, so returning to the screen reloads the day.
     */
    fun sendFetchShiftAvailabilityRequest() {
        // Client and api present different ways of retrieving shift data:
        // Client supports retrieving by zone, role, and day.
        // Endpoint supports retrieving by shift proposal ID.

        val shiftDayAvailabilitiesObs = if ((shiftProposalId ?: 0L) > 0L) {
            pickupHoursApi.getShiftData(shiftProposalId!!)
        } else {
            pickupHoursApi.getShiftData(dayDate, selectedZoneId, selectedRoleKey, selectedWarehouseLocationId)
        }

        // Each state of the shift data stream (Loading first, then Content or Error) is handled
        // with the one driver.
        Flowable.combineLatest(shiftDayAvailabilitiesObs, driverRepo.singleDriver().toFlowable()) { lce, driver -> Pair(lce, driver) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (lce, driver) ->
                    when (lce) {
                        is ISLce.Loading -> {}
                        is ISLce.Error -> {
                            // With nothing loaded yet, the screen has nothing to show, so it
                            // closes; after a successful load, an error only shows a dialog and
                            // keeps the current data.
                            if (shiftDayAvailabilities == null) {
                                // Error fetching list
                                Toast.makeText(this, R.string.whoops, Toast.LENGTH_SHORT).show()
                                finish()
                            } else {
                                AlertDialog.Builder(this)
                                    .setMessage(R.string.is_schedule_updateError)
                                    .setPositiveButton(R.string.ok, null)
                                    .show()
                            }
                        }
                        is ISLce.Content<*> -> {
                            val (response, waitlistedHours) = lce.contentPacket as PickupHoursApi.LcePacketShiftAvailability
                            // A null response leaves all state unchanged, and the progress bar
                            // stays visible.
                            if (response == null) return@subscribe

                            shiftDayAvailabilities = response
                            waitlistedData = waitlistedHours
                            val shiftAvailabilities: List<ISShiftDayAvailability> = response.shiftAvailability
                            // Groups slots by start and by end, unions every group into one list
                            // of distinct slots (by equals), then regroups by start. Slots at
                            // 9:00, 9:00 and 10:00 give two blocks, of sizes 2 and 1. An empty
                            // availability list gives null.
                            initialShiftBlocks = (shiftAvailabilities.groupBy({ it.startsAt }).values + (shiftAvailabilities.groupBy { it.endsAt }.values)).toMutableList().takeIf { it.isNotEmpty() }
                                ?.run { reduce { acc, l -> acc.union(l).toMutableList() } }
                                ?.groupBy { it.startsAt }?.values?.let { ArrayList(it) }

                            activityPresenter.dayDate = dayDate
                            activityPresenter.shiftDayAvailabilities = response
                            hoursAdapter.shiftDayAvailabilities = response
                            hoursAdapter.shiftHours = shiftAvailabilities

                            // Without multi-zone, the selector is hidden. Otherwise the zone list
                            // is refilled, and a zone is chosen only while the selector still
                            // holds -1: the zone matching selectedZoneId, or else the driver's
                            // zone.
                            if (!featureApi.hasMultiZone()) {
                                binding.zoneSelectorView.visibility = View.GONE
                            } else {
                                zonesAdapter.zones.apply { clear(); addAll(response.zones) }
                                if (zonesAdapter.selectedZone == -1L) {
                                    val selectedZone = response.zones?.find { it.id == selectedZoneId } ?: driver.zone
                                    zonesAdapter.selectedZone = selectedZone!!.id
                                    selectedZoneId = selectedZone!!.id
                                    activityPresenter.selectedZoneId = selectedZoneId
                                }
                                zonesAdapter.selectedZoneSharedCapacity = response.sharedCapacityEntitlement
                                zonesAdapter.selectedZoneIndividualCapacity = response.individualCapacityEntitlement
                            }

                            binding.isWaitlistHoursPromptButton.apply {
                                // The prompt shows the waitlist minimum hours, with 0 when the
                                // server sends none.
                                if (response.isDriverNotOnWaitlist) {
                                    text = getString(R.string.is_waitlistAlertText, response.waitlistMinimumHours ?: 0)
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                }
                            }

                            estimatePresenter.refreshEstimate()
                            // Only day-based screens compute claimed hours and a zone; proposal
                            // screens skip this block.
                            if (shiftProposalId == null) {
                                // Sums the hours of claimed slots that are not already scheduled:
                                // 9:00–10:00 and 10:00–11:30 give 1.0 + 1.5 = 2.5.
                                var claimedHours = shiftDayAvailabilities!!.shiftAvailability?.filter { availability ->
                                    availability.claimed && !availability.alreadyScheduled
                                }?.sumOf {
                                    (it.adjustedEndsAt.time - it.adjustedStartsAt.time).toDouble() / 3600000.0
                                } ?: 0.0
                                activityPresenter.claimedHours = claimedHours

                                val shiftAvailabilityZones = response.shiftAvailability?.filter { it.claimed }?.flatMap { it.zones ?: listOf() }
                                val shift = response.currentShift

                                // Zone precedence: the current shift's zone, then the driver's
                                // primary zone when any claimed slot lists the driver's zone, then
                                // the first zone of the claimed slots. A null result leaves the
                                // presenter's zone as it was.
                                val currentZoneId = shift?.scheduleZoneId ?: if (shiftAvailabilityZones?.any { z -> z == driver.zone } == true) {
                                    driver.primaryZoneId
                                } else {
                                    shiftAvailabilityZones?.firstOrNull()?.id
                                }

                                if (currentZoneId != null) {
                                    activityPresenter.selectedZoneId = currentZoneId
                                }
                            }

                            // Only a content response with data hides the progress bar.
                            binding.shiftHoursProgressBar.visibility = View.GONE
                        }
                    }
                },
                ISLogThrowableAction(this)
        ).addTo(mUiDisposables)
    }

    /**
     * In exit mode an empty slot list is sent. Otherwise each claimed, not already scheduled slot
     * from the adapter becomes a starts_at/ends_at pair of strings.
     */
    fun sendSaveRequest(canUseSickTime: Boolean, exitScreenWhenComplete: Boolean) {
        // Build the update list
        val requestList = if (exitScreenWhenComplete)
            emptyList<Map<String, String?>>()
        else
            estimatePresenter.hoursAdapter.hourItems
                .filterIsInstance<ISAvailablePickupHoursItem>()
                .map { it.shiftAvailability }
                .filter { it.claimed && !it.alreadyScheduled }
                .map { hashMapOf("starts_at" to it.startsAtString, "ends_at" to it.endsAtString) }

        // Make the save API call
        val observable = if ((shiftProposalId ?: 0L) > 0L) {
            pickupHoursApi.updateShiftProposals(shiftProposalId!!, mapOf("slots" to requestList))
        } else {
            pickupHoursApi.sendSaveRequest(estimatePresenter.dayDate!!.toStringServerFormatDateOnly(), requestList, canUseSickTime, selectedWarehouseLocationId, selectedZoneId, selectedRoleKey)
        }
        observable.map { ISLce.Content(it.data) as ISLce<Any> }
                .onErrorReturn { ISLce.Error(it) }
                .startWithItem(ISLce.Loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { lce  ->
                            when (lce) {
                                is ISLce.Loading -> {}
                                is ISLce.Error -> {
                                    // On error the screen and its claims stay as they were, so the
                                    // user can retry.
                                    AlertDialog.Builder(this)
                                    .setMessage(R.string.is_schedule_updateError)
                                    .setPositiveButton(R.string.ok, null)
                                    .show()
                                }
                                is ISLce.Content<*> -> {
                                    val newShiftDayAvailabilities: ISShiftDayAvailabilities = lce.contentPacket as ISShiftDayAvailabilities

                                    // Mark all cells as submitted
                                    newShiftDayAvailabilities.shiftAvailability?.forEach { shiftCell -> shiftCell.claimedInitialValue = shiftCell.claimed }

                                    // Ensure the update was processed with the proposal we requested
                                    if (newShiftDayAvailabilities.shiftProposalId != shiftProposalId) {
                                        Toast.makeText(this, R.string.whoops, Toast.LENGTH_SHORT).show()
                                    }

                                    shiftDayAvailabilities = newShiftDayAvailabilities
                                    activityPresenter.shiftDayAvailabilities = newShiftDayAvailabilities
                                    val savedAvailabilities: List<ISShiftDayAvailability> = newShiftDayAvailabilities.shiftAvailability
                                    // Rebuilt the same way as after a fetch, so warnings and the
                                    // cancel dialog see the saved state.
                                    initialShiftBlocks = (savedAvailabilities.groupBy({ it.startsAt }).values + (savedAvailabilities.groupBy { it.endsAt }.values)).toMutableList().takeIf { it.isNotEmpty() }
                                        ?.run { reduce { acc, l -> acc.union(l).toMutableList() } }
                                        ?.groupBy { it.startsAt }?.values?.let { ArrayList(it) }
                                    hoursAdapter.shiftHours = newShiftDayAvailabilities.shiftAvailability

                                    // Exit mode closes the screen; otherwise claimed hours are
                                    // recomputed with the fetch formula and passed to the
                                    // presenter with the current shift and the waitlist flag.
                                    if (exitScreenWhenComplete) {
                                        Toast.makeText(this, R.string.is_schedule_updateSuccess, Toast.LENGTH_SHORT).show()
                                        finish()
                                    } else {
                                        var claimedHours = shiftDayAvailabilities?.shiftAvailability?.filter { availability ->
                                            availability.claimed && !availability.alreadyScheduled
                                        }?.sumOf {
                                            (it.adjustedEndsAt.time - it.adjustedStartsAt.time).toDouble() / 3600000.0
                                        } ?: 0.0
                                        activityPresenter.updateSecondaryButtonText(claimedHours, newShiftDayAvailabilities.currentShift, !newShiftDayAvailabilities.isEffectivelyOnWaitlist)

                                        // Enable the save menu item only while hours are claimed
                                        saveMenuItem?.setEnabled(newShiftDayAvailabilities.shiftAvailability?.any { it.claimed } == true)
                                    }
                                }
                            }
                        },
                        ISLogThrowableAction(this)
                ).addTo(mUiDisposables)
    }

    /**
     * Ending the shift early: the progress dialog closes once the request is done; success closes
     * the screen, an error keeps it open and says so.
     */
    fun onEndShiftEarlyResponse(lce: Any) {
        // Takes Any, so values that are not ISLce states are ignored; Loading leaves the progress
        // dialog open.
        when (lce) {
            is ISLce.Loading<*> -> {}
            is ISLce.Content<*> -> {
                dialogManager.hideProgressDialog()
                Toast.makeText(this, R.string.is_schedule_updateSuccess, Toast.LENGTH_SHORT).show()
                finish()
            }
            is ISLce.Error<*> -> {
                dialogManager.hideProgressDialog()
                AlertDialog.Builder(this)
                    .setMessage(R.string.is_schedule_updateError)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Fetches the driver on each call and runs the block later on the main thread, so code after a
     * withDriver call runs before the block. Errors are only logged, and the subscription is tied
     * to mDisposables, not mUiDisposables.
     */
    fun withDriver(block: (ISDriver) -> Unit) {
        driverRepo.singleDriver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = TimberLogger.Companion::e, onSuccess = block)
            .addTo(mDisposables)
    }

    companion object
}
