/*
 * Describes an illustration loaded from a URL, either as a static image or as a Lottie animation,
 * and supplies a ViewProvider that creates and fills the matching view. Image loads its URL
 * through Coil's shared loader when it is applied to an ImageView. Lottie creates a
 * LottieAnimationView, sets it to the URL and starts playback. The type parameter records which
 * view type the provider produces.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.content.Context
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.design.view.provider.ViewProvider

public sealed class RenderAsset<out T: View>(internal val asset: String) {
    internal class Image(asset: String): RenderAsset<ImageView>(asset) {
        override fun viewProvider(): ViewProvider<ImageView> {
            return IllustrationViewProvider(
                object : com.instacart.design.atoms.Image {
                    override fun apply(view: ImageView) {
                        val loader: ImageLoader = Coil.imageLoader(view.context)
                        val request = ImageRequest.Builder(view.context)
                            .data(asset)
                            .target(view)
                            .build()
                        // The request is enqueued, so the image appears asynchronously after apply
                        // returns.
                        loader.enqueue(request)
                    }
                }
            )
        }
    }

    internal class Lottie(asset: String): RenderAsset<LottieAnimationView>(asset) {
        override fun viewProvider(): ViewProvider<LottieAnimationView> {
            return object: ViewProvider<LottieAnimationView> {
                override fun getView(context: Context): LottieAnimationView {
                    return LottieAnimationView(context)
                }

                override fun applyData(view: LottieAnimationView) {
                    val animation = view
                    // Lottie fetches the animation from the URL itself, and playAnimation is
                    // called right away without waiting for the fetch to finish.
                    animation.setAnimationFromUrl(asset)
                    animation.playAnimation()
                }
            }
        }

    }

    abstract fun viewProvider(): ViewProvider<out T>
}
