package com.instacart.shopper.topnav.badged.menu_items

data class MenuItemBadgeInfo(val showUnreadIndicator: Boolean = false,
                             val unreadCount: String = "")
