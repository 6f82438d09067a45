/*
 * Models toolbar menu entries as a closed set, so a when over MenuIcon can be exhaustive. Entries
 * tied to a batch carry its id and support type. The overflow entry also carries flags for which
 * sections to include and an optional click callback.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class MenuIcon {

  data class Chat(
    val batchId: Long,
    val batchSupportType: BatchSupportType,
    val isChatEnabled: Boolean = true,
  ) : MenuIcon()

  data object Call : MenuIcon()

  data class Help(
    val helpCenterScreen: ISHelpCenterScreen,
  ) : MenuIcon()

  data class Overflow(
    val batchId: Long,
    val batchSupportType: BatchSupportType,
    val withSafetyTools: Boolean,
    val withChat: Boolean,
    val withBatchDetails: Boolean,
    val onClickCallBack: (() -> Unit)?,
  ) : MenuIcon()

  data class SafetyTools(
    val batchSupportType: BatchSupportType,
  ) : MenuIcon()
}
