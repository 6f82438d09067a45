/*
 * Turns screen events into a view state and one-shot effects for refunding items of one delivery
 * in a batch. Load events fetch the batch, the delivery (augmented with shopper order items when
 * it has none) and the current omega screen, and item clicks toggle selection; both feed a scan
 * that rebuilds the state. RefundClicked reads the latest replayed state, refunds every selected
 * item, then emits a toast effect and either moves the omega machine or finishes the activity.
 * nonRefundedItemCount is written by the scan and read by the refund path, so a refund depends on
 * a load having been reduced first.
 */
package com.instacart.shopper.handoff.customer.refund

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.util.adapter.ISOrderItemAdapterData
import com.telvaren.mvi.ISLce
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Named

/**
 * alcoholOnlyMode fixes the refund button text, turns off multiselect and preselects every listed
 * item, while deliveryId picks which delivery of the batch is shown.
 */
class ISItemsRefundViewModel(
    private val resources: Resources,
    private val batchRepo: ISBatchRepoApi,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val omega: OmegaEngine,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val batchId: BatchId,
    @Named("order_delivery_id")
    private val deliveryId: Long,
    private val alcoholOnlyMode: Boolean
) : ViewModel() {

    /**
     * Load and ItemClickedEvent are reduced into viewState; RefundClicked is handled only by
     * viewEffects.
     */
    sealed class Event {
        object Load : Event()
        data class ItemClickedEvent(val item: ISOrderItem) : Event()
        object RefundClicked : Event()
    }

    data class ViewState(
        val batch: ISBatch?,
        val items: List<ISOrderItemAdapterData>,
        val refundButtonText: String,
        val refundButtonEnabled: Boolean,
        val isMultiselectEnabled: Boolean,
        val isLoading: Boolean,
        val omegaScreen: OmegaState.Screen?,
        val error: Throwable?
    )

    /**
     * One-shot outputs, emitted only while viewEffects has a subscriber.
     */
    sealed class ViewEffect {
        data class ItemsRefunded(val message: String) : ViewEffect()
        object FinishActivity : ViewEffect()
    }

    /**
     * Feeds both viewState and viewEffects; a PublishRelay keeps nothing, so events sent before
     * either is subscribed are lost.
     */
    internal val events = PublishRelay.create<Event>()

    private val disposables = CompositeDisposable()

    /**
     * Stays 0 until a Delivery result is reduced, and is overwritten on every reload.
     */
    private var nonRefundedItemCount: Int = 0

    /**
     * Emits Loading once, then one Content or Error per Load event.
     */
    private val loadResults = ObservableTransformer<Event.Load, ISLce<Result>> { events ->
        val fakeCartFlow = events.flatMapSingle {
            // Waits for the first present batch; firstOrError fails if the stream completes
            // without one.
            val batchSingle = batchRepo.batchStream(batchId.value, true)
                .filter { it.isPresent }
                .map { it.value() as ISBatch }
                .firstOrError()
            batchSingle.flatMap { batch ->
                val delivery = batch.orderDeliveries.first { it.id == deliveryId }
                val machineId = batch.machineId
                // The omega screen is read only when the batch uses a machine and has a machineId,
                // otherwise the screen is null.
                val omegaCurrentState: Single<ISOptional<OmegaState.Screen>> = when {
                    batch.useMachine && machineId != null ->
                        omega.currentState(machineId).map { ISOptional<OmegaState.Screen>(it.target.screen) }
                    else ->
                        Single.just(ISOptional<OmegaState.Screen>(null))
                }

                // Items already on the delivery are used as they are; otherwise the repo builds
                // them, and only that branch turns failures into ISLce.Error.
                if (delivery.orderItems?.isNotEmpty() == true) {
                    omegaCurrentState.map<ISLce<Result>> { omegaState ->
                        ISLce.Content<Result>(Result.Delivery(batch, delivery, omegaState.value))
                    }
                } else {
                    Singles.zip(
                        orderItemsRepo.getDeliveryAugmentedWithShopperOrderItemsSavingLocally(batch.id, deliveryId),
                        omegaCurrentState
                    ).map<ISLce<Result>> { (res, omegaState) ->
                        ISLce.Content<Result>(Result.Delivery(batch, res, omegaState.value))
                    }.onErrorReturn { error -> ISLce.Error(throwable = error) }
                }
            }
        }

        // concatArray makes Loading reach the scan before any load result.
        Observable.concatArray(Observable.just<ISLce<Result>>(ISLce.Loading()), fakeCartFlow)
    }

    /**
     * publish shares one subscription to the events between the two ofType branches.
     */
    private val eventsToResults = ObservableTransformer<Event, ISLce<Result>> { events ->
        events.publish { selected ->
            Observable.merge<ISLce<Result>>(
                selected.ofType<Event.Load>().compose(loadResults),
                selected.ofType<Event.ItemClickedEvent>().map {
                    ISLce.Content<Result>(Result.ItemClicked(it.item))
                }
            )
        }
    }

    private val initialState = ViewState(
        batch = null,
        items = emptyList(),
        refundButtonText = if (alcoholOnlyMode) {
            resources.getString(R.string.handoff_refund_alcohol_items)
        } else {
            // Quantity 0 with format argument 0 gives the same text the scan produces when nothing
            // is selected.
            resources.getQuantityString(R.plurals.handoff_return_items, 0, 0)
        },
        refundButtonEnabled = false,
        isMultiselectEnabled = !alcoholOnlyMode,
        isLoading = false,
        omegaScreen = null,
        error = null
    )

    /**
     * Every subscription starts with a load. The scan is shared through replay of the latest state
     * (what a refund reads) and connects on the first subscriber, and that connection is disposed
     * in onCleared.
     */
    val viewState = events.startWithItem(Event.Load)
        .compose(eventsToResults)
        .scan(initialState) { state, lce ->
            when (lce) {
                is ISLce.Content -> {
                    // Click results carry no batch or screen, so both are kept from the previous
                    // state.
                    val delivery = lce.contentPacket as? Result.Delivery
                    val batch = delivery?.batch ?: state.batch
                    val omegaScreen = delivery?.omegaScreen ?: state.omegaScreen

                    // Until a load has supplied a batch, every result reduces to an empty list, so
                    // early clicks are dropped.
                    val items = when (batch) {
                        null -> emptyList<ISOrderItemAdapterData>()
                        else -> when (val data = lce.contentPacket) {
                            is Result.Delivery -> data.delivery.orderItems
                                .filter { it.status != ISOrderItem.OrderItemStatus.TO_REFUND }
                                .let { refundableOrderItems ->
                                    // compared with the refunded count to choose the omega move type
                                    nonRefundedItemCount = refundableOrderItems.size

                                    // Since && binds tighter than ||, an item is listed when the
                                    // screen is not RunnerRestrictedItemRefund and the alcohol
                                    // check passes, or when its orderItemId appears in
                                    // itemRestrictionDetails; on RunnerRestrictedItemRefund only
                                    // the second case applies.
                                    val filteredOrderItems = refundableOrderItems.filter {
                                        // outside the restricted item refund screen every item is listed
                                        data.omegaScreen != OmegaState.Screen.RunnerRestrictedItemRefund
                                                // but in alcohol only mode just the restricted ones
                                                && (!alcoholOnlyMode || it.isRestricted(it.finalItem.isAlcoholic))
                                                // items named in the restriction details are always listed
                                                || data.delivery.itemRestrictionDetails?.flatMap { it.orderItemIds }
                                            ?.contains(it.orderItemId)
                                            ?: false
                                    }

                                    // Selection is carried over by item id, so a reload keeps what
                                    // the user had picked.
                                    filteredOrderItems.map {
                                        // refunded order item cannot be unselected
                                        val clickable =
                                            !alcoholOnlyMode && it.status != ISOrderItem.OrderItemStatus.TO_REFUND

                                        // In alcohol only mode every listed item is preselected
                                        // and not clickable, so the whole list is refunded.
                                        val selected = if (alcoholOnlyMode) {
                                            true
                                        } else {
                                            state.items.find { cell -> cell.orderItem.id == it.id }?.isSelected == true
                                        }

                                        ISOrderItemAdapterData(batch, data.delivery, it, clickable, selected)
                                    }.also {
                                        // An empty list is logged but still shown.
                                        if (it.isEmpty()) {
                                            codeownerLogger().e("Unexpected empty items list for alcoholOnlyMode: $alcoholOnlyMode, ${data.delivery}")
                                        }
                                    }
                                }
                            is Result.ItemClicked -> {
                                // Clicks are ignored in alcohol only mode or on items already
                                // marked TO_REFUND, leaving the list unchanged.
                                if (alcoholOnlyMode || data.item.status == ISOrderItem.OrderItemStatus.TO_REFUND) {
                                    codeownerLogger().e("Unexpected ItemClickedEvent for item status: ${data.item.status}, alcoholOnlyMode: $alcoholOnlyMode")

                                    state.items
                                } else {
                                    state.items.map {
                                        if (it.orderItem.id == data.item.id) {
                                            // Flips only the clicked item, rebuilding it with the
                                            // same batch, delivery and selectability.
                                            ISOrderItemAdapterData(it.batch, it.delivery, it.orderItem, it.isSelectable, !it.isSelected)
                                        } else {
                                            it
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For example 3 selected items give the plural text for 3 and enable the
                    // button, while 0 disables it.
                    val selectedItemsCount = items.count { it.isSelected }

                    // Any Content clears a previous error; batch and isLoading change only on
                    // Delivery results, so clicks never end a loading state. Error results keep
                    // the previous items.
                    state.copy(
                        items = items,
                        refundButtonText = if (alcoholOnlyMode) {
                            resources.getString(R.string.handoff_refund_alcohol_items)
                        } else {
                            resources.getQuantityString(
                                R.plurals.handoff_return_items,
                                selectedItemsCount, selectedItemsCount
                            )
                        },
                        refundButtonEnabled = selectedItemsCount > 0,
                        error = null,
                        omegaScreen = omegaScreen
                    ).let { newState ->
                        when (val data = lce.contentPacket) {
                            is Result.Delivery -> newState.copy(
                                batch = data.batch,
                                isLoading = false
                            )
                            else -> newState
                        }
                    }
                }
                is ISLce.Loading -> state.copy(isLoading = true)
                is ISLce.Error -> state.copy(isLoading = false, error = lce.throwable)
            }
        }
        .doOnNext {
            // Logs each reduced state once, because the replay below shares this chain.
            codeownerLogger().d("viewState: $it")
        }
        .replay(1)
        .autoConnect(1) { disposables.add(it) }

    /**
     * switchMap drops an unfinished refund chain when another RefundClicked arrives.
     */
    val viewEffects: Observable<ViewEffect> = events
        .ofType<Event.RefundClicked>()
        .switchMap {
            // replay(1) hands over the latest state at once; if nothing is connected yet, this
            // subscription connects viewState and receives the initial state first. An empty
            // selection still runs the chain but is filtered out without emitting an effect.
            viewState.take(1).firstOrError().map {
                it to it.items.filter { it.isSelected }.map { it.orderItem }
            }.subscribeOn(Schedulers.io()).flatMapObservable { (state, items) ->
                Observable.fromIterable(items)
                    .flatMapCompletable {
                        codeownerLogger().d("Refunding item: $it")
                        // State and items are emitted only after every refund completes; any
                        // failure ends viewEffects with an error.
                        orderItemsRepo.refundItem(batchId.value, it, null)
                    }.andThen(Observable.just(state to items))
            }.filter { (_, items) ->
                items.isNotEmpty()
            }.flatMap { (state, items) ->
                val msg = if (alcoholOnlyMode) {
                    // Alcohol only mode uses one fixed message regardless of count.
                    resources.getString(R.string.handoff_alcohol_items_refunded)
                } else {
                    resources.getQuantityString(
                        R.plurals.handoff_items_refunded,
                        items.size,
                        items.size
                    )
                }

                val toasEvent = ViewEffect.ItemsRefunded(msg)

                // On the two refund screens the omega machine is moved and only the toast is
                // emitted; any other screen, including null, gets the toast followed by
                // FinishActivity.
                when (state.omegaScreen) {
                    OmegaState.Screen.RunnerItemRefund, OmegaState.Screen.RunnerRestrictedItemRefund -> {
                        // nonRefundedItemCount counts all items not marked TO_REFUND before screen
                        // filtering: with 5 such items, refunding 5 gives ALL_ITEMS_REFUNDED and
                        // refunding 2 gives NEXT.
                        val moveType = when (nonRefundedItemCount) {
                            items.size -> OmegaState.MoveType.ALL_ITEMS_REFUNDED
                            else -> OmegaState.MoveType.NEXT
                        }
                        omegaStateTransitioner.move(moveType)

                        Observable.just(toasEvent)
                    }
                    else -> Observable.just(toasEvent, ViewEffect.FinishActivity)
                }
            }
        }.doOnNext {
            codeownerLogger().d("viewEffects: $it")
        }

    override fun onCleared() {
        // Disposes the viewState connection added in autoConnect; viewEffects subscriptions belong
        // to their observers.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Reduced by the scan: Delivery replaces the list, ItemClicked toggles one entry.
     */
    private sealed class Result {
        data class Delivery(val batch: ISBatch, val delivery: ISOrderDelivery, val omegaScreen: OmegaState.Screen?) : Result()
        data class ItemClicked(val item: ISOrderItem) : Result()
    }
}

// Logger of the owning team, or the default logger when no team is set.
private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_handoffimpl.CODEOWNER
    return if (team != null) {
        // !! throws when the team has no entry in teamTimberLoggers.
        teamTimberLoggers[team]!!
    } else {
        TimberLogger
    }
}
