/*
 * Drives a checkout screen as an MVI view model. Events passed to accept go through
 * eventToResults, and each LCE result is both reduced into CheckoutViewState by
 * updateStateWithResult and mapped to one-shot effects by resultsToEffects. ScreenLoad builds the
 * per-delivery step lists from the batch and the omega meta. OpenCard, FinishCard and
 * OnDeliveryRefresh each read the latest view state once and derive new CheckoutData from it, so
 * they need a prior ScreenLoad; with no data in state they emit only a Loading item. Step progress
 * is changed in place on the CheckoutStep objects reached through the existing listData, so
 * earlier states share those objects with later ones.
 */
package com.instacart.shopper.checkout.rx

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_rximpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.OmegaStateRxCheckout
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.checkout.common.CheckoutData
import com.instacart.shopper.picking.checkout.common.CheckoutStep
import com.instacart.shopper.picking.checkout.common.CheckoutStepHelper
import com.instacart.shopper.picking.checkout.common.CheckoutViewState
import com.instacart.shopper.picking.checkout.common.DeliveryCheckoutListData
import com.instacart.shopper.picking.checkout.common.PostShoppingStepProgress
import com.instacart.shopper.picking.checkout.common.RxCheckoutStepHelper
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Also implements the RxJava Consumer interface, so the view model can be handed directly to an
 * event source as its subscriber. batchId selects which batch ScreenLoad reads from batchRepo.
 */
