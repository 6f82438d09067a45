package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchAssignment

import io.reactivex.rxjava3.functions.Predicate

/**
 * Rx filter predicate: a batch is kept only when both checks pass.
 */
class GetConsentPreferencesDataImpl(
    val getConsentCategorySdksData: Any
) : Predicate<ISBatch>{
    // Passes batches that have a driver while the assignment is not declined.
    override fun test(batch: ISBatch): Boolean {
        return batch.driverId != null && !(getConsentCategorySdksData as BatchAssignment).declined
    }
}
