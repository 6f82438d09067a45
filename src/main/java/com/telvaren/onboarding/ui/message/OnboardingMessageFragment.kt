/*
 * Shows one onboarding message screen built from a MessageData passed in the fragment arguments
 * under the key "data". onCreate must run first to fill data. onViewCreated then renders the
 * message as HTML in a row view, loads the optional image with Coil and wires the footer button.
 * The button opens the deep link when one is present and otherwise completes the current
 * onboarding step. It is hidden when there is no button text. The step name also forms the
 * analytics screen name.
 */
package com.telvaren.onboarding.ui.message

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.design.R as DesignR
import com.instacart.design.organisms.FooterButton
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingMessageFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_onboarding_message

    /**
     * A null currentStep yields "applicant.paperwork.null", and reading this before onCreate
     * throws because data is lateinit.
     */
    internal override val nameForAnalytics: String
        get() = "applicant.paperwork.${data.currentStep}"

    lateinit var data: MessageData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns a null result for "data" into an immediate failure, before any view code
        // reads data.
        data = requireArguments().getParcelableCompat("data", MessageData::class.java)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = _customView!!

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
                )

        // The stroke line and scroll view are only checked for presence, and their references are
        // not kept.
        requireChild<View>(R.id.bottom_stroke_line)
        val tfMessage = requireChild<RowView>(R.id.message_content)
        requireChild<NestedScrollView>(R.id.message_content_scroll_view)
        val btnCta = requireChild<FooterButton>(R.id.message_cta)
        val imgThumb = requireChild<ImageView>(R.id.message_image)
        // This cast throws ClassCastException unless the inflated root is a ConstraintLayout.
        rootView as ConstraintLayout

        val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
        // Flag 0 is the legacy HTML mode with no image getter or tag handler, so markup in the
        // message becomes styled spans.
        builder.leading(
            builder.label(
                Html.fromHtml(data.message, 0, null, null),
                fontStyle = DesignR.attr.ds_font_regular,
            )
        )
        tfMessage.setConfiguration(builder.build(""))

        data.imageUrl?.let { imageUrl ->
            val loader: ImageLoader = Coil.imageLoader(imgThumb.context)
            val request = ImageRequest.Builder(imgThumb.context)
                .data(imageUrl)
                .target(imgThumb)
                .build()
            // Coil loads asynchronously into imgThumb through the shared loader, and enqueue
            // returns without waiting for the image.
            loader.enqueue(request)
        }

        data.ctaText?.let {
            btnCta.button.setButtonText(it)
            btnCta.button.setOnClickListener {
                // The link is checked at click time, so a CTA with text but a blank or null link
                // acts as a continue button that completes the step.
                if (data.ctaLink.isNotBlankNorNull()) {
                    startActivity(
                        intentProvider.intentFor(Route.DeepLink(data.ctaLink!!))
                    )
                } else {
                    completeCurrentStep()
                }
            }
        }
        // Only a null ctaText hides the button, so an empty string still shows it with no label.
        btnCta.isVisible = data.ctaText != null
    }
}
