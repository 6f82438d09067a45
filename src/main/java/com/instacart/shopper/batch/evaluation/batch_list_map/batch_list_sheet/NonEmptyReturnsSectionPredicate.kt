/*
 * Stateless RxJava predicate that passes a BatchesData only when its hasNonEmptyReturnsSection
 * flag is true, so it can be used with filter operators.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyReturnsSectionPredicate : Predicate<BatchesData> {
    override fun test(batchesData: BatchesData): Boolean {
        return batchesData.hasNonEmptyReturnsSection
    }
}
