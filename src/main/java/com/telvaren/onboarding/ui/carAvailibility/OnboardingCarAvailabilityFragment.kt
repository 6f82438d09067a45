/*
 * Asks the applicant whether they have a car available and reports the answer to the hosting
 * onboarding activity. onViewCreated looks up four views in the inflated custom view, fills the
 * text row with a label built from a string resource, and wires two buttons that post false or
 * true through onboardingActivity.postCarAvailability. The fragment itself keeps no state, and
 * each answer goes straight to the activity on every tap.
 */
package com.telvaren.onboarding.ui.carAvailibility

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.telvaren.onboarding.R
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingCarAvailabilityFragment: ISBaseOnboardingFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_onboarding_car_availability
    override val nameForAnalytics: String
        get() = "applicant.paperwork.car_availability"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customView = _customView!!
        // Each lookup throws a NullPointerException that names the missing resource, so the layout
        // must keep all four IDs, including the illustration.
        val onboardingCarAvailable = ViewBindings.findChildViewById<Button>(customView, R.id.onboarding_car_available)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.onboarding_car_available)
            )
        val onboardingCarAvailableIllustration = ViewBindings.findChildViewById<ImageView>(customView, R.id.onboarding_car_available_illustration)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.onboarding_car_available_illustration)
            )
        val onboardingCarAvailableText = ViewBindings.findChildViewById<RowView>(customView, R.id.onboarding_car_available_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.onboarding_car_available_text)
            )
        val onboardingCarNotAvailable = ViewBindings.findChildViewById<Button>(customView, R.id.onboarding_car_not_available)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.onboarding_car_not_available)
            )
        // The layout root is required to be a ConstraintLayout.
        customView as ConstraintLayout

        // The row consists of one leading label in the regular font, styled by the two body-large
        // styles given to the builder.
        val builder = RowBuilder(
            com.instacart.design.R.style.ds_body_large_1,
            com.instacart.design.R.style.ds_body_large_2
        )
        builder.leading(
            builder.label(
                getString(R.string.onboarding_car_available_text),
                fontStyle = com.instacart.design.R.attr.ds_font_regular
            )
        )
        onboardingCarAvailableText.setConfiguration(builder.build(""))

        // Every tap posts its answer, so two taps send two posts, and the activity decides what
        // happens next.
        onboardingCarNotAvailable.setOnClickListener {
            onboardingActivity.postCarAvailability(false)
        }

        onboardingCarAvailable.setOnClickListener {
            onboardingActivity.postCarAvailability(true)
        }
    }
}
