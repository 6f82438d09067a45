package com.instacart.shopper.educational.carousel

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import io.reactivex.rxjava3.functions.Consumer

/**
 * Acts on the carousel's effects: help opens the onboarding help for this carousel's step, a
 * completed step closes the screen, and an error is logged.
 */
internal class ViewEffectConsumer(private val observer: EducationalCarouselLifecycleObserver) : Consumer<EducationalCarouselEffect> {
    override fun accept(effect: EducationalCarouselEffect) {
        val activity = observer.activity
        when (effect) {
            is OpenHelpCenterEffect -> activity.startActivity(
                observer.intentProvider.intentFor(Route.HelpCenter.Screen(ISHelpCenterScreen.Onboarding(activity.eduCarouselType)))
            )
            is StepCompleted -> activity.finish()
            is Error -> observer.teamLogger().e(effect.error)
        }
    }
}
