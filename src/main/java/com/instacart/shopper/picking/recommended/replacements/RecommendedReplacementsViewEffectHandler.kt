package com.instacart.shopper.picking.recommended.replacements

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each navigation effect of the screen to the picking-flow navigation view model.
 */
internal class RecommendedReplacementsViewEffectHandler(
    private val activity: RecommendedReplacementsActivity
) : Consumer<RecommendedReplacementsEffect> {
    override fun accept(effect: RecommendedReplacementsEffect) {
        when (effect) {
            is RecommendedReplacementsEffect.ForwardFlowNavigationEvent ->
                activity.pickingFlowNavigationVM.processInput(effect.navigationEvent)
        }
    }
}
