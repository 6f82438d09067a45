package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.toolbar.compose.impl.R

/**
 * The overflow icon; a tap opens the menu sheet with the entries the flags choose.
 */
internal fun overFlowIcon(
    viewModel: TopNavComposeVMImpl,
    batchId: Long,
    batchSupportType: BatchSupportType,
    withSafetyToolkit: Boolean,
    withChat: Boolean,
    withBatchDetails: Boolean,
    withSupportOption: Boolean,
    menuLaunchSource: MenuLaunchSource,
    onClickCallBack: (() -> Unit)?,
): ClickableIconSpec.Clickable = ClickableIconSpec.Clickable(
    Icons.Options,
    OverFlowIconAction(
        viewModel,
        batchId,
        batchSupportType,
        withSafetyToolkit,
        withChat,
        withBatchDetails,
        withSupportOption,
        menuLaunchSource,
        onClickCallBack
    ),
    ResourceText(R.string.menu_more_options)
)
