/*
 * One Rx Function whose behaviour is chosen by an integer. Kind 0 turns a File into a content Uri
 * using the context of a ToolsSupportImpl, as createLogFile uses it. Any other kind builds the
 * active-delivery stream from an ActiveDeliveryState and an ActiveDeliveryVM. That stream merges
 * three sources: delivery updates, location polling that waits on a geofence check, and chat
 * availability.
 */
package com.instacart.telvaren.v2.util

import androidx.core.content.FileProvider
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryState
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryVM
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryVMStartLocationPollingErrorHandler
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryVMStartLocationPollingFunction
import com.instacart.shopper.delivering.activedelivery.ChatActions
import com.instacart.shopper.delivering.activedelivery.ChatActionsStartChatCombiner
import com.instacart.shopper.delivering.activedelivery.ChatActionsUpdateFunction
import com.instacart.shopper.delivering.activedelivery.OnDeliveryUpdate
import com.instacart.shopper.delivering.activedelivery.StartChatMapper
import com.instacart.shopper.delivering.activedelivery.location.ActiveDeliveryLocationImpl
import com.instacart.shopper.delivering.activedelivery.location.LocationPermissionMapper
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File

// Shared function class: [kind] selects which mapping [listener] is used for.
class ToolsSupportImplCreateLogFileFunction(private val listener: Any, private val kind: Int) : Function<Any, Any> {
    /**
     * When kind is 0, this maps a File to a content Uri. Any other value maps an
     * ActiveDeliveryState to the active delivery stream. A wrong listener or input type throws
     * ClassCastException.
     */
    public override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val file = input as File
                val context = (listener as ToolsSupportImpl).context
                // The authority is the package name plus ".provider". It must match a FileProvider
                // the app declares, or getUriForFile throws IllegalArgumentException.
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider", file)
            }
            else -> {
                val state = input as ActiveDeliveryState
                val viewModel = (listener as ActiveDeliveryVM)

                // concatMap handles each update's inner stream to completion before starting the
                // next, so updates stay in order.
                val deliveryUpdates: Observable<*> = viewModel.deliveryRepo
                    .deliveryStreamFlowable(viewModel.deliveryId)
                    .toObservable()
                    .concatMap(OnDeliveryUpdate(viewModel))

                // This is null when there is no delivering order delivery or no address. A null
                // value is passed into LocationPermissionMapper and also forces the geofence
                // lookup below.
                val deliveringAddress: DeliveringOrderDelivery.DeliveringAddress? =
                    state.deliveringOrderDelivery?.deliveringAddress
                val activeDeliveryLocation: ActiveDeliveryLocationImpl = viewModel.activeDeliveryLocation
                // switchMap drops the previous location stream each time validDependencies emits.
                val locationObservable = activeDeliveryLocation.locationApi.validDependencies
                    .switchMap(LocationPermissionMapper(activeDeliveryLocation, deliveringAddress))

                // A known geofence skips the check. Otherwise the missing geofence is logged, and
                // location polling waits until wasInsideDeliveryGeofence completes.
                val geofenceCheck: Completable = if (deliveringAddress != null && deliveringAddress.geofence != null) {
                    Completable.complete()
                } else {
                    val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        // The !! throws NullPointerException if the map has no logger for this
                        // team.
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    val deliveryId = activeDeliveryLocation.deliveryId
                    logger.tag("ActiveDeliveryLocation")
                        .i("No geofence batch [${activeDeliveryLocation.batchId.value}] delivery [$deliveryId]")
                    activeDeliveryLocation.deliveryRepo.wasInsideDeliveryGeofence(deliveryId)
                }

                // andThen subscribes to locations only after geofenceCheck completes. An error
                // from the check, the location stream or the polling function is replaced by the
                // handler's value, which also ends this branch without failing the merge.
                val locationPolling = geofenceCheck.andThen(locationObservable)
                    .flatMap(ActiveDeliveryVMStartLocationPollingFunction(state, viewModel), false)
                    .onErrorReturn(ActiveDeliveryVMStartLocationPollingErrorHandler)

                val chatActions: ChatActions = viewModel.chatActions
                // This is false when the delivery, the customer or the flag is missing, or when
                // the flag is false.
                val canChat = state.deliveringOrderDelivery?.customer?.canChat == true
                // combineLatest emits only after both sources have emitted. canChat emits once, so
                // each communication update is paired with that same flag.
                val chat = Observable.combineLatest(
                    Single.just(canChat).toObservable(),
                    chatActions.communicationRepo.getCommunicationSavingLocally(chatActions.batchId.value)
                        .flatMap(ChatActionsUpdateFunction(chatActions), false),
                    ChatActionsStartChatCombiner)
                    .map(StartChatMapper)

                // merge interleaves the three streams. An error from the delivery updates or the
                // chat stream ends the merged stream.
                Observable.merge(deliveryUpdates, locationPolling, chat)
            }
        }
    }
}
