package com.instacart.shopper.topnav.badged.menu_items

import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabMenuItemBadgeView protected constructor() : BaseMenuItemBadgeView(null, null) {
    private val menuItemFab by lazy { findViewById<FloatingActionButton>(R.id.menu_item_fab) }
    private val badgeTextView by lazy { findViewById<TextView>(R.id.view_notification_icon_badge_textview) }
}
