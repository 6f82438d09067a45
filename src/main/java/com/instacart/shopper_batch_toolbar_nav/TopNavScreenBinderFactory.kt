/*
 * Holds the controllers used by the top nav menu items and builds the overflow item for
 * TopNavBinder. All item subscriptions share the one CompositeDisposable field, so anything hooked
 * up through this class or TopNavBinder lives until the observed lifecycle is destroyed.
 * addOverflow adds an options item with the badge action view and passes the configurable's batch
 * data, toolkit flag and selection hook to the overflow controller.
 */
package com.instacart.shopper_batch_toolbar_nav

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.batch.toolbar.nav.R as BatchToolbarNavR
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.safety.toolkit.SafetyToolkitControllerImpl
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl
import com.instacart.shopper.topnav.badged.menu_items.R as MenuItemsR
import com.instacart.shopper.topnav.overflow.menu.item.OverflowMenuItemControllerImpl
import com.instacart.shopper.topnav.overflow.menu.item.OverflowMenuItemInfo

import io.reactivex.rxjava3.disposables.CompositeDisposable

class TopNavScreenBinderFactory(
    val chatController: ChatControllerImpl,
    val safetyToolkitController: SafetyToolkitControllerImpl,
    val overflowMenuController: OverflowMenuItemControllerImpl,
    val safetyToolkitFeature: SafetyToolkitFeatureImpl,
    defaultIntentProvider: DefaultIntentProvider
) : DefaultLifecycleObserver {

    /**
     * TopNavBinder also passes this to the chat and safety toolkit controllers.
     */
    val disposable = CompositeDisposable()

    fun addOverflow(
        topNavigationLayout: TopNavigationLayout,
        configurable: TopNavConfigurable,
        safetyToolkit: Boolean
    ) {
        val overflowMenuItem = topNavigationLayout.addMenuItem(BatchToolbarNavR.string.text_overflow_menu).let {
            topNavigationLayout.setMenuItemIcon(Icons.Options, null, it)
                .setActionView(MenuItemsR.layout.menu_item_badge_view)
        }

        overflowMenuController.hookUpMenuItem(
            overflowMenuItem,
            disposable,
            OverflowMenuItemInfo(
                batchId = configurable.batchId,
                batchSupportType = configurable.batchSupportType,
                shouldShowToolkit = safetyToolkit,
                sourceScreenHook = configurable.provideOverFlowSelectionHook()
            )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes every held subscription but leaves the container usable, unlike dispose;
        // removing the observer afterwards stops further callbacks from this owner.
        disposable.clear()
        owner.lifecycle.removeObserver(this)
    }
}
