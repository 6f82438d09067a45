/*
 * Supplies the shared navigation settings for task platform screens. One is a transitioner config
 * whose back handling is a Single that emits false. The other is an overflow-menu toolbar event
 * bound to a batch.
 */
@file:JvmName("TaskPlatformHelperKt")

package com.instacart.shopper.task.platform

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavEvent

import io.reactivex.rxjava3.core.Single

fun getOmegaTransitionerConfig(): OmegaStateTransitionerConfig {
    return OmegaStateTransitionerConfig(true, backConfig = OmegaStateTransitionerConfig.BackConfig(Single.just(false)))
}

fun getTaskPlatformNavEvent(
    batchId: Long,
    batchSupportType: BatchSupportType = BatchSupportType.PEPSI_TASKS
): TopNavEvent.BindCustom {
    // The Overflow flags and its trailing null are fixed here, so callers can vary only the batch
    // id and the support type.
    return TopNavEvent.BindCustom(MenuIcon.Overflow(batchId, batchSupportType, true, false, false, null), null)
}
