/*
 * Shows a list of onboarding requirements and an acceptance checkbox that gates a continue button.
 * The content arrives as a parcelable fragment argument in onCreate. It is handed to a
 * ReviewRequirementsController, which builds the list, and is kept for the checkbox label and
 * button text. onViewCreated binds the view, attaches the controller's adapter, and wires the
 * checkbox row to toggle the icon and the button's enabled state. Pressing the enabled button logs
 * an analytics event and completes the current onboarding step.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.os.Bundle
import android.view.View
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.telvaren.coreui.extensions.getDrawable
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingReviewRequirementsBinding
import com.telvaren.onboarding.model.ISReviewRequirementsContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

internal class OnboardingReviewRequirements : ISBaseOnboardingFragment(), NamedScreen {

    override val analyticsScreen = AnalyticsScreen.Applicant.Paperwork.IssReviewRequirements

    override val layoutResId = R.layout.is_fragment_onboarding_review_requirements

    override val nameForAnalytics = "applicant.paperwork.iss_review_requirements"

    private lateinit var controller: ReviewRequirementsController
    private lateinit var reviewRequirementsContent: ISReviewRequirementsContent

    /**
     * Whether the requirements have been accepted; it starts false, so the accept button stays
     * disabled until the row is tapped once.
     */
    private var isChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing or null argument fail here with an exception instead of leaving
        // the lateinit fields unset.
        val content =
            requireArguments().getParcelableCompat(REVIEW_REQUIREMENTS_CONTENT, ISReviewRequirementsContent::class.java)!!
        controller = ReviewRequirementsController().apply {
            setData(content)
        }
        this.reviewRequirementsContent = content
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IsFragmentOnboardingReviewRequirementsBinding.bind(customView)
        with(binding) {
            reviewRequirementList.adapter = controller.adapter

            with(isReviewRequirementsAcceptCheckboxRow) {
                val checkboxImageView = startImage1
                startLabel1.text = reviewRequirementsContent.checkboxText
                // Reads isChecked before flipping it: from false, a tap enables the button, shows
                // the selected icon, then sets isChecked to true; the next tap reverses all three.
                setOnClickListener {
                    isReviewRequirementsAcceptButton.isEnabled = !isChecked
                    checkboxImageView.setImageDrawable(
                        getDrawable(
                            if (isChecked) R.drawable.ic_checkbox_deselected else R.drawable.ic_checkbox_selected,
                            checkboxImageView
                        )
                    )
                    isChecked = !isChecked
                }
            }
            isReviewRequirementsAcceptButton.setButtonText(reviewRequirementsContent.ctaText)
            isReviewRequirementsAcceptButton.isEnabled = isChecked
            isReviewRequirementsAcceptButton.setOnClickListener {
                analyticsApi.track("applicant.paperwork.iss_review_requirements.accept")
                completeCurrentStep()
            }
        }
    }

    companion object {
        private const val REVIEW_REQUIREMENTS_CONTENT = "reviewRequirementsContent"
    }
}
