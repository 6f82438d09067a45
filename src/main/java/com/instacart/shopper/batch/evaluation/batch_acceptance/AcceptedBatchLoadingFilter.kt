/*
 * Lets a (state, event) pair through only while the sheet's primary action is not loading an
 * accepted batch.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.PrimaryActionConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

object AcceptedBatchLoadingFilter : Predicate<Any> {
    /**
     * A null sheetPrimaryAction gives a null loading value, which is not AcceptedBatch, so the
     * pair passes.
     */
    override fun test(stateAndEvent: Any): Boolean =
        ((stateAndEvent as Pair<*, *>).first as ViewState).sheetPrimaryAction?.loading != PrimaryActionConfig.LoadingState.AcceptedBatch
}
