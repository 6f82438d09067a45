/*
 * Derives one-off view effects from ISLce results, turning each input into a stream of zero or one
 * ViewEffect. Content results map by result type. Errors map to a batch-unavailable, reentry or
 * generic error effect, depending on the exception and whether an AcceptBatchResult is attached.
 * Loading yields nothing.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.EventHandlerException.BatchTakenException
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ErrorEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowBatchReentryEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.virtual.batches.VirtualBatchException.FailedToFetchBatchAfterAcceptException
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

internal class ResultsToEffectsMapper(
    private val vm: BatchAcceptanceVM,
) : Function<ISLce<Any>, ObservableSource<out ViewEffect>> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(t: ISLce<Any>): ObservableSource<out ViewEffect> {
		// Other content types, and an AcceptBatchResult whose intent is null, produce no effect.
		val effect: ViewEffect? = when (t) {
			is ISLce.Content -> when (val result = t.contentPacket as ViewResult) {
				is AcceptBatchResult -> result.intent?.let { AcceptBatchEffect(it) }
				is BatchUnavailableResult -> result.effect
				is ViewEffectResult -> result.effect
				else -> null
			}

			is ISLce.Error -> {
				// Only when the error carries an AcceptBatchResult as content are
				// BatchTakenException and FailedToFetchBatchAfterAcceptException given their own
				// effects. Otherwise they fall to the generic branch.
				val isAcceptBatchAction = t.content() is AcceptBatchResult
				// A missing throwable becomes a plain IllegalStateException, so the checks below
				// and toPresentableError always have one to use.
				val throwable = t.throwable ?: IllegalStateException()
				when {
					isAcceptBatchAction && throwable is BatchTakenException -> {
						vm.createDefaultBatchUnavailableEffect()
					}
					isAcceptBatchAction && throwable is FailedToFetchBatchAfterAcceptException -> {
						ShowBatchReentryEffect
					}
					else -> {
						if (vm.shouldLogException(throwable)) {
							// Falls back to the default logger when no code owner is set.
							val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
							// The !! throws if teamTimberLoggers has no entry for the configured
							// team.
							val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
							logger.e(throwable)
						}

						// The error effect is emitted whether or not the exception was logged.
						ErrorEffect(throwable.toPresentableError())
					}
				}
			}

			is ISLce.Loading -> null
		}

		return effect?.let { Observable.just(it) } ?: ObservableEmpty.INSTANCE as Observable<ViewEffect>
	}
}
