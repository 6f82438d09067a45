/*
 * Adds badged menu items to a batch screen's top navigation layout and wires each one to its
 * controller, ending with an overflow item from the factory. Every item subscription goes into the
 * factory's shared CompositeDisposable, which the factory clears when the observed activity
 * lifecycle is destroyed. bind shows a separate safety toolkit item when the feature allows it,
 * while bindWithChat shows a chat item and hands the toolkit choice to the overflow menu.
 */
package com.instacart.shopper_batch_toolbar_nav

import androidx.activity.ComponentActivity

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.communication.chat.R as ChatR
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.safety.toolkit.R as SafetyToolkitR
import com.instacart.shopper.safety.toolkit.SafetyToolkitBadgeInfo
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.instacart.shopper.topnav.badged.menu_items.R as MenuItemsR

class TopNavBinder(
    private val factory: TopNavScreenBinderFactory,
    activity: ComponentActivity,
) {

    /**
     * Registering the factory here is what lets its onDestroy clear the subscriptions that bind
     * and bindWithChat create.
     */
    init {
        activity.lifecycle.addObserver(factory)
    }

    fun bind(topNavigationLayout: TopNavigationLayout, configurable: TopNavConfigurable) {
        if (factory.safetyToolkitFeature.canShow()) {
            // Each item gets its icon first and then the badge action view layout that its
            // controller hooks up.
            val toolToolkitItem = topNavigationLayout.addMenuItem(SafetyToolkitR.string.text_safety_tools).let {
                topNavigationLayout.setMenuItemIcon(Icons.Safety, null, it)
                    .setActionView(MenuItemsR.layout.menu_item_badge_view)
            }
            factory.safetyToolkitController.hookUpMenuItem(
                toolToolkitItem,
                factory.disposable,
                SafetyToolkitBadgeInfo(
                    ISHelpCenterScreen.ActiveBatch(configurable.batchSupportType)
                )
            )
        }

        // The overflow is always told false here, whether or not the toolkit item was added above.
        factory.addOverflow(topNavigationLayout, configurable, safetyToolkit = false)
    }

    fun bindWithChat(topNavigationLayout: TopNavigationLayout, configurable: TopNavConfigurable) {
        val chatItem = topNavigationLayout.addMenuItem(ChatR.string.text_chat).let {
            topNavigationLayout.setMenuItemIcon(Icons.Chat, null, it)
                .setActionView(MenuItemsR.layout.menu_item_badge_view)
        }

        factory.chatController.hookUpMenuItem(
            chatItem,
            factory.disposable,
            MenuBatchId(batchId = configurable.batchId)
        )

        // Without a toolkit item of its own, the overflow receives the feature's canShow() result
        // as its toolkit flag.
        factory.addOverflow(topNavigationLayout, configurable, factory.safetyToolkitFeature.canShow())
    }

}
