/*
 * Draws each home state onto the activity by refreshing the menu icons, swapping in the current
 * tab's fragment, and setting the header, map and bottom navigation visibility. The current tab's
 * factory builds the fragment, and the fragment manager is only touched when no fragment tagged
 * with that class's simple name is attached.
 */
package com.instacart.telvaren.v2.dashboard

import android.os.Bundle
import android.view.View

import androidx.fragment.app.commitNow

import com.instacart.telvaren.R
import com.instacart.shopper.account.AccountFragment
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapFragment
import com.instacart.shopper.dashboard.ISDashboardFragment
import com.instacart.shopper.data.dashboard.DashboardMessageType

import io.reactivex.rxjava3.functions.Consumer

internal class HomeStateRenderer(private val activity: ISHomeActivity) : Consumer<Any> {
    override fun accept(state: Any) {
        val homeState = state as HomeState

        // Menu icons are redrawn only once the activity has a menu; until then this step is
        // skipped.
        activity.menu?.let { menu ->
            val icons = homeState.dashboardMenuIcons
            val analytics = activity.analyticsApi
            val fragment = activity.allTabsToFragmentFactories.getValue(homeState.currentTab).invoke(homeState)
            // This screen name goes to the break icons for analytics; it is null for any other
            // fragment type.
            val screen: String? = when (fragment) {
                is ISDashboardFragment -> "shopper_dashboard_view"
                is AccountFragment -> "shopper_account"
                else -> null
            }
            // Menu positions start at 1.
            icons.icons.forEachIndexed { i, icon ->
                when (icon.type) {
                    // Chat icons get no screen name, break icons get the current one, and other
                    // icon types are not added. Example: icons [CHAT, START_BREAK] are added at 1
                    // and 2.
                    DashboardMessageType.CHAT -> icon.addToMenu(activity, analytics, i + 1, menu, null)
                    DashboardMessageType.START_BREAK,
                    DashboardMessageType.CURRENT_BREAK -> icon.addToMenu(activity, analytics, i + 1, menu, screen)
                    else -> null
                }
            }
        }
        val fragment = activity.allTabsToFragmentFactories.getValue(homeState.currentTab).invoke(homeState)
        val tag = fragment::class.java.simpleName
        // The tag check stops the same screen from being re-added on every state; if an
        // AccountFragment tag is already attached, the new AccountFragment is discarded.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            // commitNow runs the replace synchronously, and allowStateLoss lets it go ahead after
            // the state has been saved.
            activity.supportFragmentManager.commitNow(allowStateLoss = true) {
                replace(R.id.fragment_container, fragment.also {
                    // Arguments are created when absent so that the map-first flag can always be
                    // written.
                    if (fragment.arguments == null) fragment.arguments = Bundle()
                    fragment.arguments?.putBoolean("is_map_first_experience", homeState.isMapFirstExperience())
                }, tag)
            }

        }

        //Set the map content visibility.
        activity.lfwVisibilityRepo.setLfwVisibility(fragment is BatchListMapFragment)
        activity.binding.appBar.visibility = if (homeState.isHeaderVisible) View.VISIBLE else View.GONE

        activity.binding.bottomNavigationCompose.visibility = if (!homeState.bottomNavigationVisible) View.GONE else View.VISIBLE
        activity.binding.bottomNavigationCompose.setContent {
            DashboardBottomNavContent(homeState, activity)()
        }
    }
}
