/*
 * Turns a tap on the help menu item into a HelpClicked event for the view model, using the
 * activity's reward id and tier and the response's help screen name.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.ui

import android.view.MenuItem
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenResponse
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailEvent

internal class HelpMenuItemClickListener(
    private val observer: AchievementRewardsDetailLifecycleObserver,
    private val response: AchievementRewardsDetailScreenResponse
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val activity = observer.activity
        // A null reward id or tier is sent as an empty string, so the event always gets non-null
        // values.
        observer.vm.processInput(AchievementRewardsDetailEvent.HelpClicked(activity.rewardId.orEmpty(), activity.tier.orEmpty(), response.helpScreenName))
        // Returning true marks the menu click as handled.
        return true
    }

}
