package com.instacart.shopper.topnav.badged.menu_items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Determines what STATE the view will be in depending on the information it's given
 * Does not enqueue any lifecycle events
 */
class MenuItemBadgeView(context: Context, attrs: AttributeSet?)
  : BaseMenuItemBadgeView(context, attrs) {

    private val badgeTextView by lazy { findViewById<TextView>(R.id.view_notification_icon_badge_textview) }
    private val badgeImageView by lazy { findViewById<ImageView>(R.id.view_notification_icon_icon_imageview) }
    private val smallBadgeTextView by lazy { findViewById<TextView>(R.id.view_notification_badged_text_view_small) }


    init { inflate(context, R.layout.internal_menu_item_badge_view, this)  }

    fun badgeBackground(drawable: Drawable) {
        badgeImageView.background = drawable
    }

    fun iconColor(@ColorRes color: Int) {
        ViewCompat.setBackgroundTintList(badgeImageView, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
    }

    /**
     * Shows the icon and, when requested, the small unread count badge
     */
    fun updateModernNotificationView(menuItemBadgeInfo: MenuItemBadgeInfo) {
        badgeTextView.visibility = View.GONE
        badgeImageView.visibility = View.VISIBLE

        smallBadgeTextView.visibility = if (menuItemBadgeInfo.showUnreadIndicator) View.VISIBLE else View.GONE
        if (!menuItemBadgeInfo.showUnreadIndicator) return
        smallBadgeTextView.text = menuItemBadgeInfo.unreadCount
    }
}
