/*
 * Handles errors from going to the next step: a PendingChangesException opens a standard dialog,
 * and any other error is logged as a warning. The dialog tag selects the unread chat alert when
 * the packet holds unread chats, and the order item change block otherwise, including when the
 * packet is null.
 */
package com.instacart.shopper.shopping.list

import android.os.Bundle
import com.instacart.telvaren.v2.fragments.showStdDialog
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class GoToNextStepErrorHandler(
    private val activity: ShoppingListActivity
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        if (err is PendingChangesException) {
            val packet = err.packet
            val details = Bundle()
            val unreadChats: List<Conversation>? = packet?.unreadChats
            val dialogId = if (CollectionExt.isNotEmptyNorNull(unreadChats)) {
                // Only a single unread chat adds its topic type and id to the details bundle; with
                // two or more, the bundle stays empty.
                if (unreadChats?.size == 1) {
                    details.putString("topic_type", unreadChats.first().topicType)
                    details.putLong("topic_id", unreadChats.first().topicId)
                }
                "ISStandardDialogFragment.UnreadChatAlertBlock"
            } else {
                "ISStandardDialogFragment.OrderItemChangeBlock"
            }

            // Fails fast when the dialog launcher has not been initialized yet
            activity.standardDialogFragmentLauncher

            // A null packet gives -1 for the icon and the description, and an empty title.
            showStdDialog(
                activity,
                activity.supportFragmentManager,
                packet?.errorDialogIcon ?: -1,
                packet?.errorDialogTitle ?: "",
                packet?.errorDialogDescription ?: -1,
                R.string.ok,
                dialogId,
                details,
            )
        } else {
            val team = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
            // When a code owner is set, its team logger is used; otherwise the default Timber
            // logger is used.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w(err)
        }
    }
}
