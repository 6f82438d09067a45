package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Emits the batch's accept action when it is a timer button; any other action emits nothing.
 */
internal class TimerPresentFlatMapper : Function<BatchOptionalData.BatchPresentModel, Observable<PrimaryActionData.TimerActionData>> {
    override fun apply(model: BatchOptionalData.BatchPresentModel): Observable<PrimaryActionData.TimerActionData> =
        (model.sheetAcceptAction as? PrimaryActionData.TimerActionData)?.let { Observable.just(it) } ?: Observable.empty()
}

/**
 * Two timer actions are the same timer when their time-to-accept data is equal, so a reload that
 * keeps the timer does not restart it.
 */
internal object TimerResultComparer : BiPredicate<PrimaryActionData.TimerActionData, PrimaryActionData.TimerActionData> {
    override fun test(previous: PrimaryActionData.TimerActionData, current: PrimaryActionData.TimerActionData): Boolean =
        previous.timeToAcceptModel == current.timeToAcceptModel
}

/**
 * When the remaining seconds run out, the offer is declined with TIMER_EXPIRED. A new timer
 * replaces the running one.
 */
internal class TimerResultSwitchMapper(
    private val vm: BatchAcceptanceVM
) : Function<PrimaryActionData.TimerActionData, Observable<ISLce<ViewResult>>> {
    override fun apply(timer: PrimaryActionData.TimerActionData): Observable<ISLce<ViewResult>> =
        Observable.timer(timer.timeToAcceptModel.remainingSecondsToAccept.toLong(), TimeUnit.SECONDS, vm.computationScheduler)
            .map {
                vm.processInput(DeclineEvent(BatchEvaluationEndReason.TIMER_EXPIRED))
                ISLce.Content(NoOpResult)
            }
}
