/*
 * Turns each pickup-hours fetch result, paired with the driver, into the state of the pickup-hours
 * screen. A Loading result shows the progress dialog and returns at once. An Error result hides
 * the dialog and shows the error. A Content result stores the availability data on the activity
 * and its presenter, then rebuilds the hour list and zone list, the warehouse-location and role
 * spinners, the shift buttons and the waitlist prompt, and finally hides the dialog. Later steps
 * read activity fields that earlier steps write, such as waitlistedData, shiftDayAvailabilities
 * and selectedZoneId, so the order of steps matters.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle
import androidx.core.view.isVisible
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.fragments.showStdDialog
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.schedule.shift.ISRoleSpinnerAdapter
import com.instacart.telvaren.v2.schedule.shift.ISWarehouseLocationSpinnerAdapter
import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
import com.instacart.shopper.data.batch.shift.ISWaitlistedHour
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar

/**
 * Implements an untyped RxJava Consumer, so the expected shape of each value, a Pair of an ISLce
 * and an ISDriver, is enforced only by the casts at the top of accept.
 */
class ISPickupHoursResponseConsumer(private val activity: ISPickupHoursActivity) : Consumer<Any> {

    /*
     * Called to process a data fetch request response whether successful or unsuccessful.
     *
     * @param pair Pair containing the response and ISDriver
     */
    override fun accept(pair: Any) {

        // Smart-casts the argument so that first and second can be read; any value that is not a
        // Pair fails here with a ClassCastException.
        pair as Pair<*, *>

        // Only the ISLce type is checked at runtime; the packet's type parameter is erased, so a
        // mismatched packet would fail later, where contentPacket is read.
        val shiftAvailability = pair.first as ISLce<PickupHoursApi.LcePacketShiftAvailability>
        // The second element must be an ISDriver; its isApplicableForVariableWages flag picks
        // between the zone, role, warehouse and waitlist cases further down.
        val isDriver = pair.second as ISDriver

        TimberLogger.v("""fetch shift availability onResponse $shiftAvailability""")

        when (shiftAvailability) {
            is ISLce.Loading -> {

                activity.dialogManagerLifecycle.dialogManager?.apply {
                    // The condition is true when no progress dialog exists yet or when it is
                    // hidden, so repeated Loading emissions do not open a second dialog.
                    if (progressDialog?.isShowing != true) {
                        showProgressDialog()
                    }
                }
                // Returning here skips the view-load tracking and the withDriver call at the end,
                // which run only after Content or Error.
                return
            }

            is ISLce.Content -> run {

                // If either part of the packet is null, the progress dialog is hidden and the rest
                // of the Content branch is skipped. Tracking and withDriver below still run.
                val waitlistedHours: List<ISWaitlistedHour> =
                    shiftAvailability.contentPacket.waitlistedHours
                        ?: return@run activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()

                val shiftDayAvailabilities: ISShiftDayAvailabilities =
                    shiftAvailability.contentPacket.shiftDayAvailabilities
                        ?: return@run activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()

                // These activity fields are written before anything else because later steps read
                // them back: waitlistedData when building waitlist items, and
                // shiftDayAvailabilities through the non-null assertions in the save-button and
                // warehouse steps.
                activity.waitlistedData = waitlistedHours
                activity.shiftDayAvailabilities = shiftDayAvailabilities
                // The presenter keeps its own reference, and the shift-button step below checks
                // that reference rather than the activity's.
                activity.activityPresenter.shiftDayAvailabilities = shiftDayAvailabilities

                // group consecutive claimed availabilities into blocks
                val currentShiftBlocks = shiftDayAvailabilities.shiftAvailability
                    .foldIndexed<ISShiftDayAvailability, MutableList<MutableList<ISShiftDayAvailability>>>(
                        mutableListOf()
                    ) { index, acc, availability ->
                        var blocks = acc
                        // Unclaimed hours are dropped; each run of adjacent claimed hours becomes
                        // one block. For example, claimed flags [true, true, false, true] give two
                        // blocks, hours 0–1 and hour 3.
                        if (availability.claimed) {
                            if (index == 0 || !shiftDayAvailabilities.shiftAvailability[index - 1].claimed) {
                                // A new block starts at index 0 or right after an unclaimed hour;
                                // apply returns the same list, so blocks still refers to the
                                // accumulator.
                                blocks = blocks.apply { add(mutableListOf()) }
                            }
                            blocks.last().add(availability)
                        }
                        blocks
                    }

                // Copies only the outer list. The inner block lists and the availability objects
                // inside them are shared with currentShiftBlocks.
                activity.initialShiftBlocks = ArrayList(currentShiftBlocks)

                val hoursAdapter = activity.hoursAdapter
                val waitlistedData = activity.waitlistedData
                // Clearing first means each response replaces the hour rows instead of adding to
                // them; the new rows are added after sorting further down.
                hoursAdapter.hourItems.clear()
                val presenter = hoursAdapter.presenter
                // Because && binds tighter than ||, a claimed hour always becomes an available
                // row, even when it is marked unavailable or already scheduled.
                val pickupHoursItems = shiftDayAvailabilities.shiftAvailability.flatMap { availability ->
                    if (!availability.unavailable && !availability.alreadyScheduled || availability.claimed) {
                        listOf(
                            ISAvailablePickupHoursItem(
                                availability,
                                availability.startsAt,
                                availability.startsAtTimeZone,
                                availability.endsAt,
                                availability.endsAtTimeZone
                            )
                        )
                    } else {
                        // waitlisted hours that lie within this availability
                        val waitlistItems = waitlistedData
                            ?.filter { it.startsAt >= availability.startsAt && it.endsAt <= availability.endsAt }
                            ?.sortedBy { it.startsAt }
                            ?.map {
                                // Only waitlisted hours lying fully inside this availability are
                                // kept; one that overlaps an edge is dropped. The second argument
                                // is numAhead + 1, so numAhead 0 is passed as 1.
                                ISWaitlistPickupHoursItem(it.timeZone, it.numAhead + 1, it.startsAt, it.endsAt, it.timeZone)
                            }
                            ?: emptyList()

                        // fill the time not covered by waitlisted hours with unavailable items
                        val unavailableItems = ArrayList<ISUnavailablePickupHoursItem>()
                        // With no waitlisted hours, the presenter builds one unavailable row for
                        // the whole availability.
                        if (waitlistItems.isEmpty()) {
                            unavailableItems.add(presenter.createUnavailablePickupHoursItem(availability))
                        } else {
                            // The waitlist items are already sorted by start, so index 0 is the
                            // earliest. A leading gap row runs from the availability start to that
                            // item's start.
                            val start = waitlistItems[0].start
                            val startTimeZone = waitlistItems[0].startTimeZone
                            if (availability.startsAt != start) {
                                unavailableItems.add(
                                    presenter.createUnavailablePickupHoursItem(
                                        availability,
                                        end = start,
                                        endTimeZone = startTimeZone
                                    )
                                )
                            }
                            // Walks the sorted waitlist items and adds an unavailable row for each
                            // gap between one item's end and the next item's start. For example,
                            // for an availability from 9:00 to 13:00 with waitlisted hours 10–11
                            // and 11–12, this gives rows 9–10 and 12–13 and no row in between.
                            var end = waitlistItems[0].end
                            var endTimeZone = waitlistItems[0].endTimeZone
                            for (i in 1 until waitlistItems.size) {
                                val nextStart = waitlistItems[i].start
                                val nextStartTimeZone = waitlistItems[i].startTimeZone
                                if (end != nextStart) {
                                    unavailableItems.add(
                                        ISUnavailablePickupHoursItem(
                                            availability.alreadyScheduled,
                                            end,
                                            endTimeZone,
                                            nextStart,
                                            nextStartTimeZone
                                        )
                                    )
                                }
                                end = waitlistItems[i].end
                                endTimeZone = waitlistItems[i].endTimeZone
                            }
                            // If the last waitlisted hour ends before the availability does, a
                            // trailing unavailable row covers the rest.
                            if (end != availability.endsAt) {
                                unavailableItems.add(
                                    presenter.createUnavailablePickupHoursItem(
                                        availability,
                                        start = end,
                                        startTimeZone = endTimeZone
                                    )
                                )
                            }
                        }
                        // Waitlist rows come first and gap rows after them. The time order is
                        // restored when all rows are sorted by start below.
                        waitlistItems + unavailableItems
                    }
                }
                // Sorting by start merges the rows from every availability into one chronological
                // list before the adapter is told to redraw.
                hoursAdapter.hourItems.addAll(pickupHoursItems.sortedBy { it.start })
                hoursAdapter.shiftDayAvailabilities = shiftDayAvailabilities
                hoursAdapter.notifyDataSetChanged()

                // -1L marks that no zone is selected yet. The first zone is then chosen for both
                // the activity and the presenter, and first() throws if the zones list is empty.
                if (activity.selectedZoneId == -1L) {
                    shiftDayAvailabilities.zones
                        .first()
                        .id
                        .also {
                            activity.selectedZoneId = it
                            activity.activityPresenter.selectedZoneId = it
                        }
                }

                val validZones: MutableList<Long> = mutableListOf()
                val nonVariableWageZones: MutableList<Long> = mutableListOf()
                val shiftOptionZones = activity.shiftDay?.shiftOptions
                        ?.map { it.zoneId }
                        ?: emptyList()
                // Collects the zones of the day's shifts that are not already covered by a shift
                // option. Null zones are skipped and duplicates removed.
                val additionalRadarBlockZones = activity.shiftDay?.shifts
                        ?.mapNotNull { it.zone?.id }
                        ?.distinct()
                        ?.filter { !shiftOptionZones.contains(it) }
                        ?: emptyList()
                val shiftProposalId = activity.shiftProposalId

                // Branches are checked in order. A positive proposal id allows only the current
                // zone. Variable-wage drivers get every zone, and the zones covered by neither
                // source are also marked waitlist-only. For example, zones [1,2,3] with shift
                // options in [1] and shift zones [2] give valid [1,2,3] and waitlist-only [3].
                // Otherwise, only the shift-option zones and the extra shift zones are valid.
                when {
                    shiftProposalId != null && shiftProposalId > 0L ->
                        validZones.add(activity.selectedZoneId)
                    isDriver.isApplicableForVariableWages -> {
                        val maxZones = shiftDayAvailabilities.zones.map { it.id }
                        nonVariableWageZones.addAll(maxZones.minus(shiftOptionZones).minus(additionalRadarBlockZones))
                        validZones.addAll(maxZones)
                    }
                    else -> {
                        validZones.addAll(shiftOptionZones)
                        validZones.addAll(additionalRadarBlockZones)
                    }
                }

                val zonesAdapter = activity.zonesAdapter
                val zones = shiftDayAvailabilities.zones
                // The zones list is cleared here and refilled only after availableZones is set,
                // because the sort below reads availableZones.
                zonesAdapter.zones.clear()
                zonesAdapter.availableZones.apply {
                    clear()
                    addAll(validZones)
                }
                zonesAdapter.waitlistOnlyZones.apply {
                    clear()
                    addAll(nonVariableWageZones)
                }
                zonesAdapter.selectedZone = activity.selectedZoneId
                // false sorts before true, so available zones are listed first, each group ordered
                // by name.
                zonesAdapter.zones.addAll(
                    zones.sortedWith(
                        compareBy(
                            { !zonesAdapter.availableZones.contains(it.id) },
                            { it.name }
                        )
                    )
                )
                zonesAdapter.notifyDataSetChanged()

                // show save menu item and set enabled based on selections
                activity.saveMenuItem?.let {
                    // Save becomes enabled when any hour's claimed flag differs from
                    // claimedInitialValue; the menu item is shown either way once it exists.
                    var isSaveEnabled = false
                    // Save enables when any hour's claimed state differs from its initial value.
                    activity.shiftDayAvailabilities!!.shiftAvailability
                        .forEach { shiftAvailability ->
                            isSaveEnabled = isSaveEnabled ||
                                    shiftAvailability.claimed != shiftAvailability.claimedInitialValue
                        }
                    it.isVisible = true
                    it.isEnabled = isSaveEnabled
                }

                // remove any existing listeners and adapters
                activity.binding.isWarehouseLocationSpinner.apply {
                    // The old listener is detached before the adapter is removed. A new listener
                    // is attached only after setSelection, where the spinner is set up again.
                    onItemSelectedListener = null
                    adapter = null
                    isVisible = false
                }

                // setup warehouse location spinner
                if (activity.shiftProposalId.let { it != null && it > 0 }) {

                    // cannot change warehouse locations for shift blocks that are from a proposal
                } else {
                    val pickerRoles: List<ISRole> = activity.shiftDayAvailabilities?.roles ?: emptyList()
                    if (pickerRoles.any { "picker" == it.key }) {

                        val warehouseLocationCount = activity.shiftDayAvailabilities?.warehouseLocations?.size ?: 0

                        // With exactly one location, it is selected automatically and the spinner
                        // stays hidden. With none, nothing is set. With more than one, the spinner
                        // is filled.
                        when (warehouseLocationCount) {
                            1 -> {
                                activity.selectedWarehouseLocationId =
                                    activity.shiftDayAvailabilities!!.warehouseLocations[0].id
                            }
                            else -> {
                                if (warehouseLocationCount > 1) {

                                    // The LinkedHashMap keeps the server's order and keys
                                    // locations by id. selectedPosition stays 0 when no location
                                    // matches the current selection.
                                    val warehouseLocationsSelectionMap = LinkedHashMap<Long, ISWarehouseLocation>()
                                    var selectedPosition = 0

                                    activity.shiftDayAvailabilities?.warehouseLocations?.forEachIndexed { index, warehouseLocation ->
                                        warehouseLocationsSelectionMap[warehouseLocation.id] = warehouseLocation

                                        if (warehouseLocation.id == activity.selectedWarehouseLocationId) {
                                            selectedPosition = index
                                        }
                                    }

                                    val warehouseLocations = warehouseLocationsSelectionMap.values.toList()

                                    // Variable-wage drivers may pick any location. Other drivers
                                    // get only the locations of shift options in the selected
                                    // zone, or null when there is no shift day.
                                    val availableWarehouseLocations: List<Long>? = when {
                                        isDriver.isApplicableForVariableWages -> {
                                            warehouseLocationsSelectionMap.keys.toList()
                                        }
                                        else -> {
                                            activity.shiftDay?.shiftOptions
                                                ?.filter { it.zoneId == activity.selectedZoneId }
                                                ?.map { it.warehouseLocationId }
                                        }
                                    }
                                    val isWarehouseLocationSpinnerAdapter =
                                        ISWarehouseLocationSpinnerAdapter(activity, warehouseLocations, availableWarehouseLocations)
                                    activity.binding.isWarehouseLocationSpinner.apply {
                                        isVisible = true
                                        adapter = isWarehouseLocationSpinnerAdapter
                                        // The initial position is stored in the view's tag, and
                                        // setSelection with animate false is called before the
                                        // listener is attached, so this setup does not call the
                                        // new listener.
                                        tag = selectedPosition
                                        setSelection(selectedPosition, false)
                                        isEnabled = activity.shiftProposalId.let { it == null || it <= 0 }
                                        onItemSelectedListener = ISPickupHoursActivitySetupForWarehouseLocations2(activity)
                                    }
                                }
                            }
                        }
                    }
                }

                // setup role spinner
                activity.binding.isRoleSpinner.apply {
                    onItemSelectedListener = null
                    adapter = null
                    isVisible = false
                }

                // Variable-wage drivers see every role. Other drivers see only roles whose key
                // matches the roleType of some shift option.
                val roles: List<ISRole> = if (isDriver.isApplicableForVariableWages) {
                    shiftDayAvailabilities.roles
                } else {
                    // get all distinct role types of the shift options
                    val shiftOptionBlockRoles = activity.shiftDay?.shiftOptions
                            ?.map { it.roleType }
                            ?.distinct()
                            ?: emptyList()

                    // only show roles that apply to shift options
                    shiftDayAvailabilities.roles.filter {
                        shiftOptionBlockRoles.contains(it.key)
                    }
                }

                // The role spinner is shown only when there are at least two roles to choose from
                // and the shift day is not from a proposal. In every other case it stays hidden.
                if (roles.size >= 2) {

                    // cannot change role for shift blocks that are from a proposal
                    if (activity.shiftProposalId.let { it == null || it <= 0 }) {
                        activity.binding.isRoleSpinner.apply {
                            isVisible = true
                            adapter =
                                ISRoleSpinnerAdapter(activity, roles.toMutableList())
                            // The position is the index of the role matching selectedRoleKey;
                            // indexOfFirst gives -1 when no key matches.
                            setSelection(roles.indexOfFirst { it.key == activity.selectedRoleKey }, false)
                            onItemSelectedListener = ISPickupHoursActivitySetupRoleSpinner2(roles, activity)
                        }
                    } else {
                        activity.binding.isRoleSpinner.apply {
                            isVisible = false
                        }
                    }
                } else {
                    activity.binding.isRoleSpinner.apply {
                        isVisible = false
                    }
                }

                with(activity.activityPresenter) {
                    // All shift buttons are hidden when the presenter has no availabilities or the
                    // shift day comes from a proposal (proposal id above 0).
                    if (this.shiftDayAvailabilities == null || (this.shiftProposalId ?: 0L) > 0) {
                        this.cancelShiftButton!!.isVisible = false
                        this.endShiftButton!!.isVisible = false
                        this.buttonsContainer!!.isVisible = false
                    } else {
                        this.shiftDayAvailabilities?.apply {
                            this@with.cancelShiftButton!!
                                .isVisible = hasCancelableClaimedAvailabilities()
                            // With no current shift, the container's visibility follows the cancel
                            // button alone. With a current shift, it is set again below.
                            this@with.buttonsContainer!!
                                .isVisible = cancelShiftButton!!.isVisible
                            val currentClockableShift = this.currentShift
                            if (currentClockableShift == null) {
                                this@with.endShiftButton!!.isVisible = false
                            } else {
                                this@with.endShiftButton!!
                                    .isVisible = currentClockableShift.canEnd

                                // When a current shift exists, the container is shown if either
                                // the end button or the cancel button is visible.
                                this@with.buttonsContainer!!
                                    .isVisible = this@with.endShiftButton!!.isVisible ||
                                        this@with.cancelShiftButton!!.isVisible
                            }
                        }
                    }
                }

                // The waitlist prompt and its text, icon and buttons are updated only for
                // variable-wage drivers; for other drivers these views are left as they were.
                if (isDriver.isApplicableForVariableWages) {
                    if (waitlistedHours.isNotEmpty()) {
                        // The count is passed both as the plural quantity and as the format
                        // argument.
                        activity.binding.isWaitlistHoursPromptText.text = activity.resources
                            .getQuantityString(
                                R.plurals.is_pickup_hours_num_waitlist_hours,
                                waitlistedHours.size,
                                waitlistedHours.size
                            )

                        activity.binding.isWaitlistHoursIcon.apply {
                            setImageResource(R.drawable.is_waitlist_check)
                            isVisible = true
                        }

                        activity.binding.isWaitlistHoursPromptButton.isVisible = true
                        activity.binding.isWaitlistHoursLockedInfo.isVisible = false
                    } else {
                        val waitlistUnlockTime = shiftDayAvailabilities.waitlistUnlockTime

                        // The locked state applies while the current time is at or before the
                        // unlock time. Its info view gets a tooltip listener, and the prompt
                        // button is hidden.
                        if (waitlistUnlockTime != null && activity.trueTime.safeNow() <= waitlistUnlockTime) {
                            activity.binding.isWaitlistHoursPromptText.text = activity.getString(R.string.is_schedule_waitlistHours_locked)

                            activity.binding.isWaitlistHoursLockedInfo.setOnClickListener(
                                WaitlistHoursTooltipClickListener(activity, shiftDayAvailabilities)
                            )

                            activity.binding.isWaitlistHoursIcon.apply {
                                setImageResource(R.drawable.is_lock)
                                isVisible = true
                            }

                            activity.binding.isWaitlistHoursPromptButton.isVisible = false
                            activity.binding.isWaitlistHoursLockedInfo.isVisible = true
                        } else {
                            activity.binding.isWaitlistHoursPromptText.text = activity.getString(R.string.is_pickup_hours_num_waitlist_hours_prompt)
                            activity.binding.isWaitlistHoursIcon.isVisible = false
                            activity.binding.isWaitlistHoursPromptButton.isVisible = true
                            activity.binding.isWaitlistHoursLockedInfo.isVisible = false
                        }
                    }

                    // prompt only while some unavailable hour ends more than an hour from now
                    activity.binding.isWaitlistHoursPromptView.isVisible = shiftDayAvailabilities.shiftAvailability
                        .any { shift ->
                            if (shift.unavailable) {
                                // The comparison is strict. At 10:00, an unavailable hour ending
                                // at 11:00 does not count, but one ending at 11:30 does.
                                shift.endsAt > DateExt.add(DateExt.ISDate(), Calendar.HOUR, 1)
                            } else {
                                false
                            }
                        }

                    val startTime = activity.notificationWaitlistStartDate
                    val endTime = activity.notificationWaitlistEndDate

                    // Runs only when both notification dates are set, and clears them afterwards,
                    // so the check is made once per pair of dates.
                    if (startTime != null && endTime != null) {

                        // check if waitlisted hours are still available
                        val availableSlots = shiftDayAvailabilities.shiftAvailability.filterNot { it.unavailable }
                        // A slot counts if it spans the start time or starts anywhere from start
                        // to end inclusive. For a 10:00–11:00 window, slots 9:30–10:30,
                        // 10:45–11:45 and 11:00–12:00 all match. The dialog appears only when no
                        // available slot matches.
                        if (availableSlots.none {
                                it.startsAt <= startTime && it.endsAt > startTime ||
                                        it.startsAt >= startTime && it.startsAt <= endTime
                            }
                        ) {
                            showStdDialog(
                                activity,
                                activity.supportFragmentManager,
                                -1,
                                "",
                                R.string.is_pickup_hours_waitlist_hours_no_longer_available,
                                com.instacart.shopper.core.utils.android.R.string.okay,
                                "",
                                Bundle()
                            )
                        }

                        // The dates are cleared whether or not the dialog was shown.
                        activity.notificationWaitlistStartDate = null
                        activity.notificationWaitlistEndDate = null
                    }
                }

                // The progress dialog is hidden only once the whole Content setup has finished.
                activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()
            }

            is ISLce.Error -> {

                // The dialog is hidden before the error is shown.
                activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()

                activity.showIDSError(shiftAvailability.throwable)
            }
        }

        // The view-load event is sent at most once per activity, and only after availability data
        // has been stored, so an Error before any Content sends nothing.
        if (!activity.trackedViewAppear && activity.shiftDayAvailabilities != null) {

            activity.analyticsApi.track(ISAnalyticsDataBuilder("shopper.shift.pickup_day_hours.view_load").apply {
                activity.addCustomTracking(this)
            })
            activity.trackedViewAppear = true
        }

        // Reached after Content, including the early exit for a missing packet, and after Error;
        // Loading has already returned above.
        activity.withDriver(HookOrientationDriverHandler(activity))
    }
}
