package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

/**
 * Meant for present values only. IsPresentGetter can screen out the empty ones first.
 */
internal object MilestoneConfigExtractor : Function<ISOptional<EyebrowConfig.MilestoneConfig>, EyebrowConfig.MilestoneConfig> {
    override fun apply(t: ISOptional<EyebrowConfig.MilestoneConfig>): EyebrowConfig.MilestoneConfig {
        return t.value()
    }
}
