package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType

sealed class TopNavResult : MviResult() {
    class ChatClicked(
        val alertSpec: AlertSpec? = null,
        val route: Route.Communication.Communications? = null
    ) : TopNavResult()

    class ContactDispatchClick(val sheetDelegate: SheetDelegate) : TopNavResult()

    data class NavResult(
        val clickableIconSpec: List<ClickableIconSpec> = emptyList(),
        val isChatMenuEnabled: Boolean = true,
    ) : TopNavResult()

    class OverFlowClick(
        val batchId: Long,
        val batchSupportType: BatchSupportType,
        val withSafetyToolkit: Boolean,
        val withChat: Boolean,
        val withBatchDetails: Boolean,
        val withSupportOption: Boolean,
        val menuLaunchSource: MenuLaunchSource,
        val onClickCallBack: (() -> Unit)?
    ) :
        TopNavResult()

    class RemoveAlert : TopNavResult()

    data class SafetyToolkitClick(val batchSupportType: BatchSupportType) : TopNavResult()
    class DismissCoachMark : TopNavResult()
    data class HelpCenterClick(val route: Route.HelpCenter.Screen) : TopNavResult()
}
