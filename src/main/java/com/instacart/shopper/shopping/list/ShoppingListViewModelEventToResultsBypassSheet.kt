/*
 * Turns an event asking for the bypass informational sheet into a modal-sheet result. The event's
 * sheet data is copied into an instructions sheet spec with one expanded section and a single
 * acknowledge button, then wrapped in a delegate and returned as ShoppingListResult.ModalSheet.
 * The cast to Downstream lets the one shared INSTANCE serve any caller type.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.sheet.instructions.InstructionsSheetDelegate
import com.instacart.shopper.ids.shopper.sheet.instructions.InstructionsSheetSpec
import com.instacart.shopper.shopping.list.impl.R
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelEventToResultsBypassSheet<Upstream, Downstream : Any> :
  Function<ShoppingListEvent.OpenBypassInformationalSheetEvent, Downstream> {
  override fun apply(event: ShoppingListEvent.OpenBypassInformationalSheetEvent): Downstream {
    val sheetData = event.sheetData

    // A null title becomes empty text and null steps give an empty list. Each null step becomes an
    // empty string, so the step count is kept. A null subtitle stays null.
    val instructionsDelegate = InstructionsSheetDelegate(
      data = InstructionsSheetSpec(
        title = sheetData.title.orEmpty().toTextSpec(),
        subTitle = sheetData.subtitle?.toTextSpec(),
        sections = listOf(
          InstructionsSheetSpec.Section(
            label = ValueText(""),
            instructions = sheetData.steps.orEmpty().map { it.orEmpty().toTextSpec() },
            expanded = true,
          ),
        ),
        primaryAction = InstructionsSheetSpec.Action(
          label = ResourceText(R.string.is_got_it),
          onClick = null,
        ),
        detrimentalAction = null,
      )
    )
    return ShoppingListResult.ModalSheet(instructionsDelegate) as Downstream
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelEventToResultsBypassSheet<Any?, Any>()
  }
}
