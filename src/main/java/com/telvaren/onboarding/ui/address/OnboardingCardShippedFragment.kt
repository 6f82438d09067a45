package com.telvaren.onboarding.ui.address

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.ProfileReviewData
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

/**
 * The profile review step once the mailing address is confirmed: says the welcome kit (and, where
 * the country supports it, the payment card) is on its way, and completes the step on continue.
 * Arguments: "data" (the step's ProfileReviewData, its outro screen shown here) and
 * "supports_payment_card".
 */
class OnboardingCardShippedFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_onboarding_card_shipped

    override val nameForAnalytics: String
        get() = "applicant.paperwork.card_shipped"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val outro = args?.let { BundleExt.getParcelableCompat(it, "data", ProfileReviewData::class.java) }?.outroScreen
        val supportsPaymentCard = args?.getBoolean("supports_payment_card", true) ?: true

        customView.findViewById<TextView>(R.id.onboarding_card_shipped_body).text =
            outro?.message ?: if (supportsPaymentCard) getString(R.string.is_card_shipped_body) else ""
        outro?.imageUrl?.let { customView.findViewById<ImageView>(R.id.onboarding_card_shipped_image).load(it) }
        customView.findViewById<Button>(R.id.onboarding_card_shipped_continue_button).apply {
            text = outro?.primaryCta?.text ?: getString(com.instacart.shopper.picking.utils.R.string.is_continue)
            setOnClickListener { onboardingActivity.completeCurrentStep(outro?.primaryCta?.action) }
        }
    }
}
