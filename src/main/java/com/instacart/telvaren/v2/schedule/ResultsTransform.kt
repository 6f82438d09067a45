/*
 * Splits the screen's event stream by type into four branches and merges their results into one
 * stream of Loading, Content and Error values. The view model applies it through publish, so the
 * branches share a single subscription to the events. Load and save call the pickup hours API,
 * while clicks and acknowledgements map straight to Content results.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ResultsTransform(
    private val vm: ISSelectWaitlistHoursVM
) : Function<Observable<Any>, Observable<Any>> {
    override fun apply(events: Observable<Any>): Observable<Any> {

        val loadEvents = events
            .ofType(ISSelectWaitlistHoursLoadEvent::class.java)
            .compose { loadEvent ->
                loadEvent
                    .switchMap {


                        // switchMap drops an unfinished request when a new load event arrives.
                        // Each request emits Loading first and then Content. Any failure,
                        // including a null data field caught by the non-null assertion, is logged
                        // and becomes Error, so the outer stream keeps running.
                        vm.pickupHoursApi.getShiftWaitlistableHours(vm.roleKey, vm.zoneId, vm.warehouseLocationId, vm.day)
                            .map { it.data!! }
                            .map { ISSelectWaitlistHoursLoadResult(it) }
                            .map<ISLce<ISSelectWaitlistHoursResult>> { ISLce.Content(it) }
                            .startWithItem(ISLce.Loading())
                            .onErrorReturn {
                                TimberLogger.e(it, "Error fetching waitlist hours")
                                ISLce.Error(error = it)
                            }
                    }
            }

        val waitlistToggleCommands = events
            .ofType(ISSelectWaitlistHoursItemClickEvent::class.java)
            .compose { toggleEvents ->
                toggleEvents
                    .map {

                        ISLce.Content(ISSelectWaitlistHoursItemClickResult(it.item))

                    }
            }

        val saveEvents = events
            .ofType(ISSelectWaitlistHoursSaveEvent::class.java)
            .compose { saveEvent ->
                saveEvent
                    .switchMap {

                        // Slots come from the state stored by the render path, so the save sends
                        // the selections on screen. This needs a prior load, because items is null
                        // before one.
                        val slots = vm.state.items!!.map {
                            mapOf("starts_at" to it.startsAt.toStringServerFormat(), "ends_at" to it.endsAt.toStringServerFormat(), "waitlist" to it.selected)
                        }

                        val date = vm.day.toStringServerFormat()

                        // Save emits Loading, then a SaveResult Content on success, or Error on
                        // failure.
                        vm.pickupHoursApi.sendSaveWaitlistRequest(vm.roleKey, vm.warehouseLocationId, mutableMapOf("slots" to slots, "date" to date, "zone_id" to vm.zoneId))
                            .map<ISLce<ISSelectWaitlistHoursResult>> { ISLce.Content(ISSelectWaitlistHoursSaveResult) }
                            .startWithItem(ISLce.Loading())
                            .onErrorReturn { ISLce.Error(error = it) }

                    }
            }

        val errorAckEvents = events
            .ofType(ISSelectWaitlistHoursErrorAcknowledgedEvent::class.java)
            .compose { ackEvents ->
                ackEvents
                    .map { ISLce.Content(ISSelectWaitlistHoursErrorAcknowledgedResult) }
            }

        // merge interleaves the branches in arrival order, so a click can reach the reducer while
        // a load or save is still in flight.
        return Observable.merge(loadEvents, waitlistToggleCommands, saveEvents, errorAckEvents)
    }
}
