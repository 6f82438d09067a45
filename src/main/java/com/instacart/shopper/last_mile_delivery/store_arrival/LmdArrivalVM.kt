/*
 * Runs a shopper's arrival-at-store screen as an MVI view model. View events come in through
 * accept, and eventToResults turns each kind of event into a stream of loading, content or error
 * results. updateStateWithResult folds those results into IntroState, and resultsToEffects turns
 * some of them into one-shot effects such as navigation or call outcomes. A screen load reads the
 * batch and the drive-to-store metadata once, decides how the store is notified and which step to
 * show, and starts a ten-second timer used by the phone-call button. The next button then sends
 * parking and vehicle details, shows a wait-in-car step with a countdown, or moves the workflow
 * on. Analytics events are tracked along the way.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.NotifyRetailerMethod
import com.instacart.shopper.data.batch.ShopperParkingInfo
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.last.mile.delivery.impl.R
import com.instacart.shopper.last_mile_delivery.LastMileAnalyticsImpl
import com.instacart.shopper.last_mile_delivery.LastMileDeliveryRepoApiImpl
import com.instacart.shopper.last_mile_delivery.LastMileEndpoint
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateDriveToStore
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The view model is also an RxJava Consumer of Event, so a view stream can subscribe it directly.
 * The initial state is a default IntroState whose data stays null until a ScreenLoad result
 * arrives.
 */
