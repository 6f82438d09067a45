/*
 * Opens the selector's bottom sheet when called, acting as a no-argument function. It focuses the
 * selector, hides the keyboard, wraps the title and close text as labels, and shows an ActionSheet
 * built from the prepared items.
 */
package com.instacart.shopper.ids.shopper.selector

import android.content.Context
import android.util.Log
import com.instacart.design.atoms.Text
import com.instacart.design.inputs.Selector
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.shopper.core.utils.android.ext.hideKeyboard

/**
 * Wrapper as a function applied to the drop down component. This triggers a bottom sheet component to show.
 * @see [Selector]
 */
class ShowBottomSheetAction(
    private val selector: Selector,
    private val items: List<ActionSheet.Action>,
    private val closeActionLabel: String,
    private val sheetTitle: CharSequence,
    private val context: Context,
    private val onClose: (() -> Unit)? = null
) : () -> Unit {

    override fun invoke() {
        selector.requestFocus()
        selector.hideKeyboard()
        val closeLabel = Label(text = Text.value(closeActionLabel))
        // Wrapping the callback lets a null onClose act as a no-op when the sheet is closed.
        val onCloseClick = ShowBottomSheetClose(onClose)
        val title = Label(text = Text.value(sheetTitle))
        // These checks only log warnings, and the sheet is still shown with any number of items.
        // For example, 7 items log the second warning and all 7 are still passed on.
        if (items.size < 2) {
            Log.w("Action Sheet", "Please use at least two items")
        }
        if (items.size > 5) {
            Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
        }
        ActionSheet(items, title, closeLabel, onCloseClick, true).show(context)
    }
}
