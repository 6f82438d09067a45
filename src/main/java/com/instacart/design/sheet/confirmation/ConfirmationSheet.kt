/*
 * Holds every setting of a confirmation bottom sheet, including labels, actions and outside-touch
 * behaviour, and turns them into a shown dialog through ConfirmationSheetView.
 */
package com.instacart.design.sheet.confirmation

import android.content.Context
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.RoundedBottomSheetDialog

@Deprecated("Use the new bottom sheet DSL.")
data class ConfirmationSheet(
    val title: Label?,
    val description: Label,
    val closeLabel: Label,
    val closeAction: (isCancel: Boolean) -> Unit,
    val confirmLabel: Label,
    val confirmButtonStyle: Button.Style?,
    val confirmAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean,
    val link: Label? = null,
    val linkAction: () -> Unit
) {

    /**
     * Builds a new view on each call, applies this configuration to it, then shows the view's
     * dialog and returns it.
     */
    fun show(context: Context): RoundedBottomSheetDialog =
        ConfirmationSheetView(context)
            .also { view ->
                view.setConfiguration(this)
            }
            .show()
}
