/*
 * Turns date input events into screen state and one-shot effects through the MviVM pipeline. Each
 * keystroke event is checked by the config's validator and reduced into state. A submit event
 * reads the latest state once and emits a finish effect carrying its text. Errors from the event
 * streams become Error effects, not state changes.
 */
package com.instacart.shopper.ids.shopper.input

import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

/**
 * The initial state takes its titles and hint from config. The date, the submit flag and the error
 * start at the state's own defaults.
 */
class DateInputVM(val config: DateInputConfig) : MviVM<DateInputEvent, DateInputResult, DateInputState, DateInputEffect>(
    DateInputState(
        toolbarTitleRes = config.toolbarTitleRes,
        inputHintRes = config.inputHintRes,
        ctaTitleRes = config.ctaTitleRes,
    )
) {
    override fun eventToResults(event: Observable<DateInputEvent>): Observable<DateInputResult> {
        fun onDateChange(observable: Observable<DateInputEvent.InputChange>): Observable<DateInputResult> {
            return observable.switchMap { e ->
                val validationResult = config.validate(e.date.annotatedString.text)
                return@switchMap Observable.just<DateInputResult>(
                    DateInputResult.InputChange(
                        date = e.date,
                        submitEnabled = validationResult.isValid,
                        errorMessage = validationResult.errorMessage,
                    )
                )
            }
        }

        fun onSubmit(observable: Observable<DateInputEvent.OnSubmit>): Observable<DateInputResult> {
            return observable.switchMap {
                // take(1) reads a single snapshot of the current state. Submit therefore finishes
                // with the text from the last reduced InputChange. Without it, every later state
                // change would emit another finish effect.
                viewState.take(1).flatMap { state: DateInputState ->
                    val dateText = state.date.annotatedString.text
                    Observable.just<DateInputResult>(
                        DateInputResult.EffectResult(DateInputEffect.FinishWithResult(date = dateText))
                    )
                }
            }
        }

        return Observable.mergeArray(
            event.ofType(DateInputEvent.InputChange::class.java).compose(::onDateChange),
            event.ofType(DateInputEvent.OnSubmit::class.java).compose(::onSubmit)
        )
    }

    override fun errorResult(e: Throwable): DateInputResult {
        return DateInputResult.EffectResult(effect = DateInputEffect.Error(e))
    }

    override fun updateStateWithResult(
        previousState: DateInputState,
        result: DateInputResult
    ): DateInputState {
        // Only InputChange alters state; an EffectResult leaves state unchanged.
        return when (result) {
            is DateInputResult.InputChange -> previousState.copy(
                date = result.date,
                isSubmitEnabled = result.submitEnabled,
                errorMessage = result.errorMessage
            )
            else -> previousState
        }
    }

    override fun resultsToEffects(result: Observable<DateInputResult>): Observable<DateInputEffect> {
        // concatMap keeps effects in result order, and results without an effect emit nothing.
        return result.concatMap {
            when (it) {
                is DateInputResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }
}
