/*
 * Hosts the pager of role selection pages and hands it the shared view model before the base
 * fragment's view setup runs.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.os.Bundle
import android.view.View
import com.telvaren.onboarding.R

internal class OnboardingRoleSelectionFragment : BaseRoleFragment() {

    override val layoutResId = R.layout.is_fragment_onboarding_role_selection

    override val nameForAnalytics = "applicant.paperwork.role_selection"

    /**
     * Cast on each access; it throws if the custom view is not a RoleSelectionPagesView.
     */
    private val roleSelectionPagerView get() = customView as RoleSelectionPagesView

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val pagesView = roleSelectionPagerView
        content?.let {
            pagesView.setVM(viewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
