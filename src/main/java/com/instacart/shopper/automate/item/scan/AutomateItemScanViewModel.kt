/*
 * Turns barcode scans into one-shot screen effects. Scans are throttled, and each one is checked
 * either against a single order item or against every item in the batch, depending on whether an
 * order item id was given. A match yields MarkItemFound and logs an analytics event. A mismatch or
 * an already-found item yields a bottom sheet. The view state never changes, so effects are the
 * only output, and a thrown error becomes an Error effect.
 */
package com.instacart.shopper.automate.item.scan

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.automate.item.scan.AutomateItemScanEffect.Error
import com.instacart.shopper.automate.item.scan.AutomateItemScanEffect.MarkItemFound
import com.instacart.shopper.automate.item.scan.AutomateItemScanEffect.ShowBottomSheet
import com.instacart.shopper.automate.item.scan.AutomateItemScanResult.EffectResult
import com.instacart.shopper.automate.item.scan.analytics.AutomateItemScanAnalyticsImpl
import com.instacart.shopper.automate.item.scan.impl.R
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanApi
import com.instacart.shopper.scan.isEqualToItem
import com.instacart.shopper.scan.normalizationConfiguration
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * The batch and order item ids come from the assisted factory per screen; the repositories,
 * analytics and scan source are injected.
 */