class LmdArrivalVM(
    val batchId: BatchId,
    val batchRepo: ISBatchRepoApi,
    val lmdRepoApi: LastMileDeliveryRepoApiImpl,
    val omega: OmegaStateTransitioner,
    val analytics: LastMileAnalyticsImpl,
    val roulette: LmdRouletteImpl,
) : ISMviVM<Event, Result, IntroState, Effect>(IntroState()), Consumer<Event> {

    /**
     * Hands each event to the base class's processInput. That feeds the events stream read by
     * eventToResults.
     */
    override fun accept(event: Event) {
        processInput(event)
    }

    /**
     * Builds one merged result stream from per-event branches. Most branches are prefixed once
     * with a Loading item, so subscribing emits several Loading results before any content.
     * Branches whose onErrorReturn sits outside switchMap end after their first error, and later
     * events of that kind then produce nothing.
     */
    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        // switchMap drops a still-running load when another ScreenLoad arrives, so only the newest
        // load can produce a result.
        val loadDataResult = events.ofType<Event.ScreenLoad>()
            .switchMap {
                // Only the first emission of the batch stream is used, and its wrapped value is
                // unwrapped into the batch itself.
                val getBatchFlow = batchRepo.batchStream(batchId.value, true)
                    .take(1)
                    .flatMap { Observable.just(it.value()) }

                // Takes the first drive-to-store metadata value. zip needs one item from each
                // side, so if either source emits nothing, no ScreenLoad result is produced.
                val getMetaFlow = omega._helper.meta(OmegaStateDriveToStore.MetaDriveToStore::class)
                    .take(1)

                Observable.zip(getBatchFlow, getMetaFlow) { batch, storeMeta ->
                    val retailerLmdConfig = batch.warehouseLocation?.retailerLmdConfig
                    // Only the CONNECT method gets the parking-and-vehicle form. Any other method,
                    // or a missing config, falls back to a phone call.
                    val notificationType = when (retailerLmdConfig?.notifyRetailerMethod) {
                        NotifyRetailerMethod.CONNECT -> StoreNotificationType.PARKING_AND_VEHICLE_INFO
                        else -> StoreNotificationType.PHONE_CALL
                    }

                    // A batch already at_store reopens on the WAIT step. acknowledged_for_delivery
                    // and every other workflow state start at NOTIFY_STORE.
                    val step = when (batch.workflow.state) {
                        ISWorkflow.ISWorkflowState.acknowledged_for_delivery -> ArrivalStep.NOTIFY_STORE
                        ISWorkflow.ISWorkflowState.at_store -> ArrivalStep.WAIT
                        else -> ArrivalStep.NOTIFY_STORE
                    }

                    Result.ScreenLoad(
                        ArrivalData(
                            batch = batch,
                            notificationType = notificationType,
                            currentStep = step,
                            isRunnerToDriver = storeMeta.isRunnerToDriver,
                            waitToCallStoreTotalTimeMs = storeMeta.driverWaitTimerIntervalSeconds.let { intervalSeconds ->
                                if (storeMeta.isRunnerToDriver && intervalSeconds != null) {
                                    // The metadata interval is used only for runner-to-driver
                                    // batches. For example, 120 seconds becomes 120000 ms.
                                    TimeUnit.SECONDS.toMillis(intervalSeconds.toLong())
                                } else {
                                    // Default countdown when the batch is not runner-to-driver or
                                    // has no interval: 15 minutes, which is 900000 ms.
                                    TimeUnit.MINUTES.toMillis(15L)
                                }
                            },
                        )
                    )
                }
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Emits Loading first so the state shows loading before the zipped data arrives.
        val initialLoadingState = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            loadDataResult
        )

        // A separate branch on the same ScreenLoad events. Ten seconds after the latest load it
        // emits ButtonEnabled, which sets hasTimerExpired and can enable the phone-call
        // NOTIFY_STORE button without a call.
        val buttonStateResult = events.ofType<Event.ScreenLoad>()
            .switchMap {
                // The timer runs on the computation scheduler. A new ScreenLoad restarts it
                // through switchMap.
                val buttonEnabledFlow = Observable.timer(10, TimeUnit.SECONDS, Schedulers.computation())
                    .map {
                        Result.ButtonEnabled()
                    }

                buttonEnabledFlow
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        val buttonEnableState = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            buttonStateResult
        )

        // Loading and error handling sit inside this switchMap. Each click therefore emits its own
        // Loading first, and a failure ends only that click's inner stream, so later clicks still
        // work. A new click also disposes the previous click's work, including any running
        // countdown.
        val nextButtonClickFlow = events.ofType<Event.NextButtonClicked>()
            .switchMap {
                // Reads the current state once, so the branch choice below uses the data as it was
                // at click time.
                val nextButtonFlow = viewState.take(1)
                    .doOnNext {
                        // This text resource is set only for the phone-call NOTIFY_STORE step in
                        // calculateButtonState. The store_notified event is therefore tracked only
                        // for that button.
                        if (it.buttonState?.buttonTextRes == R.string.lmd_store_notified) {
                            trackLmdEvent(
                                eventName = "batch.lmd_redesign.store_notified",
                                batchId = batchId.value,
                                notifyOption = it.data?.batch?.warehouseLocation?.retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                                waitInTheCar = it.data?.batch?.warehouseLocation?.retailerLmdConfig?.shouldWaitInCar,
                                hasPickupInstructions = it.data?.batch?.warehouseLocation?.lmdPickupInstructions != null,
                            )
                        }
                    }
                    .flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .flatMap { data ->
                        val notifyStoreFlow = when {
                            // Parking-and-vehicle flow. The vehicle string joins the trimmed
                            // fields with one space, so " Civic " and "Blue " become "Civic Blue".
                            data.currentStep == ArrivalStep.NOTIFY_STORE
                                    && data.notificationType == StoreNotificationType.PARKING_AND_VEHICLE_INFO -> {
                                (lmdRepoApi.endpoint as LastMileEndpoint)
                                    .sendParkingInfo(
                                        batchId.value,
                                        ShopperParkingInfo(
                                            "${data.carMakeModel.trim()} ${data.carColor.trim()}",
                                            data.parkingSpotInfo
                                        )
                                    )
                                    .onErrorResumeNext {
                                        // A failed request is turned into a completed result that
                                        // carries the throwable. This keeps the error inside the
                                        // chain so it becomes NotifyFailed rather than an
                                        // ISLce.Error.
                                        Single.just(ISResultCompleted(throwable = it))
                                    }
                                    .doFinally {
                                        // doFinally runs on success, on failure and on disposal.
                                        // parking_info_sent is therefore tracked even when sending
                                        // failed.
                                        trackLmdEvent(
                                            eventName = "batch.lmd_redesign.parking_info_sent",
                                            batchId = batchId.value,
                                            notifyOption = data.batch.warehouseLocation?.retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                                            waitInTheCar = data.batch.warehouseLocation?.retailerLmdConfig?.shouldWaitInCar,
                                            hasPickupInstructions = data.batch.warehouseLocation?.lmdPickupInstructions != null,
                                        )
                                    }
                                    .flatMap { result: ISResultCompleted ->
                                        /**
                                         * If the parking info was sent for a runner to driver batch,
                                         * then create the runner to driver batch.
                                         */
                                        if (result.isSuccessful && data.isRunnerToDriver) {
                                            // For a runner-to-driver batch, the success result is
                                            // replaced by the outcome of creating that batch. A
                                            // failure there is also wrapped as a throwable, so it
                                            // surfaces as NotifyFailed.
                                            batchRepo.createRunnerToDriverBatch(batchId.value)
                                                .andThen(Single.just(ISResultCompleted()))
                                                .onErrorResumeNext { Single.just(ISResultCompleted(throwable = it)) }
                                        } else {
                                            // Not a runner-to-driver batch, or sending failed: the
                                            // parking result passes through unchanged.
                                            Single.just(result)
                                        }
                                    }
                                    .flatMapMaybe { result: ISResultCompleted ->
                                        val throwable = result.throwable
                                        // Any throwable, from either request, ends this click with
                                        // NotifyFailed, and the step is not changed.
                                        if (throwable != null) {
                                            Maybe.just(Result.NotifyFailed(throwable))
                                        } else {
                                            // Waiting is required only for a runner-to-driver
                                            // batch whose retailer config sets shouldWaitInCar to
                                            // true. A null config counts as no wait.
                                            val shouldWaitInCar =
                                                data.isRunnerToDriver
                                                        && data.batch.warehouseLocation?.retailerLmdConfig?.shouldWaitInCar == true

                                            // With the skip toggle off, every successful send
                                            // shows the wait step. With it on, only a required
                                            // wait shows it, and otherwise the workflow moves on.
                                            if (shouldWaitInCar || !roulette.client.evaluate(FeatureToggle("mp_shopper_fs_allow_skip_wait_in_car"))) {
                                                Maybe.just(Result.ShowWaiting())
                                            } else {
                                                // The move's outcome is turned into a Maybe, so it
                                                // becomes this click's result, or nothing if it
                                                // completes empty.
                                                omega.move(OmegaState.MoveType.NEXT)
                                                    .toMaybe()
                                            }
                                        }
                                    }
                                    .toObservable()
                            }

                            // Phone-call case, or any NOTIFY_STORE data that is not the parking
                            // form: when the retailer wants the shopper to wait in the car, the
                            // wait step is shown without a network call.
                            data.currentStep == ArrivalStep.NOTIFY_STORE
                                    && data.batch.warehouseLocation?.retailerLmdConfig?.shouldWaitInCar == true -> {
                                // Produces ShowWaiting, which the state reducer turns into the
                                // WAIT step.
                                Observable.just(Result.ShowWaiting())
                            }

                            else -> {
                                // Covers the WAIT step and NOTIFY_STORE without a wait-in-car
                                // rule: the workflow is moved to its next state.
                                omega.move(OmegaState.MoveType.NEXT)
                                    .toObservable()
                            }
                        }

                        // Runs on every result of the chosen flow. Only a ShowWaiting result gets
                        // a countdown attached.
                        notifyStoreFlow
                            .flatMap {
                                // Every result is still emitted as-is. The countdown is merged in
                                // only after a ShowWaiting result.
                                val flow = Observable.just(it)
                                // ShowWaiting starts a one-second ticker whose first tick comes at
                                // once. It runs until this click's stream is disposed, for example
                                // by the next click.
                                if (it is Result.ShowWaiting) {
                                    Observable.merge(
                                        flow,
                                        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                                            .map {elapsedTime ->
                                                val seconds = TimeUnit.SECONDS.toMillis(elapsedTime)

                                                // Each tick n yields total minus n seconds in
                                                // milliseconds. With 900000 ms, ticks 0, 1 and 2
                                                // give 900000, 899000 and 898000.
                                                Result.UpdateWaitToCallStoreTimer(data.waitToCallStoreTotalTimeMs - seconds)
                                            }
                                    )
                                } else {
                                    // Any other result passes through without a countdown.
                                    flow
                                }
                            }
                    }
                    .map { ISLce.Content(it) as ISLce<Result> }
                    .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

                // Loading comes before each click's outcome, so the state shows loading until the
                // result arrives.
                Observable.concatArray(
                    Observable.just(ISLce.Loading<Result>()),
                    nextButtonFlow
                )
            }

        // The back button picks its action from the current step. Its error handling is outside
        // switchMap, so after one error later back presses produce no results.
        val backButtonClickFlow = events.ofType<Event.MoveBack>()
            .switchMap {
                // With no data loaded yet, the empty source makes the press do nothing.
                val backButtonFlow = viewState.take(1)
                    .flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .flatMap { data ->
                        val step = when {
                            // From WAIT, back stays on this screen and returns to NOTIFY_STORE,
                            // with no route. From NOTIFY_STORE it targets the home route.
                            data.currentStep == ArrivalStep.WAIT -> Result.Move(route = null, step = ArrivalStep.NOTIFY_STORE)
                            else -> Result.Move(route = Route.Home(), step = null)
                        }

                        // Wraps the chosen Move so it goes through the same map to a content
                        // result.
                        Observable.just(step)
                    }

                // The back-press result stream returned to switchMap. A new press replaces it.
                backButtonFlow
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Loading is emitted once when subscribed, not on each press.
        val finalBackButtonClickFlow = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            backButtonClickFlow
        )

        // Asks the retailer endpoint to phone the store for this batch. The press is ignored until
        // data is loaded.
        val callStoreButtonClickFlow = events.ofType<Event.CallStore>()
            .switchMap {
                val notifyStoreFlow = viewState.take(1)
                    .flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .flatMap { data ->
                        val notifyRetailerFlow = (lmdRepoApi.endpoint as LastMileEndpoint)
                            .notifyRetailerViaPhone(batchId.value)
                            .onErrorResumeNext {
                                // As with parking info, a request failure becomes a throwable on a
                                // completed result. It then maps to CallFailed instead of ending
                                // the branch.
                                Single.just(ISResultCompleted(throwable = it))
                            }
                            .flatMapObservable { result ->
                                val throwable = result.throwable
                                // A throwable reports CallFailed, and no throwable reports
                                // CallInitiated. Both are turned into effects, and CallInitiated
                                // also updates the state.
                                if (throwable != null) {
                                    Observable.just(Result.CallFailed(throwable))
                                } else {
                                    // CallInitiated sets hasInitiatedCallToStore in the state,
                                    // which can enable the phone-call NOTIFY_STORE button.
                                    Observable.just(Result.CallInitiated())
                                }
                            }

                        // Each call press gives exactly one result, CallFailed or CallInitiated.
                        notifyRetailerFlow
                    }

                // Returned to switchMap, so a new press cancels a call request that is still
                // pending.
                notifyStoreFlow
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Loading is emitted once when subscribed, then the call results follow.
        val finalCallStoreButtonClickFlow = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            callStoreButtonClickFlow
        )

        // The three form-field branches map each edit straight to a result. The reducer stores the
        // value and recomputes the button, so the parking form's third flag follows the field
        // contents.
        val updateParkingInfoFlow = events.ofType<Event.UpdateParkingInfo>()
            .map {
                // Carries the parking spot text as given, without trimming.
                Result.UpdateParkingInfo(it.parkingSpotInfo)
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Loading is emitted once when subscribed, then the parking edits follow.
        val finalUpdateParkingInfoFlow = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            updateParkingInfoFlow
        )

        // Maps each car make and model edit to a result carrying the text as given.
        val updateCarMakeModelFlow = events.ofType<Event.UpdateCarMakeModel>()
            .map {
                // Trimming happens only when the vehicle string is sent, not here.
                Result.UpdateCarMakeModel(it.carMakeModel)
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Loading is emitted once when subscribed, then the make and model edits follow.
        val finalUpdateCarMakeModelFlow = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            updateCarMakeModelFlow
        )

        // Maps each car colour edit to a result carrying the text as given.
        val updateCarColorFlow = events.ofType<Event.UpdateCarColor>()
            .map {
                // The colour is stored as typed. The check in calculateButtonState tests that it
                // is not empty, without trimming.
                Result.UpdateCarColor(it.carColor)
            }
            .map { ISLce.Content(it) as ISLce<Result> }
            .onErrorReturn { ISLce.Error<Result>(error = it) as ISLce<Result> }

        // Loading is emitted once when subscribed, then the colour edits follow.
        val finalUpdateCarColorFlow = Observable.concatArray(
            Observable.just(ISLce.Loading<Result>()),
            updateCarColorFlow
        )

        // All branches run at the same time, so their results can interleave in any order, such as
        // countdown ticks between form edits.
        return Observable.mergeArray(
            initialLoadingState,
            buttonEnableState,
            nextButtonClickFlow,
            finalBackButtonClickFlow,
            finalCallStoreButtonClickFlow,
            finalUpdateParkingInfoFlow,
            finalUpdateCarMakeModelFlow,
            finalUpdateCarColorFlow
        )
    }

    /**
     * concatMap keeps effects in the same order as their results. Loading, Error and most content
     * results produce no effect.
     */
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
        // Each result maps to zero or one effect.
        return results.concatMap {
            // Only content results can carry an effect. Loading and Error are dropped by the outer
            // else.
            when (it) {
                is ISLce.Content -> {
                    // Branch order matters: any packet that is an EffectResult gives no effect,
                    // even if it also matches a later branch.
                    when (val contentPacket = it.contentPacket) {
                        is Result.EffectResult -> {
                            // Content that is an EffectResult gives no effect, whatever its other
                            // types.
                            Observable.empty()
                        }
                        is Result.CallInitiated -> {
                            // A successful call request gives a one-shot CallInitiated effect.
                            Observable.just(Effect.CallInitiated())
                        }
                        is Result.Move -> {
                            // The route is passed on even when it is null, as it is for a back
                            // press from WAIT to NOTIFY_STORE.
                            Observable.just(Effect.NavigateTo(contentPacket.route))
                        }
                        is Result.NotifyFailed -> {
                            // A failed parking send or runner-to-driver creation is reported with
                            // its throwable.
                            Observable.just(Effect.NotifyFailed(contentPacket.throwable))
                        }
                        is Result.CallFailed -> {
                            // A failed phone request is reported with its throwable.
                            Observable.just(Effect.CallFailed(contentPacket.throwable))
                        }
                        else -> Observable.empty()
                    }
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * Pure fold of one result into the next state, apart from analytics calls. Content clears both
     * the loading and error flags, Error sets only the error flag, and Loading sets only the
     * loading flag.
     */
    override fun updateStateWithResult(currentState: IntroState, event: ISLce<Result>): IntroState {
        return when (event) {
            is ISLce.Content -> {
                // Every content result clears the flags first, even ones that leave the data as it
                // is.
                val newState = currentState.copy(
                    isLoading = false,
                    isError = false
                )

                // Most branches copy data with ?., so a result that arrives before ScreenLoad
                // leaves data null and its value is lost.
                when(val p = event.contentPacket) {
                    is Result.ScreenLoad -> {
                        // Replaces all data with the freshly loaded value, which resets any
                        // earlier form input, flags and step.
                        calculateButtonState(newState.copy(data = p.data))
                    }

                    is Result.ButtonEnabled -> {
                        // If data is still null when the ten-second tick arrives, hasTimerExpired
                        // is not recorded.
                        calculateButtonState(newState.copy(data = newState.data?.copy(hasTimerExpired = true)))
                    }

                    is Result.Move -> {
                        // Tracked for any Move result that arrives while on WAIT, including a back
                        // press from WAIT.
                        if (newState.data?.currentStep == ArrivalStep.WAIT) {
                            // data is known to be non-null here because the step check above
                            // passed.
                            val retailerLmdConfig = newState.data.batch.warehouseLocation?.retailerLmdConfig
                            // Tracks wait_in_the_car.next with the retailer config fields.
                            trackLmdEvent(
                                eventName = "batch.lmd_redesign.wait_in_the_car.next",
                                batchId = batchId.value,
                                notifyOption = retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                                waitInTheCar = retailerLmdConfig?.shouldWaitInCar,
                                hasPickupInstructions = newState.data.batch.warehouseLocation?.lmdPickupInstructions != null,
                            )
                        }

                        // A Move with no step keeps the current step. A back press from WAIT
                        // carries NOTIFY_STORE.
                        calculateButtonState(
                            p.step?.let { step ->
                                newState.copy(data = newState.data?.copy(currentStep = step))
                            } ?: newState
                        )
                    }

                    is Result.ShowWaiting -> {
                        // The show_wait_in_the_car event is tracked on every ShowWaiting result
                        // before the step changes.
                        val retailerLmdConfig = newState.data?.batch?.warehouseLocation?.retailerLmdConfig
                        // Tracks show_wait_in_the_car with the retailer config fields.
                        trackLmdEvent(
                            eventName = "batch.lmd_redesign.show_wait_in_the_car",
                            batchId = batchId.value,
                            notifyOption = retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                            waitInTheCar = retailerLmdConfig?.shouldWaitInCar,
                            hasPickupInstructions = newState.data?.batch?.warehouseLocation?.lmdPickupInstructions != null,
                        )
                        // Switching to WAIT makes calculateButtonState choose the arrived button
                        // for either notification type.
                        calculateButtonState(newState.copy(data = newState.data?.copy(currentStep = ArrivalStep.WAIT)))
                    }

                    is Result.UpdateWaitToCallStoreTimer -> {
                        // Countdown ticks update only the remaining time and do not recompute the
                        // button.
                        newState.copy(data = newState.data?.copy(waitToCallStoreTimeRemainingMs = p.timeRemainingMs))
                    }

                    is Result.UpdateParkingInfo -> {
                        // Storing the value and recomputing the button updates the parking form's
                        // third flag.
                        calculateButtonState(newState.copy(data = newState.data?.copy(parkingSpotInfo = p.parkingSpotInfo)))
                    }

                    is Result.UpdateCarMakeModel -> {
                        // Same as parking info: store the field, then recompute the button.
                        calculateButtonState(newState.copy(data = newState.data?.copy(carMakeModel = p.carMakeModel)))
                    }

                    is Result.UpdateCarColor -> {
                        // Same as parking info: store the field, then recompute the button.
                        calculateButtonState(newState.copy(data = newState.data?.copy(carColor = p.carColor)))
                    }

                    is Result.CallInitiated -> {
                        // With no data loaded, the call result leaves the state unchanged apart
                        // from the cleared flags.
                        newState.data?.let { data ->
                            val retailerLmdConfig = data.batch.warehouseLocation?.retailerLmdConfig
                            // The first successful call is tracked as call_store, and every later
                            // one as notify_store_again.
                            if (data.hasInitiatedCallToStore) {
                                // Tracks notify_store_again with the retailer config fields.
                                trackLmdEvent(
                                    eventName = "batch.lmd_redesign.wait_in_the_car.notify_store_again",
                                    batchId = batchId.value,
                                    notifyOption = retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                                    waitInTheCar = retailerLmdConfig?.shouldWaitInCar,
                                    hasPickupInstructions = data.batch.warehouseLocation?.lmdPickupInstructions != null,
                                )
                            } else {
                                // Tracks call_store with the retailer config fields.
                                trackLmdEvent(
                                    eventName = "batch.lmd_redesign.call_store",
                                    batchId = batchId.value,
                                    notifyOption = retailerLmdConfig?.notifyRetailerMethod?.name?.lowercase(),
                                    waitInTheCar = retailerLmdConfig?.shouldWaitInCar,
                                    hasPickupInstructions = data.batch.warehouseLocation?.lmdPickupInstructions != null,
                                )
                            }

                            // Setting the flag can enable the phone-call NOTIFY_STORE button
                            // before the ten-second timer expires.
                            calculateButtonState(newState.copy(data = data.copy(hasInitiatedCallToStore = true)))
                        } ?: newState
                    }

                    is Result.NotifyFailed -> calculateButtonState(newState)

                    is Result.CallFailed -> calculateButtonState(newState)

                    else -> {
                        // Any other content packet only clears the loading and error flags.
                        newState
                    }
                }
            }
            is ISLce.Error -> {
                // Keeps the last data and button so the screen can still show them next to the
                // error.
                currentState.copy(
                    isLoading = false,
                    isError = true
                )
            }
            is ISLce.Loading -> {
                // Leaves isError as it was. Only a later content result clears it.
                currentState.copy(
                    isLoading = true
                )
            }
        }
    }

    // Tracks an LMD arrival event together with the store notification details of the batch.
    private fun trackLmdEvent(
        eventName: String,
        batchId: Long,
        notifyOption: String?,
        waitInTheCar: Boolean?,
        hasPickupInstructions: Boolean,
    ) {
        // Nullable values such as a missing notify option or wait flag are put into the map as
        // null, not left out.
        val properties = mapOf(
            "batch_id" to batchId,
            "notify_option" to notifyOption,
            "wait_in_the_car" to waitInTheCar,
            "has_pickup_instructions" to hasPickupInstructions,
        )
        (analytics.analyticsApi as AnalyticsApi).track(AnalyticsEvent(eventName, null, properties))
    }

    /**
     * Static so the button can be computed from an IntroState without a view model instance.
     */
    companion object {
        /**
         * Exposed as a static Java method so Java code can call it without going through the
         * companion.
         */
        @JvmStatic
        fun calculateButtonState(newState: IntroState): IntroState {
            // With no data yet, the state is returned unchanged and no button is set.
            val state = newState.data ?: return newState

            // The button depends on the notification type and the current step. Both inner whens
            // cover every step without an else.
            val buttonState = when (state.notificationType) {
                // Phone-call notification: the button depends on the current step.
                StoreNotificationType.PHONE_CALL -> {
                    // Picks the phone-call button for the current step.
                    when (state.currentStep) {
                        // For a phone call the second flag turns true after a successful call or
                        // ten seconds after the screen load, and the third is always true.
                        ArrivalStep.NOTIFY_STORE -> {
                            ArrivalButtonState(
                                R.string.lmd_store_notified,
                                state.hasInitiatedCallToStore || state.hasTimerExpired,
                                true
                            )
                        }

                        // Once waiting, both flags are true.
                        ArrivalStep.WAIT -> {
                            // The arrived button for a phone call, with both flags true.
                            ArrivalButtonState(
                                R.string.lmd_associate_has_arrived,
                                true,
                                true
                            )
                        }
                    }
                }

                // Parking-and-vehicle notification: the button depends on the current step.
                StoreNotificationType.PARKING_AND_VEHICLE_INFO -> {
                    // Picks the parking-form button for the current step.
                    when (state.currentStep) {
                        // For the parking form the second flag is always true. The third is true
                        // only when all three fields are non-empty, so spot "A3", model "Civic"
                        // and colour "" gives false.
                        ArrivalStep.NOTIFY_STORE -> {
                            // Built from the notify-store title and the two flags described above.
                            ArrivalButtonState(
                                R.string.lmd_notify_store_title,
                                true,
                                StringExt.isNotEmptyNorNull(state.parkingSpotInfo)
                                        && StringExt.isNotEmptyNorNull(state.carMakeModel)
                                        && StringExt.isNotEmptyNorNull(state.carColor)
                            )
                        }

                        // The WAIT step shows the same arrived button for both notification types.
                        ArrivalStep.WAIT -> {
                            // The arrived button for the parking form, with both flags true.
                            ArrivalButtonState(
                                R.string.lmd_associate_has_arrived,
                                true,
                                true
                            )
                        }
                    }
                }
            }

            // Only buttonState changes. Data and the loading and error flags are kept as they
            // were.
            return newState.copy(buttonState = buttonState)
        }
    }
}
