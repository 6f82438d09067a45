package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Error results carry no view result, only the throwable.
 */
internal class TransformToErrorMapper : Function<Throwable, ISLce<ViewResult>> {
    override fun apply(t: Throwable): ISLce.Error<ViewResult> {
        return ISLce.Error(null, t)
    }
}
