package com.instacart.shopper.educational.carousel

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.instacart.design.view.provider.ViewProvider
import instacart.fulfillment.public_apis.shared.carousel.v1.CarouselItem

/**
 * Shows a carousel item's Lottie animation, loaded from its URL and looped forever.
 */
internal class LottieImage(private val item: CarouselItem) : ViewProvider<LottieAnimationView> {

    override fun getView(context: Context): LottieAnimationView = LottieAnimationView(context)

    override fun applyData(view: LottieAnimationView) {
        view.setAnimationFromUrl(item.lottie_url)
        // -1 loops the animation forever.
        view.repeatCount = -1
        view.playAnimation()
    }
}
