/*
 * Shows the onboarding role choices as tabs over a pager, one page per role found in the
 * arguments, and sends the bottom button's click on to the hosting activity. onViewCreated reads
 * RoleSelectionContentV2, tags each present role with its RoleType and collects them in one list.
 * That list backs the adapter, the tab titles, the page-scroll callback and the click handler, all
 * by index. Before confirming, the click handler checks whether the other role is waitlisted and,
 * if so, first shows a confirmation sheet. confirmRoleSelection then hands the role and its button
 * action to OnboardingActivity.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentOnboardingSelectRoleBinding
import com.telvaren.onboarding.model.RoleContentDataV2
import com.telvaren.onboarding.model.RoleSelectionContentV2
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.telvaren.onboarding.ui.OnboardingActivity
import com.telvaren.onboarding.ui.roleSelection.RoleType
import java.util.Locale
import com.instacart.shopper.omega.transitioner.R as TransitionerR
import com.instacart.shopper.picking.utils.R as PickingUtilsR

class OnboardingSelectRoleFragment : ISBaseOnboardingFragment() {
    override val layoutResId: Int = R.layout.fragment_onboarding_select_role

    override val nameForAnalytics: String = "applicant.paperwork.select_role"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on super.onViewCreated having run just above; the !! throws if _customView is
        // still null.
        val binding = FragmentOnboardingSelectRoleBinding.bind(_customView!!)

        // Without this argument the method returns before the pager, tabs and button are wired, so
        // the screen shows no roles and the button does nothing.
        val roleSelectionContent = BundleExt.getParcelableCompat(
            requireArguments(),
            "roleSelectionContent",
            RoleSelectionContentV2::class.java
        ) ?: return

        // Order matters: FSS goes in before ISS, so when both are present FSS sits at index 0.
        // When only ISS is present, ISS is at index 0. Pager pages, tabs and the waitlist checks
        // below all index this list.
        val fragmentDelegates = arrayListOf<RoleContentDataV2>()

        // The role is set on the parsed object itself, so later reads of role (tab analytics,
        // confirmRoleSelection) see the assigned type.
        roleSelectionContent.fss?.let {
            it.role = RoleType.FSS
            fragmentDelegates.add(it)
        }

        roleSelectionContent.iss?.let {
            it.role = RoleType.ISS
            fragmentDelegates.add(it)
        }

        val mainPagerAdapter = SelectRoleAdapter(requireActivity(), fragmentDelegates)
        binding.roleSelectionV2ViewPager.adapter = mainPagerAdapter
        // Swiping is off, so pages change only through tab taps, which the mediator animates
        // because its smooth-scroll flag is true.
        binding.roleSelectionV2ViewPager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.roleSelectionV2Tabs,
            binding.roleSelectionV2ViewPager,
            true,
            mainPagerAdapter
        ).attach()

        // Added after attach so the initial tab selection is not tracked as a tab change.
        binding.roleSelectionV2Tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position matches the list index because the adapter builds tabs and
                // pages from this same list.
                val roleType = fragmentDelegates[tab.position].role.value
                analytics.analyticsApi.track(
                    ISAnalyticsDataBuilder("applicant.paperwork.select_role.tab_change_click").apply {
                        properties.put("role", roleType)
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.roleSelectionV2ViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the leftmost visible page. While scrolling from page 0 to
                // page 1, position stays 0 until the final call, so the button follows the earlier
                // page until the scroll settles.
                val currentTabItem = fragmentDelegates[position]
                binding.roleSelectionV2Button.visibility =
                    if (currentTabItem.button != null) View.VISIBLE else View.GONE
                // The button's enabled flag wins when it is non-null. Otherwise the button is
                // enabled only if the role has no waitlist content; for example, a waitlisted role
                // with no enabled value gives a disabled button.
                binding.roleSelectionV2Button.isEnabled = currentTabItem.button?.enabled
                    ?: (currentTabItem.waitlistContent == null)
            }
        })

        binding.roleSelectionV2Button.button.setOnClickListener {
            val currentTabItem = fragmentDelegates[binding.roleSelectionV2ViewPager.currentItem]
            // Analytics fires only when an action exists; the confirmation steps below run either
            // way.
            currentTabItem.button?.action?.let { buttonAction ->
                analytics.trackSelectRoleNextClick(
                    buttonAction
                )
            }

            val selectedTabIndex = binding.roleSelectionV2ViewPager.currentItem
            // Checks the role that was not picked. On tab 0 it looks at index 1, and on tab 1 at
            // index 0. For example, picking index 0 while index 1 has waitlistContent yields
            // isWaitlisted true, with index 1's title as the role name.
            val waitlistWarning = when {
                fragmentDelegates.size < 2 -> {
                    codeownerLogger().d("No need to verify waitlist on other roles for a single role")
                    WaitlistWarning(isWaitlisted = false, waitlistedRole = "")
                }
                selectedTabIndex == 0 -> WaitlistWarning(
                    isWaitlisted = fragmentDelegates[1].waitlistContent != null,
                    waitlistedRole = fragmentDelegates[1].title
                )
                selectedTabIndex == 1 -> WaitlistWarning(
                    isWaitlisted = fragmentDelegates[0].waitlistContent != null,
                    waitlistedRole = fragmentDelegates[0].title
                )
                else -> { // Shouldn't happen so log exception, waitlist warning is optional nothing to fallback
                    codeownerLogger().tag(OnboardingSelectRoleFragment::class.simpleName)
                        .e(IllegalStateException("Tabs index is out of bounds"))
                    WaitlistWarning(false, "")
                }
            }

            if (waitlistWarning.isWaitlisted) {
                // Cancel does nothing. Continue runs confirmRoleSelection with the item captured
                // at click time. Both role titles are lowercased in the default locale for the
                // message.
                ConfirmationSheet(
                    Label(Text.value(getString(R.string.your_role_will_change))),
                    Label(
                        Text.value(
                            getString(
                                R.string.taken_off_waitlist_v2,
                                waitlistWarning.waitlistedRole.lowercase(Locale.getDefault()),
                                currentTabItem.title.lowercase(Locale.getDefault())
                            )
                        )
                    ),
                    Label(Text.value(getString(TransitionerR.string.cancel))),
                    {},
                    Label(Text.value(getString(PickingUtilsR.string.is_continue))),
                    Button.Style.DETRIMENT,
                    { confirmRoleSelection(currentTabItem) },
                    true,
                    linkAction = {},
                ).show(requireContext())
            } else {
                // Reads the same index as currentTabItem, so this is the same role.
                confirmRoleSelection(fragmentDelegates[binding.roleSelectionV2ViewPager.currentItem])
            }
        }
    }

    /**
     * Needs the role's button action. If the action is missing, or the host is not an
     * OnboardingActivity, it only logs an IllegalStateException and nothing else happens.
     */
    fun confirmRoleSelection(roleContent: RoleContentDataV2) {
        val isdOnboardingAction = roleContent.button?.action

        if (isdOnboardingAction != null) {
            val activity = activity as? OnboardingActivity
            if (activity != null) {
                activity.processRoleSelectionAction(roleContent.role, isdOnboardingAction)
            } else {
                codeownerLogger().tag("onboarding").e(
                    IllegalStateException("OnboardingSelectRoleFragment no longer attached to an OnboardingActivity")
                )
            }
        } else {
            codeownerLogger().tag("onboarding").e(IllegalStateException("Role Selection V2: action is not present"))
        }
    }

    // Logger of the onboarding code owner team, or the plain Timber logger when no team is set
    private fun codeownerLogger(): Logger {
        val team = Codeowner_featuresonboarding.CODEOWNER
        // The !! throws a NullPointerException when teamTimberLoggers has no entry for the team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * Uses the activity's fragment manager. Each page gets its role under the key tab_content, and
     * the adapter also supplies the tab labels to the mediator.
     */
    inner class SelectRoleAdapter(
        activity: FragmentActivity,
        val tabsContent: ArrayList<RoleContentDataV2>,
    ) : FragmentStateAdapter(activity), TabLayoutMediator.TabConfigurationStrategy {
        override fun createFragment(position: Int): Fragment {
            return SelectRolePagerFragment().apply {
                arguments = Bundle().apply { putParcelable("tab_content", tabsContent[position]) }
            }
        }

        override fun getItemCount(): Int = tabsContent.size

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // tabTitle labels the tab, while title is what the waitlist sheet message uses.
            tab.text = tabsContent[position].tabTitle
        }
    }

    /**
     * The click handler's no-warning results pair isWaitlisted false with an empty role name, and
     * then the sheet is skipped.
     */
    data class WaitlistWarning(
        val isWaitlisted: Boolean,
        val waitlistedRole: String,
    )
}
