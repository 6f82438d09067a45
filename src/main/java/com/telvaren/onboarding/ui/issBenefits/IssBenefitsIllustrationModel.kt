/*
 * Epoxy model for the benefits header. On bind, it asks Coil's shared image loader to fetch
 * `imageUrl` into the illustration view. The loader and request are both built from that view's
 * context.
 */
package com.telvaren.onboarding.ui.issBenefits

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R

data class IssBenefitsIllustrationModel(val imageUrl: String) :
    EpoxyViewModel<ImageView>(R.layout.item_iss_benefits_illustration) {

    private val benefitIllustration: ImageView by view(R.id.benefit_illustration)

    override fun bind(view: ImageView) {
        val illustration = benefitIllustration
        val imageLoader = Coil.imageLoader(illustration.context)
        val request = ImageRequest.Builder(illustration.context)
            .data(imageUrl)
            .target(illustration)
            .build()
        // `enqueue` returns at once, and the image appears in the view only after loading
        // finishes.
        imageLoader.enqueue(request)
    }
}
