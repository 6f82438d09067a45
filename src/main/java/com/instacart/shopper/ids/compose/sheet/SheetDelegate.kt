/*
 * Defines the shared sheet-content contract and a factory that maps each standard sheet spec to
 * its delegate, giving every delegate a random uuid.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.specs.Dismissable
import com.instacart.design.compose.organisms.specs.SheetSpec
import java.util.UUID

interface SheetDelegate : Dismissable {
  @Composable
  fun ColumnScope.SheetContent(hideSheet: () -> Unit)
}

/**
 * dismissOnButtonsClick reaches only the confirmation and information delegates. The when must
 * cover every StandardSheet subtype, so adding a subtype fails to compile until a branch is added
 * here.
 */
fun SheetSpec.StandardSheet.toSheetDelegate(dismissOnButtonsClick: Boolean = true): SheetDelegate {
  val uuid = UUID.randomUUID().toString()
  return when(val sheet = this)  {
    is SheetSpec.StandardSheet.ActionSheet -> ActionSheetDelegate(sheet, uuid)
    is SheetSpec.StandardSheet.ConfirmationSheet -> ConfirmationSheetDelegate(sheet, dismissOnButtonsClick, uuid)
    is SheetSpec.StandardSheet.InformationSheet -> InformationSheetDelegate(sheet, uuid, dismissOnButtonsClick)
    is SheetSpec.StandardSheet.SelectionSheet -> SelectionSheetDelegate(sheet, uuid)
  }
}
