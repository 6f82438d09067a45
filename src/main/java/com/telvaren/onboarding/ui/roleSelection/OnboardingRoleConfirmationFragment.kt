/*
 * Shows a single role selection page for confirming the applicant's role. onCreate injects the
 * fragment through the onboarding activity's component. onViewCreated then configures the page's
 * RoleSelectionView from the content supplied by BaseRoleFragment.
 */
package com.telvaren.onboarding.ui.roleSelection

import com.telvaren.onboarding.DaggerOnboardingComponent
import android.os.Bundle
import android.view.View
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.telvaren.onboarding.R

internal class OnboardingRoleConfirmationFragment : BaseRoleFragment(), NamedScreen {

    override val analyticsScreen = AnalyticsScreen.Applicant.Paperwork.RoleRequirementsConfirm

    override val layoutResId = R.layout.role_selection_page_view

    override val nameForAnalytics = "applicant.paperwork.role_confirmation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (onboardingActivity.component as DaggerOnboardingComponent.OnboardingComponentImpl).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val roleSelectionView = view.findViewById<RoleSelectionView>(R.id.role_selection_view)
        content?.let {
            // A non-null fss section selects FSS, otherwise ISS; when content is null the view is
            // left unconfigured.
            val type = if (it.fss != null) RoleSelectionType.FSS else RoleSelectionType.ISS
            roleSelectionView.id = type.id
            roleSelectionView.viewModel = viewModel
            roleSelectionView.setRoleSelectionContent()
        }
    }
}
