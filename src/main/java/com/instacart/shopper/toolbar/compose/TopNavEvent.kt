package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

/**
 * What a screen asks of its top navigation bar: which icons to bind, and the clicks on them.
 */
sealed class TopNavEvent : MviEvent() {

    /**
     * Binds the icons of a batch in progress: chat (unless chat is off for the batch) and the
     * overflow menu, with a coach mark on the menu while the orientation step [orientationId] is
     * not completed.
     */
    data class BindActiveBatch(
        val batchId: Long,
        val batchSupportType: BatchSupportType,
        val isChatEnabled: Boolean = true,
        val orientationId: String? = null,
    ) : TopNavEvent()

    /**
     * Binds the safety tools and the overflow menu of a batch.
     */
    data class BindBatchCommon(
        val batchId: Long,
        val batchSupportType: BatchSupportType,
        val menuLaunchSource: MenuLaunchSource = MenuLaunchSource.OTHER,
    ) : TopNavEvent()

    /**
     * Binds the help center icon for [helpCenterScreen].
     */
    data class BindHelpCenter(val helpCenterScreen: ISHelpCenterScreen) : TopNavEvent()

    /**
     * Binds the given icons, [start] first; a null icon is left out.
     */
    data class BindCustom(
        val start: MenuIcon?,
        val end: MenuIcon? = null,
    ) : TopNavEvent()

    data class ChatClicked(
        val batchId: Long,
        val isChatEnabled: Boolean,
    ) : TopNavEvent()

    /**
     * The overflow icon was tapped; the flags choose the entries of the menu sheet.
     */
    class OverFlowClick(
        val batchId: Long,
        val batchSupportType: BatchSupportType,
        val withSafetyToolkit: Boolean,
        val withChat: Boolean,
        val withBatchDetails: Boolean,
        val withSupportOption: Boolean,
        val menuLaunchSource: MenuLaunchSource,
        val onClickCallBack: (() -> Unit)?,
    ) : TopNavEvent()

    data class SafetyToolkitClick(val batchSupportType: BatchSupportType) : TopNavEvent()

    data class HelpCenterClick(val helpCenterScreen: ISHelpCenterScreen) : TopNavEvent()

    class ContactDispatchClick(val sheetDelegate: SheetDelegate) : TopNavEvent()

    class RemoveAlert : TopNavEvent()

    /**
     * Starts the screen of [route] from the bound activity.
     */
    data class HandleRoute(val route: Route) : TopNavEvent()

    /**
     * The coach mark was dismissed: the orientation step [orientationId] is marked completed.
     */
    data class DismissCoachMark(val orientationId: String) : TopNavEvent()
}
