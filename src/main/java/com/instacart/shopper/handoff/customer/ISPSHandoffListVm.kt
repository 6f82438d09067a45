/*
 * Builds the curbside handoff list screen for one batch from a stream of events. Screen actions
 * and two push notification types feed the events relay. A published merge turns load,
 * age-verified and complete-delivery events into a stream of ISBatch values, which replays every
 * batch and connects at construction, so the first load starts at once. viewState pairs the latest
 * batch with the latest curbside meta from the state transitioner and maps the pair through
 * createListViewState, and toolbarViewState reads the same batches. The push subscription and the
 * results connection stay in disposables until onCleared.
 */
package com.instacart.shopper.handoff.customer

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.instacart.telvaren.v2.model.ISPickupInstructionValue
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISCustomerVehicle
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import com.instacart.shopper.picking.utils.toRunnerToolbarViewState
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.telvaren.mvi.ISLce
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo

class ISPSHandoffListVm(
    application: Application,
    timers: ISTrueTimeImpl,
    val jobQueue: JobQueue<BaseJob>,
    helper: PushNotificationHelper,
    val batchRepoApi: ISBatchRepoApi,
    val omega: OmegaStateTransitioner,
    val batchId: BatchId,
    optional: ISOptional<OmegaState.Screen>,
    val analyticsApi: AnalyticsApi,
    val orderItemsRoulette: OrderItemsRouletteImpl,
    val orderItemsRepo: ISOrderItemsRepoApi
) : AndroidViewModel(application) {

    val res: Resources = application.resources
    /**
     * Holds the push-notification subscription and the results connection; onCleared disposes
     * both, which stops further reloads.
     */
    val disposables = CompositeDisposable()
    /**
     * Input for every screen event. A PublishRelay keeps nothing, so an event only counts once the
     * results stream below is connected, which happens during init.
     */
    val events: PublishRelay<ISHandoffListEvent> = PublishRelay.create()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * LoadEvent restarts the batch stream, AgeVerifiedEvent reads the batch once, and
     * CompleteDeliveryEvent goes through EventsToResultsFunction; each path ends as a new ISBatch
     * in results.
     */
    sealed class ISHandoffListEvent {
        data class CompleteDeliveryEvent(val orderDeliveryId: Long) : ISHandoffListEvent()
        data class AgeVerifiedEvent(val orderDeliveryId: Long) : ISHandoffListEvent()
        object LoadEvent : ISHandoffListEvent()
        object RefreshMeta : ISHandoffListEvent()
    }

    /**
     * createListViewState sets VerifyDetails for a delivery that needs an age check and None for
     * any other.
     */
    enum class AlcoholState {
        None,
        VerifyDetails,
        EditDetails
    }

    /**
     * One screen's state: the batch, one row per delivery in the batch's order, and the store's
     * pickup instructions, or null when the store has none.
     */
    data class ISHandoffListVs(
        val batch: ISBatch,
        val deliveries: ArrayList<ISOrderDeliveryVs>,
        val pickupInstructions: List<ISPickupInstructionValue>?
    )

    data class ISOrderDeliveryVs(
        val batchId: Long,
        val deliveryId: Long,
        val isCompleted: Boolean,
        val title: String,
        val subtitle: String?,
        val user: ISUser,
        val canCallUser: Boolean,
        val canMessageUser: Boolean,
        val alcoholState: AlcoholState,
        val completeEnabled: Boolean,
        val customerVehicle: ISCustomerVehicle?,
        val parkingInfo: ParkingInfoViewState?,
        val bagCount: Int,
        val itemCount: Int,
        val bagCode: String?,
        val unitCount: Int
    )

    /**
     * createListViewState only builds ParkingSpotNumber, from the delivery's parking spot number.
     */
    sealed interface ParkingInfoViewState {
        data class Description(val content: String) : ParkingInfoViewState
        data class ParkingSpotNumber(val content: String) : ParkingInfoViewState
    }

    /**
     * Emits only Content, and only once both a batch and curbside meta have arrived; after that
     * each new batch or meta gives a new list.
     */
    val viewState: Observable<ISLce<ISHandoffListVs>>
    val toolbarViewState: Observable<RunnerToolbarViewState>

    init {
        // Team logger when the code owner has one, the default logger otherwise
        val team: Team? = Codeowner_sharedshopper_handoffimpl.CODEOWNER
        // The !! throws during construction when the team has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Both push types only trigger a reload. For a vehicle update, switchMap drops any earlier
        // wait and reloads each time this screen's batch emits a non-empty value.
        Observable.merge(
            helper.notifications
                .ofType(PushNotificationEvent.CustomerVehicle::class.java)
                .switchMap {
                    batchRepoApi.batchStream(batchId.value, false).filter { it.isPresent }
                },
            helper.notifications
                .ofType(PushNotificationEvent.OrderDeliveryRefresh::class.java)
        ).map { ISHandoffListEvent.LoadEvent }
            .subscribe(events) { throwable ->
                logger.w(throwable)
            }.addTo(disposables)

        // publish gives the three branches one shared subscription to events. replay with
        // autoConnect(0) connects at once, so startWithItem runs the first load during init, and
        // any later subscriber first gets every batch emitted so far. In the load branch,
        // switchMap drops the previous batch stream on each LoadEvent, so only the newest one
        // feeds results.
        val results: Observable<ISBatch> = events.publish { shared ->
            Observable.merge(
                shared.ofType(ISHandoffListEvent.LoadEvent::class.java)
                    .startWithItem(ISHandoffListEvent.LoadEvent)
                    .switchMap { batchRepoApi.batchStream(this.batchId.value, false) }
                    .filter { it.isPresent }
                    .map(AgeVerifiedBatchValue),
                shared.ofType(ISHandoffListEvent.AgeVerifiedEvent::class.java)
                    .switchMap {
                        // take(1) reads the current batch once. An empty value throws in
                        // AgeVerifiedBatchOrThrow, and that error ends the shared results stream
                        // for every subscriber.
                        batchRepoApi.batchStream(this.batchId.value, false)
                            .take(1)
                            .map(AgeVerifiedBatchOrThrow(this))
                    },
                // A completed handoff moves the machine on and gives the refreshed batch.
                EventsToResultsFunction(this).apply(shared.ofType(ISHandoffListEvent.CompleteDeliveryEvent::class.java).cast(ISHandoffListEvent::class.java))
                    .ofType(ISLce.Content::class.java).filter { it.contentPacket is ISBatch }.map { it.contentPacket as ISBatch }
            )
        }.replay().autoConnect(0) { disposable ->
            disposables.add(disposable)
        }

        // replayingShare keeps one meta subscription for all viewState subscribers and hands a new
        // subscriber the last meta at once.
        val stateRef: Observable<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside> =
            omega._helper.meta(OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside::class).replayingShare()

        viewState = Observable.combineLatest(
            results,
            stateRef,
            BiFunction<ISBatch, OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside, ISLce<ISHandoffListVs>> { batch, stateMeta ->
                ISLce.Content(createListViewState(batch, stateMeta))
            }
        )

        // Built from the replayed results, so a toolbar subscriber gets every earlier batch before
        // new ones; the screen's value() is read once, at construction.
        toolbarViewState = results
            .flatMap { batch -> Observable.just(batch) }
            .toRunnerToolbarViewState(res, timers, optional.value())
    }

    /**
     * Maps each delivery to a row in batch order. For example, a batch with one completed and then
     * one open delivery gives two rows: the first with completeEnabled false and the deliver-to
     * title, the second with completeEnabled true and the hand-off title.
     */
    private fun createListViewState(
        batch: ISBatch,
        stateMeta: OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside
    ): ISHandoffListVs {
        val deliveries = ArrayList<ISOrderDeliveryVs>()
        for (delivery in batch.orderDeliveries) {
            // The user field's !! throws NullPointerException for any delivery without a user,
            // which fails the whole list build.
            deliveries.add(
                ISOrderDeliveryVs(
                    batchId = batch.id,
                    deliveryId = delivery.id,
                    isCompleted = delivery.isCompleted,
                    // Completed deliveries get the deliver-to text; others the hand-off text, to a
                    // pickup delegate when there is one.
                    title = if (delivery.isCompleted) {
                        res.getString(R.string.handoff_deliver_order_to, delivery.user?.safeFirstName)
                    } else {
                        res.getString(
                            R.string.handoff_hand_off_to,
                            delivery.properties?.pickupDelegate?.name ?: delivery.user?.nameWithLastInitial
                        )
                    },
                    subtitle = delivery.properties?.pickupDelegate?.name?.let {
                        // Present only when a pickup delegate is named. The subtitle then names
                        // the customer while the title names the delegate; with no delegate it
                        // stays null.
                        res.getString(R.string.handoff_picking_up_for, delivery.user!!.nameWithLastInitial)
                    },
                    user = delivery.user!!,
                    canCallUser = delivery.user?.orderCallEnabled ?: false,
                    canMessageUser = delivery.user?.isNotificationEnabled ?: false,
                    alcoholState = if (delivery.needsAgeCheck) AlcoholState.VerifyDetails else AlcoholState.None,
                    completeEnabled = !delivery.isCompleted,
                    customerVehicle = delivery.properties?.customerVehicle,
                    parkingInfo = delivery.properties?.customerParkingSpotInformation?.parkingSpotNumber?.let {
                        // Set only when the parking spot number is present, and the number is
                        // formatted into the parking spot string.
                        ParkingInfoViewState.ParkingSpotNumber(res.getString(R.string.handoff_parking_spot, it))
                    },
                    bagCount = delivery.bags.size,
                    itemCount = delivery.orderItemCount,
                    bagCode = delivery.deliveryCode,
                    unitCount = delivery.unitCount.toInt()
                )
            )
        }
        // Pickup instructions come from the batch's store, those with a value, by sort index.
        return ISHandoffListVs(
            batch,
            deliveries,
            batch.warehouseLocation?.pickupInstructions
                ?.filter(HasValueFilter)
                ?.sortedWith(InstructionSortIndexComparator())
                ?.map(InstructionValueMapper)
        )
    }

}