class AutomateItemScanViewModel @AssistedInject constructor(
    @Assisted
    val batchId: BatchId,
    @Assisted
    val orderItemId: OrderItemId,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val analytics: AutomateItemScanAnalyticsImpl,
    val scanApi: ScanApi,
) : MviVM<AutomateItemScanEvent, AutomateItemScanResult, AutomateItemScanViewState, AutomateItemScanEffect>(
    AutomateItemScanViewState.EMPTY,
) {
    override fun eventToResults(event: Observable<AutomateItemScanEvent>): Observable<out AutomateItemScanResult> {
        // throttleFirst passes a scan and drops any others in the next two seconds. For example,
        // scans at 0 s, 1 s and 2.5 s let through only the 0 s and 2.5 s scans.
        val scan = scanApi.observeScans()
            .throttleFirst(2.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS, Schedulers.computation())


        // An order item id of -1 selects batch-wide matching below; any other id checks scans
        // against that one item only.
        val scanTodoResult: Function<ISBarcode, MaybeSource<out AutomateItemScanResult>> = if (orderItemId.value != -1L) {
            Function { scan ->
                val batch = batchRepo.batchOnce(batchId.value, true)
                    .flatMapMaybe { optionalBatch ->
                        optionalBatch.value?.let { Maybe.just(it) } ?: Maybe.empty<ISBatch>()
                    }
                    .toSingle()

                // Kept as a Single of an optional so that a missing item reaches the null check
                // below as a null value.
                val orderItem = orderItemsRepo.orderItemMaybe(orderItemId.value)
                    .toOptionalSingle()

                // Both lookups are re-run for every scan on the io scheduler. The batch Single
                // fails when the batch is absent, because toSingle on an empty Maybe errors.
                Single.zip(batch, orderItem) { batch: ISBatch, orderItem: ISOptional<ISOrderItem> ->
                    batch to orderItem
                }.subscribeOn(Schedulers.io())
                    .flatMapMaybe { (batch, optionalOrderItem) ->
                        val orderItem = optionalOrderItem.value
                        // A missing item, or one whose item is not marked for scanning, ignores
                        // the scan without any effect.
                        if (orderItem == null || !orderItem.item.shouldScan) {
                            return@flatMapMaybe Maybe.empty<AutomateItemScanResult>()
                        }
                        // Normalization settings depend on the batch and on the item's delivery,
                        // so they are built per scan.
                        val config = normalizationConfiguration(batch, orderItem.orderDeliveryId)
                        // Only the one requested item counts, so any other barcode gets the
                        // wrong-item sheet with the not-requested message.
                        if (isEqualToItem(scan.barcode, scan.format, orderItem.item, config, null)) {
                            val delivery = batch.findDeliveryUsingOrderItem(orderItem)
                            if (delivery != null) {
                                Maybe.just<AutomateItemScanResult>(
                                    EffectResult(
                                        MarkItemFound(
                                            batch = batch,
                                            delivery = delivery,
                                            orderItem = orderItem,
                                            barcode = scan,
                                        )
                                    )
                                ).doOnSuccess { analytics.itemScan(batchId.value, orderItemId.value, fromItemList = false) }
                            } else {
                                // If no delivery in the batch holds the item, the scan produces
                                // nothing.
                                Maybe.empty<AutomateItemScanResult>()
                            }
                        } else {
                            Maybe.just<AutomateItemScanResult>(
                                EffectResult(
                                    effect = ShowBottomSheet(
                                        titleRes = R.string.wrong_item,
                                        messageRes = R.string.item_not_requested,
                                        buttonRes = CoreR.string.text_try_again,
                                    )
                                )
                            )
                        }
                    }
            }
        } else {
            // Batch-wide mode: the scan may match any item in any delivery, so only the batch is
            // loaded.
            Function { scan ->
                val batch = batchRepo.batchOnce(batchId.value, true)
                    .flatMapMaybe { optionalBatch ->
                        optionalBatch.value?.let { Maybe.just(it) } ?: Maybe.empty<ISBatch>()
                    }

                // An absent batch leaves the Maybe empty, so flatMap never runs and the scan
                // yields no result.
                batch.subscribeOn(Schedulers.io())
                    .flatMap { batch ->
                        val allItems = buildList {
                            // Items are flattened in delivery order, then item order, which
                            // decides which item the search below reaches first.
                            batch.orderDeliveries.forEach { delivery ->
                                addAll(delivery.orderItems)
                            }
                        }.toList()

                        val result: MatchResult = allItems
                            .firstNotNullOfOrNull { orderItem ->
                                val isTodo = orderItem.isTodo
                                val shouldScan = orderItem.item.shouldScan
                                val config = normalizationConfiguration(batch, orderItem.orderDeliveryId)

                                // Only compare the barcode when the cheaper checks don't already decide the outcome
                                val lazyIsEqualToItem: Boolean by lazy {
                                    // by lazy runs the comparison at most once per item, and only
                                    // when the cheap flags leave it open. For example, isTodo true
                                    // with shouldScan false fails both branches without comparing.
                                    isEqualToItem(scan.barcode, scan.format, orderItem.item, config, null)
                                }
                                when {
                                    shouldScan && isTodo && lazyIsEqualToItem -> MatchResult.Match(orderItem)
                                    // A finished item that equals the barcode counts as already
                                    // found whether or not it is marked for scanning.
                                    !isTodo && lazyIsEqualToItem -> MatchResult.AlreadyScanned()
                                    else -> null
                                }
                            } ?: MatchResult.NoMatch()

                        // Each outcome becomes at most one effect; a Match whose delivery cannot
                        // be found yields nothing.
                        when (result) {
                            is MatchResult.AlreadyScanned -> {
                                Maybe.just<AutomateItemScanResult>(
                                    EffectResult(
                                        effect = ShowBottomSheet(
                                            titleRes = R.string.item_already_found,
                                            messageRes = R.string.try_scanning_next_item,
                                            buttonRes = CoreR.string.got_it,
                                        ),
                                    )
                                )
                            }
                            is MatchResult.Match -> {
                                // Analytics here uses the matched item's id, because the
                                // constructor's order item id is -1 in this mode.
                                val orderItem = result.orderItem
                                val delivery = batch.findDeliveryUsingOrderItem(orderItem)
                                if (delivery != null) {
                                    Maybe.just<AutomateItemScanResult>(
                                        EffectResult(
                                            effect = MarkItemFound(
                                                batch = batch,
                                                delivery = delivery,
                                                orderItem = orderItem,
                                                barcode = scan,
                                            ),
                                        )
                                    ).doOnSuccess { analytics.itemScan(batchId.value, orderItem.id, fromItemList = false) }
                                } else {
                                    Maybe.empty<AutomateItemScanResult>()
                                }
                            }
                            is MatchResult.NoMatch -> {
                                // NoMatch means no item in the batch decided the outcome, so the
                                // shopper is told the barcode is not on the list.
                                Maybe.just<AutomateItemScanResult>(
                                    EffectResult(
                                        effect = ShowBottomSheet(
                                            titleRes = R.string.wrong_item,
                                            messageRes = R.string.item_not_on_shopping_list,
                                            buttonRes = CoreR.string.text_try_again,
                                        ),
                                    )
                                )
                            }
                        }
                    }
            }
        }
        // switchMapMaybe drops an unfinished lookup when a newer scan arrives, so only the latest
        // scan can produce an effect. Incoming events are not used.
        return Observable.mergeArray(scan.switchMapMaybe(scanTodoResult))
    }

    override fun updateStateWithResult(
        state: AutomateItemScanViewState,
        result: AutomateItemScanResult
    ): AutomateItemScanViewState {
        // Results never alter the state; everything is delivered through resultsToEffects.
        return state
    }

    override fun resultsToEffects(results: Observable<AutomateItemScanResult>): Observable<out AutomateItemScanEffect> {
        // concatMap keeps effects in the order their results arrived.
        return results.concatMap { result ->
            when (result) {
                is EffectResult -> Observable.just(result.effect)
            }
        }
    }

    override fun errorResult(throwable: Throwable): AutomateItemScanResult {
        // A thrown error is wrapped into an Error effect rather than a state change.
        return EffectResult(Error(throwable))
    }

    /**
     * Dagger builds the view model from the two per-screen ids passed to create, plus the injected
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(batchId: BatchId, orderItemId: OrderItemId): AutomateItemScanViewModel
    }
}
