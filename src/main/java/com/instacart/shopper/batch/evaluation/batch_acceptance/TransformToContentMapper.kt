package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps any view result as content without changing it.
 */
internal object TransformToContentMapper : Function<ViewResult, ISLce<ViewResult>> {
    override fun apply(t: ViewResult): ISLce<ViewResult> {
        return ISLce.Content(t)
    }
}
