/*
 * Shows an onboarding screen that offers to provision a virtual payment card, with a skip option
 * only when the applicant already has payment cards. onCreate reads the message and that flag from
 * the arguments, and onViewCreated binds them to the layout. The primary button launches the
 * card-provisioning route for a result. A RESULT_OK result calls postVmProvisioning(false, …) on
 * the onboarding activity, while the skip button and devices without NFC call
 * postVmProvisioning(true, …). Each step sends an analytics event named under nameForAnalytics.
 */
package com.telvaren.onboarding.ui.vmProvisioning

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.instacart.design.R as DesignR
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.core.utils.android.ext.hasNfc
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentVmProvisioningBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingVMProvisioningFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_vm_provisioning

    var message: String? = null

    var hasPaymentCards: Boolean = true

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the AndroidX result API requires. A non-OK result only logs the failure and leaves the user
     * on this screen.
     */
    private val provisionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            trackEvent("provisioning_ended", true)
            onboardingActivity.postVmProvisioning(false, requireContext().hasNfc())
        } else {
            trackEvent("provisioning_ended", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = arguments?.getString("message")
        // Bundle.getBoolean returns false for a missing key, so the fallback to true applies only
        // when there are no arguments at all.
        hasPaymentCards = arguments?.getBoolean("has_payment_cards") ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentVmProvisioningBinding.bind(_customView!!)) {
            // Without NFC the activity is told at once to move on as skipped. The rest of the view
            // is still bound afterwards.
            if (!requireContext().hasNfc()) {
                onboardingActivity.postVmProvisioning(true, requireContext().hasNfc())
            }

            vmProvisionMessage.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                    leading(label(message.orEmpty(), fontStyle = DesignR.attr.ds_font_regular))
                }.build("")
            )

            // Skipping is offered only to applicants who already have a card, so those without one
            // must go through provisioning.
            vmProvisionActionSecondary.visibility = if (hasPaymentCards) View.VISIBLE else View.GONE
            vmProvisionActionSecondary.setOnClickListener {
                trackEvent("skip")
                onboardingActivity.postVmProvisioning(true, requireContext().hasNfc())
            }

            vmProvisionActionPrimary.setOnClickListener {
                trackEvent("start_provisioning")
                intentProvider
                    .intentFor(Route.PaymentCardRoutes.ProvisionVirtualCard())
                    .let { provisionResult.launch(it) }
            }
        }
    }

    override val nameForAnalytics: String
        get() = "applicant.paperwork.virtual_card_provisioning"

    private fun trackEvent(name: String, state: Boolean? = null) {
        analyticsApi.track(
            ISAnalyticsDataBuilder("$nameForAnalytics.$name")
                .also { builder ->
                    if(state != null) {
                        // For example, trackEvent("provisioning_ended", true) sends
                        // "applicant.paperwork.virtual_card_provisioning.provisioning_ended" with
                        // state "success". Calls without a state send no property.
                        builder.with(ISAnalytics.Prop("state") to if(state) "success" else "failed")
                    }
                }
        )
    }
}
