package com.instacart.shopper.earnings.cashout

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * Removes the [Animator.AnimatorListener] from the view and shows the app rating prompt.
 */
internal class FinishCashoutListener(
    private val view: LottieAnimationView,
    private val activity: InstantCashoutLandingActivity
) : Function2<Animator.AnimatorListener, Animator, Unit> {
    /**
     * Removes itself first, so a later animation end cannot show the rating prompt again.
     */
    override fun invoke(listener: Animator.AnimatorListener, unused: Animator) {
        view.removeAnimatorListener(listener)
        // Show app rating prompt at end
        activity.appRatingPromptFactory.create(activity, "cashout").show()
    }
}
