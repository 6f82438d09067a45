/*
 * Shows the role-confirmation screen. It reads a RoleContentDataV2 from the fragment arguments and
 * hands it to a SelectRoleController, whose adapter fills the recycler view. It also loads the
 * role image with Coil and configures the confirm button. Links opened from the list go to a
 * web-view route through the intent provider. Pressing the button records an analytics event and
 * passes the role and action to the onboarding activity, or logs an error when no action is
 * configured.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.molecules.Button
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.ItemOnboardingSelectRoleBinding
import com.telvaren.onboarding.model.RoleContentDataV2
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingConfirmRoleFragment : ISBaseOnboardingFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_onboarding_confirm_role
    override val nameForAnalytics: String
        get() = "applicant.paperwork.select_role"

    /**
     * Built on first use; the lambda reads context when a link is tapped, so nothing opens if the
     * context is null at that moment.
     */
    private val controller: SelectRoleController by lazy {
        SelectRoleController { url ->
            context?.startActivity(intentProvider.intentFor(Route.WebViewRoute(url)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Required views are looked up inside the custom content view
        val customView = _customView!!
        // Fails fast with the missing view's resource name if the custom layout lacks the body or
        // the confirm button.
        val bodyView = ViewBindings.findChildViewById<View>(customView, R.id.confirm_role_body)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.confirm_role_body)
            )
        val binding = ItemOnboardingSelectRoleBinding.bind(bodyView)
        val confirmButton = ViewBindings.findChildViewById<Button>(customView, R.id.role_confirm_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.role_confirm_button)
            )
        (customView as ConstraintLayout)

        // When this argument is missing, none of the list, image or button setup below happens.
        val roleConfirmContent = requireArguments().getParcelableCompat(
            "confirmRoleContent",
            RoleContentDataV2::class.java
        )
        roleConfirmContent?.let { data ->
            controller.setData(data)

            val imageView = binding.selectRoleImage
            val imageLoader = Coil.imageLoader(imageView.context)
            imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(data.imageUrl)
                    .target(imageView)
                    .build()
            )
            binding.selectRoleContentRecyclerView.adapter = controller.adapter

            // Text and action both come from the optional button config; a missing action only
            // surfaces when the button is tapped.
            confirmButton.setButtonText(data.button?.text)
            confirmButton.setOnClickListener {
                data.button?.action?.let { action ->
                    analytics.trackSelectRoleNextClick(action)
                    onboardingActivity.processRoleSelectionAction(data.role, action)
                } ?: run {
                    val team = Codeowner_featuresonboarding.CODEOWNER
                    // Uses the team's logger from teamTimberLoggers when a code owner is set,
                    // otherwise the shared TimberLogger companion; the map lookup is forced
                    // non-null.
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger.Companion
                    }
                    logger.tag("onboarding")
                        .e(IllegalStateException("Role Confirmation V2: action is not present"))
                }
            }
        }
    }
}
