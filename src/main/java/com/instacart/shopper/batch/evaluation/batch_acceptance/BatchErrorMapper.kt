/*
 * Wraps any throwable in an ISLce.Error with null content, so a failure can be emitted as a result
 * value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object BatchErrorMapper : Function<Throwable, ISLce<ViewResult>> {

	override fun apply(t: Throwable): ISLce<ViewResult> {
		return ISLce.Error(null, t)
	}
}
