package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

/**
 * A result that only carries an effect; resultsToEffects emits nothing for it.
 */
data class ViewEffectResult(val effect: Any) : SelfieCheckResult()
