package com.instacart.shopper.orientation

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/**
 * The illustration of an orientation sheet whose image is an animation: plays the animation at the
 * given asset path, looping.
 */
class CoachMarkIllustrationDotLottieView(context: Context) : LottieAnimationView(context) {
    fun play(animationPath: String) {
        setAnimation(animationPath)
        repeatCount = -1
        playAnimation()
    }
}
