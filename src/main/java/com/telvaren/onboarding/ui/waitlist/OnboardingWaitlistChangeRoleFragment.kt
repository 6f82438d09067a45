/*
 * Shows the waitlist screen, which states the applicant's email and offers a button to change
 * role. The email comes from saved state when present, otherwise from the arguments, and is
 * written back on save so it survives recreation. Clicking the button logs an analytics event and
 * hands control to the onboarding activity's processWaitlistChangeRole.
 */
package com.telvaren.onboarding.ui.waitlist

import android.os.Bundle
import android.view.View
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.R as AppR
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingWaitlistChangeRoleBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingWaitlistChangeRoleFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int
        get() = R.layout.is_fragment_onboarding_waitlist_change_role

    override val nameForAnalytics: String
        get() = "applicant.paperwork.waitlist_change_role"

    var shopperEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: arguments)?.let {
            // The "your email" fallback is used when the key is missing or holds null.
            shopperEmail = it.getString("email", "your email")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("email", shopperEmail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(IsFragmentOnboardingWaitlistChangeRoleBinding.bind(_customView!!)) {
            isWaitlistEmail.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                    // The email is formatted into the role-selection string resource.
                    leading(
                        getString(AppR.string.is_role_selection_email, shopperEmail)
                    )
                }.build("")
            )

            isWaitlistButton.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                    leading(
                        label(
                            text = getString(AppR.string.is_role_waitlist_change_my_role),
                            textColor = TextColor.ACTION
                        )
                    )
                }.build("")
            )
            isWaitlistButton.setOnClickListener {
                // The click is logged before handing off, so it is recorded even if the activity
                // moves away from this screen.
                analyticsApi.track(ISAnalyticsDataBuilder("$nameForAnalytics.change_role_click"))
                onboardingActivity.processWaitlistChangeRole()
            }
        }
    }
}
