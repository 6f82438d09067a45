package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

/**
 * True only when a milestone config is held.
 */
internal object IsPresentGetter : Function<ISOptional<EyebrowConfig.MilestoneConfig>, Boolean> {
    override fun apply(t: ISOptional<EyebrowConfig.MilestoneConfig>): Boolean {
        return t.isPresent
    }
}
