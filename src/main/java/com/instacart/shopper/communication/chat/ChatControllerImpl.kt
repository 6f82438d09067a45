/*
 * Extends the badged menu item base with a chat entry. postHookUp sets the chat icon, applies the
 * enabled flag and subscribes to the repository's unread count. onClickHandler opens the
 * communication screen for the batch. The count subscription goes into the CompositeDisposable the
 * base passes in, so it ends when that container is disposed. isMenuItemEnabled is read by both
 * methods, so it can be set before or after the menu item exists.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.communication.CommunicationDeepLinks
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeInfo
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Menu item controller for the chat entry of a batch's screens, badged with the unread
 * conversation count. Opening it shows the communication screen for the batch.
 */
class ChatControllerImpl @Inject constructor(
    private val communicationRepo: CommunicationRepo
) : BadgedMenuItemController<MenuBatchId>() {

    override var menuItemColorRes: Int = R.color.ds_brand_highlight_regular

    /** Screens turn chat off for items that can't be discussed; the menu item follows it. */
    var isMenuItemEnabled: Boolean = true
        set(value) {
            // The flag is stored even while menuItem is still null; postHookUp copies it onto the
            // item later, so a value set early is not lost.
            field = value
            menuItem?.isEnabled = value
        }

    override fun postHookUp(
        notificationIconView: MenuItemBadgeView,
        subscription: CompositeDisposable,
        id: MenuBatchId
    ) {
        notificationIconView.badgeBackground(Icons.Chat.toDrawable(notificationIconView.context, null))
        // Reapplies a flag that may have been set before the menu item existed.
        menuItem?.isEnabled = isMenuItemEnabled

        // Counts are moved to the main thread before the badge is touched. A count of 0 hides the
        // badge, and 3 shows "3". The update goes to the base's notificationIconView field, which
        // may be null, not to the parameter. On error only a warning is logged, the stream ends
        // and the badge keeps its last value.
        communicationRepo.unreadConversationsCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val logger: Logger = TimberLogger.Companion
                    logger.w("Unread conversations could not be retrieved")
                },
                onNext = {
                    val count = it as Int
                    this.notificationIconView?.updateModernNotificationView(
                        MenuItemBadgeInfo(count > 0, count.toString())
                    )
                }
            ).addTo(subscription)
    }

    override fun onClickHandler(
        notificationIconView: MenuItemBadgeView,
        subscription: CompositeDisposable,
        id: MenuBatchId
    ) {
        // Returns early while the flag is off, so a click that still reaches the handler opens
        // nothing.
        if (!isMenuItemEnabled) return
        val context = notificationIconView.context
        // The batch_id extra carries MenuBatchId.batchId, so the communication screen opens for
        // that batch.
        context.startActivity(
            CommunicationDeepLinks.category(context).putExtra("batch_id", id.batchId)
        )
    }
}
