package com.instacart.shopper.topnav.badged.menu_items

import android.view.Menu
import android.view.MenuItem
import com.instacart.shopper.log.Codeowner_sharedshopper_topnav_badged_menu_itemspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BadgedMenuItemController<T> {
    internal var menuItem: MenuItem? = null
    internal var notificationIconView: MenuItemBadgeView? = null
    protected abstract var menuItemColorRes: Int

    protected abstract fun postHookUp(
        notificationIconView: MenuItemBadgeView,
        subscription: CompositeDisposable,
        id: T
    )

    protected abstract fun onClickHandler(
        notificationIconView: MenuItemBadgeView,
        subscription: CompositeDisposable,
        id: T
    )

    fun hookUpMenu(menu: Menu, menuItemID: Int, subscription: CompositeDisposable, id: T) {
        menu.findItem(menuItemID)
            ?.let { menuitem -> hookUpMenuItem(menuitem, subscription, id) }
            ?: run {
                val team = Codeowner_sharedshopper_topnav_badged_menu_itemspublic.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.v("No $menuItemID found.")
            }
    }

    internal fun hookUpMenuItem(menuItem: MenuItem, subscription: CompositeDisposable, id: T) {
        val notificationView = menuItem.actionView as? MenuItemBadgeView
        if (notificationView == null) {
            val team = Codeowner_sharedshopper_topnav_badged_menu_itemspublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.v("Menu item's action view needs to be of type NotificationIconView")
            return
        }

        this.menuItem = menuItem
        val colorRes = menuItemColorRes
        this.notificationIconView = notificationView
        // Reapplies the controller's color resource before tinting the icon
        menuItemColorRes = colorRes
        notificationView.iconColor(colorRes)

        notificationIconView?.let { postHookUp(it, subscription, id) }

        notificationView.setOnClickListener {
            onClickHandler(
                notificationView,
                subscription,
                id
            )
        }
    }
}