class RxCheckoutVM(
    private val batchId: BatchId,
    private val batchRepo: ISBatchRepoApi,
    private val stepHelper: RxCheckoutStepHelper,
    private val omega: OmegaStateTransitioner
) : ISMviVM<RxCheckoutEvent, RxCheckoutResult, CheckoutViewState<OmegaStateRxCheckout.MetaRxCheckout>, RxCheckoutEffect>(CheckoutViewState()), Consumer<RxCheckoutEvent> {

    /**
     * Merges one branch per event type. Each branch uses switchMap, so a new event of the same
     * type disposes the previous event's work, while events of different types run independently.
     * Every branch first emits Loading, then one Content item, or an Error when anything in its
     * chain throws.
     */
    override fun eventToResults(eventStream: Observable<RxCheckoutEvent>): Observable<ISLce<RxCheckoutResult>> {
        return Observable.mergeArray(
            eventStream.ofType(RxCheckoutEvent.ScreenLoad::class.java).switchMap { event ->
                val batchStream = batchRepo.batchStream(batchId.value, true)
                    .take(1)
                    .map { it.value() }
                // zip pairs the single batch value with the first meta emission. Because
                // batchStream is cut to one item, at most one ScreenLoadResult is produced, and
                // none at all if meta never emits.
                Observable.zip(batchStream, omega.meta<OmegaStateRxCheckout.MetaRxCheckout>(),
                    { batch, meta ->
                        RxCheckoutResult.ScreenLoadResult(
                            batch,
                            meta
                        ) as RxCheckoutResult
                    })
                    .map<ISLce<RxCheckoutResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .startWithArray(
                        ISLce.Loading()
                    )
            },
            eventStream.ofType(RxCheckoutEvent.OpenCard::class.java).switchMap { event ->
                getViewState().take(1).flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .map { data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout> ->
                        val target = event.step
                        // the previously current step is closed unless it was already finished
                        val currentStep = data.currentStep
                        if (currentStep.progress != PostShoppingStepProgress.FINISHED) {
                            currentStep.progress = PostShoppingStepProgress.CLOSED
                        }
                        // Steps are matched across all deliveries with ==, so CheckoutStep's
                        // equals decides which step is the target. After this loop every
                        // previously OPENED step that is not equal to the target is CLOSED, so
                        // only steps equal to the target stay OPENED.
                        val flattenedSteps = data.listData.flatMap { it.steps }
                        flattenedSteps.forEach { step ->
                            if (step == target) {
                                step.progress = PostShoppingStepProgress.OPENED
                            } else {
                                if (step.progress == PostShoppingStepProgress.OPENED) {
                                    step.progress = PostShoppingStepProgress.CLOSED
                                }
                            }
                        }
                        // currentStep becomes the event's own step object, even when the list
                        // holds a different but equal instance.
                        val newCheckoutData = data.copy(currentStep = target)
                        RxCheckoutResult.OpenCardResult(newCheckoutData) as RxCheckoutResult
                    }
                    .map<ISLce<RxCheckoutResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .startWithArray(
                        ISLce.Loading()
                    )
            },
            eventStream.ofType(RxCheckoutEvent.FinishCard::class.java).switchMap { event ->
                getViewState().take(1).flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .map { data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout> ->
                        val target = event.step
                        // Marks every step equal to the target as FINISHED, in any delivery. The
                        // next step to open is then chosen only within the target's own delivery.
                        val flattenedSteps = data.listData.flatMap { it.steps }
                        flattenedSteps.forEach { step ->
                            if (step == target) {
                                step.progress = PostShoppingStepProgress.FINISHED
                            }
                        }
                        // The delivery is found by id through the finished step's delivery, not
                        // through currentDeliveryIndex.
                        val deliveryListData =
                            data.listData.find { it.delivery.id == target.delivery.id }
                        if (deliveryListData != null) {
                            val steps = deliveryListData.steps
                            // indexOf matches by equality. A step that is not in this list gives
                            // -1, so the else branch opens the first unfinished step.
                            val indexOfTarget = steps.indexOf(target)
                            val lastIndex = steps.lastIndex
                            val currentDeliveryIndex = data.currentDeliveryIndex
                            // If the finished step is the last one, the first unfinished step is
                            // reopened. Otherwise the next unfinished step after it is opened. Example: with
                            // [Tracking FINISHED, Tracking CLOSED, Payment], finishing Payment
                            // reopens the second Tracking.
                            val newCheckoutData = when (indexOfTarget) {
                                // Entered when the finished step is its delivery's last one, which
                                // is the Payment step in lists built by ScreenLoad.
                                lastIndex -> {
                                    if (indexOfTarget == steps.lastIndex) {
                                        if (steps.any { it.progress != PostShoppingStepProgress.FINISHED }) {
                                            val unfinishedStep =
                                                steps.first { it.progress != PostShoppingStepProgress.FINISHED }
                                            unfinishedStep.progress = PostShoppingStepProgress.OPENED
                                            data.copy(currentStep = unfinishedStep)
                                        } else {
                                            // Every step of this delivery is finished. On the last
                                            // delivery, as reported by data.lastIndex(), the data
                                            // is returned as is, and the all-finished check in
                                            // resultsToEffects then decides whether to end
                                            // checkout. Otherwise the data is passed to
                                            // checkoutDataThatMovesToNextDelivery.
                                            if (currentDeliveryIndex == data.lastIndex()) {
                                                data
                                            } else {
                                                CheckoutStepHelper.checkoutDataThatMovesToNextDelivery(data)
                                            }
                                        }
                                    } else {
                                        throw UnsupportedOperationException("a logical case in the when block was missed")
                                    }
                                }
                                else -> {
                                    // Example of the fallback: with [Tracking UNOPENED, Tracking
                                    // target, Payment FINISHED], finishing index 1 leaves only
                                    // [Payment] after drop. That holds nothing unfinished, so the
                                    // first Tracking is opened instead.
                                    if (steps.any { it.progress != PostShoppingStepProgress.FINISHED }) {
                                        // The step chosen is the next unfinished one by position,
                                        // falling back to the first unfinished step. Finishing
                                        // index 0 of 3 unfinished steps opens index 1.
                                        val nextStep = steps.drop(indexOfTarget + 1)
                                            .firstOrNull { it.progress != PostShoppingStepProgress.FINISHED }
                                            ?: steps.first { it.progress != PostShoppingStepProgress.FINISHED }
                                        nextStep.progress = PostShoppingStepProgress.OPENED
                                        data.copy(currentStep = nextStep)
                                    } else {
                                        // Same end-of-delivery handling as in the last-step branch
                                        // above.
                                        if (currentDeliveryIndex == data.lastIndex()) {
                                            data
                                        } else {
                                            CheckoutStepHelper.checkoutDataThatMovesToNextDelivery(data)
                                        }
                                    }
                                }
                            }
                            // Any exception thrown in this map, including both
                            // UnsupportedOperationException cases, becomes ISLce.Error through
                            // onErrorReturn. The reducer turns that Error into a state with no
                            // data.
                            RxCheckoutResult.FinishCardResult(newCheckoutData) as RxCheckoutResult
                        } else {
                            throw UnsupportedOperationException("no matching list data for passed step")
                        }
                    }
                    .map<ISLce<RxCheckoutResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .startWithArray(
                        ISLce.Loading()
                    )
            },
            eventStream.ofType(RxCheckoutEvent.OnDeliveryRefresh::class.java).switchMap { event ->
                getViewState().take(1).flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .map { data: CheckoutData<OmegaStateRxCheckout.MetaRxCheckout> ->
                        val indexOfTarget = data.listData.indexOfFirst { it.delivery.id == event.deliveryPatch.id }
                        // indexOfFirst gives -1 when no delivery has the patch's id. Indexing with
                        // -1 then throws, and onErrorReturn turns that into an Error that clears
                        // the state's data.
                        val targetListData = data.listData[indexOfTarget]

                        // The list handed to replaceAt is a new list from toMutableList, not the
                        // old state's listData. Only the delivery is swapped for the patch; the
                        // existing step objects and their progress carry over to the new entry.
                        val newList = CollectionExt.replaceAt(
                            indexOfTarget,
                            data.listData.toMutableList(),
                            DeliveryCheckoutListData(
                                event.deliveryPatch,
                                targetListData.steps
                            )
                        )
                        val newCheckoutData = data.copy(listData = newList)
                        RxCheckoutResult.DeliveryRefreshResult(newCheckoutData) as RxCheckoutResult
                    }
                    .map<ISLce<RxCheckoutResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .startWithArray(ISLce.Loading())
            }
        )
    }

    /**
     * concatMap keeps effects in the same order as results. Only a FinishCardResult can yield an
     * effect, and Loading, Error and every other result yield none.
     */
    override fun resultsToEffects(resultStream: Observable<ISLce<RxCheckoutResult>>): Observable<RxCheckoutEffect> {
        return resultStream.concatMap { lce: ISLce<RxCheckoutResult> ->
            when (lce) {
                is ISLce.Content -> {
                    when (val rxResult = lce.contentPacket) {
                        is RxCheckoutResult.ScreenLoadResult -> Observable.empty<RxCheckoutEffect>()
                        is RxCheckoutResult.OpenCardResult -> Observable.empty<RxCheckoutEffect>()
                        is RxCheckoutResult.FinishCardResult -> {
                            // Steps are flattened across all deliveries. Finishing the last step
                            // of one delivery therefore emits FinishRxCheckout only when every
                            // other delivery's steps are also FINISHED.
                            val steps = rxResult.data.listData.flatMap { it.steps }
                            val batch = rxResult.data.batch
                            when {
                                steps.all { it.progress == PostShoppingStepProgress.FINISHED } -> {
                                    Observable.just(RxCheckoutEffect.FinishRxCheckout() as RxCheckoutEffect)
                                }
                                else -> Observable.empty<RxCheckoutEffect>()
                            }
                        }
                        is RxCheckoutResult.DeliveryRefreshResult -> Observable.empty<RxCheckoutEffect>()
                    }
                }
                else -> Observable.empty<RxCheckoutEffect>()
            }
        }
    }

    /**
     * Reducer from the previous state and one LCE item. Content clears isLoading and installs the
     * result's data, Loading only sets isLoading, and Error clears both isLoading and data.
     */
    override fun updateStateWithResult(
        viewState: CheckoutViewState<OmegaStateRxCheckout.MetaRxCheckout>,
        value: ISLce<RxCheckoutResult>
    ): CheckoutViewState<OmegaStateRxCheckout.MetaRxCheckout> {
        return when (value) {
            is ISLce.Content<*> -> {
                val updatedState = viewState.copy(isLoading = false)
                // The cast admits a null content, which the null branch below handles by keeping
                // the state with only isLoading cleared.
                when (val rxResult = value.content() as RxCheckoutResult?) {
                    is RxCheckoutResult.ScreenLoadResult -> {
                        val batch = rxResult.batch
                        // Builds one DeliveryCheckoutListData per delivery, in batch order: one
                        // Tracking step per checkout tracking card, then a Payment step. Example:
                        // a delivery with two cards gives [Tracking, Tracking, Payment], and one
                        // with null or no cards gives [Payment]. Every list therefore has at least
                        // one step.
                        val deliveryCheckoutDataList =
                            batch.orderDeliveries.mapIndexed { index, delivery ->
                                val listTeam = Codeowner_sharedshopper_checkout_rximpl.CODEOWNER
                                val listLogger: Logger =
                                    if (listTeam != null) teamTimberLoggers[listTeam]!! else TimberLogger
                                listLogger.v("calculated step list for delivery ${delivery.id} was -")
                                val steps: MutableList<CheckoutStep> = mutableListOf()
                                if (CollectionExt.isNotEmptyNorNull(delivery.checkoutTrackingCards)) {
                                    delivery.checkoutTrackingCards?.forEach {
                                        val step = CheckoutStep.Tracking(
                                            batch,
                                            delivery,
                                            it
                                        )
                                        steps.add(step)
                                    }
                                }
                                steps.add(
                                    CheckoutStep.Payment(
                                        delivery,
                                        PostShoppingStepProgress.UNOPENED
                                    )
                                )
                                steps.forEach {
                                    val stepsTeam = Codeowner_sharedshopper_checkout_rximpl.CODEOWNER
                                    val stepsLogger: Logger =
                                        if (stepsTeam != null) teamTimberLoggers[stepsTeam]!! else TimberLogger
                                    stepsLogger.v(it.javaClass.toString())
                                }
                                // only the first delivery's first step opens; the others wait their turn
                                if (index == 0) steps.first().progress = PostShoppingStepProgress.OPENED
                                DeliveryCheckoutListData(delivery, steps)
                            }
                        // first() throws NoSuchElementException when the batch has no deliveries.
                        // The step taken here is the same one marked OPENED above, so currentStep
                        // and the open card agree.
                        val firstStep = deliveryCheckoutDataList.first().steps.first()
                        val finalData = CheckoutData<OmegaStateRxCheckout.MetaRxCheckout>(
                            meta = rxResult.meta,
                            batch = rxResult.batch,
                            currentStep = firstStep,
                            currentDeliveryIndex = 0,
                            listData = deliveryCheckoutDataList
                        )
                        updatedState.copy(isLoading = false, data = finalData)
                    }
                    is RxCheckoutResult.OpenCardResult -> {
                        updatedState.copy(isLoading = false, data = rxResult.data)
                    }
                    is RxCheckoutResult.FinishCardResult -> {
                        updatedState.copy(isLoading = false, data = rxResult.data)
                    }
                    is RxCheckoutResult.DeliveryRefreshResult -> {
                        updatedState.copy(isLoading = false, data = rxResult.data)
                    }
                    null -> {
                        updatedState
                    }
                }
            }
            is ISLce.Loading -> viewState.copy(isLoading = true)
            is ISLce.Error -> viewState.copy(isLoading = false, data = null)
        }
    }

    /**
     * Forwards each event to processInput of the ISMviVM base class.
     */
    override fun accept(event: RxCheckoutEvent) {
        processInput(event)
    }
}
