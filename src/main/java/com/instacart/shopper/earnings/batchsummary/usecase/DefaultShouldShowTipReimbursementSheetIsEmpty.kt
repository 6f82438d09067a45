/*
 * Maps the stored record to true when absent, so no record means show.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

internal object DefaultShouldShowTipReimbursementSheetIsEmpty : Function<ISOptional<*>, Boolean> {
    override fun apply(t: ISOptional<*>): Boolean = t.isEmpty
}
