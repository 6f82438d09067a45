/*
 * Dispatches each pickup-hours event to the activity: it shows an information sheet, saves,
 * toggles the save item, switches zone and refetches availability, or ends the current shift. A
 * zone change updates zone, warehouse and role before the fetch. The end-shift request reports
 * Loading, then Content or Error, to the activity on the main thread.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.R
import com.instacart.shopper.api.schedule.PickupHoursApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.data.util.TimeInterval
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ISPickupHoursActivitySetupEventSubscription1(
    private val activity: ISPickupHoursActivity
) : Consumer<Any> {
    override fun accept(o: Any) {
        val event = (o as ISPickupHoursBaseEvent)

        // Branches are checked in order. Events that carry data are matched by type and the others
        // by equality, and an event matching none is ignored.
        when {
            event is ISPickupHoursBaseEvent.ISHasChangedShiftHoursToOnDemandZoneEvent -> {
                val message = Text.value(activity.getString(R.string.is_schedule_onDemandBlockHours_message, event.name))
                // The sheet gets a title, the message formatted with the event's name, and a
                // dismiss label; both click handlers passed in are empty lambdas.
                InformationSheet(
                    null,
                    Label(Text.fromResource(R.string.is_schedule_onDemandBlockHours_title)),
                    Label(message),
                    null,
                    { },
                    Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_dismiss)),
                    { },
                    null,
                    null,
                    true,
                    null,
                    null
                ).show(activity)
            }

            // Edit-down passes false for both flags, while the cancel branch below passes the
            // event's sick-leave flag and true.
            event == ISPickupHoursBaseEvent.ISEditDownShiftConfirmedEvent -> {
                activity.sendSaveRequest(false, false)
            }

            event == ISPickupHoursBaseEvent.ISHasChangedShiftHoursEvent -> {
                if (activity.saveMenuItem != null) {
                    // The save item is enabled only when at least one shift availability is
                    // claimed; null availabilities or an empty list leave it disabled.
                    activity.saveMenuItem!!.isEnabled = activity.shiftDayAvailabilities?.shiftAvailability?.any { it.claimed } ?: false
                }
            }

            event is ISPickupHoursBaseEvent.ISHasChangedShiftHoursZoneEvent -> {
                val zoneId = event.id
                activity.apply {
                    trackedViewAppear = false
                    trackingTimeInterval = TimeInterval()
                    selectedZoneId = zoneId
                    activityPresenter.selectedZoneId = zoneId

                    // Keep the warehouse and role in line with the shift option of the selected zone
                    val shiftOption = shiftDay?.shiftOptions?.find { it.zoneId == selectedZoneId }
                    // The first shift option for the zone sets warehouse and role; with no match,
                    // the previous warehouse and role stay.
                    if (shiftOption != null) {
                        activity.selectedWarehouseLocationId = shiftOption.warehouseLocationId
                        activity.selectedRoleKey = shiftOption.roleType
                    }

                    sendFetchShiftAvailabilityRequest()
                }
            }

            event is ISPickupHoursBaseEvent.ISCancelShiftConfirmedEvent -> {
                activity.sendSaveRequest(event.isSickLeave, true)
            }

            event is ISPickupHoursBaseEvent.ISEndShiftConfirmedEvent -> {
                val isSickLeave = event.isSickLeave
                // The cast to PickupHoursApiImpl throws for any other implementation. The request
                // sends canceled_because_sick with the event's flag and emits Loading first. It
                // turns the result or an upstream error into an ISLce, runs on the IO scheduler,
                // and hands each state to onEndShiftEarlyResponse on the main thread.
                activity.dialogManager.showProgressDialog()
                (activity.pickupHoursApi as PickupHoursApiImpl).shiftEndpoint
                    .deleteCurrentShift(hashMapOf("canceled_because_sick" to isSickLeave))
                    .map(ISPickupHoursActivitySendEndShiftEarlyRequest1)
                    .onErrorReturn(ISPickupHoursActivitySendEndShiftEarlyRequest2)
                    .startWithItem(ISLce.Loading<PickupHoursApi.LcePacketEndShift>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { activity.onEndShiftEarlyResponse(it) },
                        ISLogThrowableAction(activity)
                    )
                    .addTo(activity.mUiDisposables)
            }
        }
    }
}
