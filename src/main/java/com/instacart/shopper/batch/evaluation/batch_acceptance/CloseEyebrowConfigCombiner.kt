package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseEyebrowEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.BiFunction

internal object CloseEyebrowConfigCombiner : BiFunction<CloseEyebrowEvent, ViewState, ISOptional<EyebrowConfig.MilestoneConfig>> {
    override fun apply(t1: CloseEyebrowEvent, t2: ViewState): ISOptional<EyebrowConfig.MilestoneConfig> {
        // The result is empty when the sheet has no eyebrow or the eyebrow has no milestone. The
        // event itself is ignored.
        return ISOptional(t2.sheetEyebrow?.milestone)
    }
}
