/*
 * Shows the in-store benefits step as a scrolling list and a call-to-action button. `onCreate`
 * reads the benefits from the fragment arguments under "iss_benefits" and hands them to an Epoxy
 * controller. `onViewCreated` then checks that the button and recycler view exist, attaches the
 * controller's adapter and sets the button text from the same data. Tapping the button completes
 * the current step; the `lateinit` fields must be set in `onCreate` before the view is created.
 */
package com.telvaren.onboarding.ui.issBenefits

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.view.setOnClick
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.ISInStoreBenefits
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class ISOnboardingISSBenefitsFragment : ISBaseOnboardingFragment() {

    lateinit var issBenefits: ISInStoreBenefits
    lateinit var controller: ISSBenefitsController

    override val layoutResId = R.layout.is_fragment_onboarding_iss_benefits
    override val nameForAnalytics = "applicant.paperwork.iss_benefits"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the argument is absent or is not an `ISInStoreBenefits`, since the result is
        // cast to a non-null type.
        issBenefits = requireArguments().getParcelableCompat("iss_benefits", ISInStoreBenefits::class.java) as ISInStoreBenefits
        controller = ISSBenefitsController().apply {
            // Setting the data here lets the controller build its models before the adapter is
            // attached to the list.
            setData(issBenefits)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = _customView!!
        // Every view of the layout must be present before it is used
        var viewId = R.id.benefit_cta
        val cta: Button? = ViewBindings.findChildViewById(rootView, viewId)
        if (cta != null) {
            viewId = R.id.rv_benefits
            val rvBenefits: RecyclerView? = ViewBindings.findChildViewById(rootView, viewId)
            if (rvBenefits != null) {
                // The layout root is expected to be a ConstraintLayout
                rootView as ConstraintLayout

                rvBenefits.adapter = controller.adapter
                cta.setButtonText(issBenefits.ctaText)
                cta.setOnClick {
                    completeCurrentStep()
                }
                return
            }
        }
        // `viewId` names the first of the two views that was not found.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
