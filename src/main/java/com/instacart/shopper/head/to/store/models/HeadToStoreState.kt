/*
 * Holds the head-to-store screen state; every field has a default, so HeadToStoreState() is the
 * starting value with no overview, sheet, toast or alert and the button not loading.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class HeadToStoreState(
    val headToStoreOverview: HeadToStoreOverview? = null,
    val parkingEducationSheetConfig: SheetConfig? = null,
    val isPrimaryButtonLoading: Boolean = false,
    val sheetDelegate: SheetDelegate? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
    val alertSpec: AlertSpec? = null
)
