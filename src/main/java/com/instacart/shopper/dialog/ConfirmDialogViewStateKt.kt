/*
 * Runs the action at once when there is no view state; otherwise it shows a confirmation sheet
 * whose confirm button runs the action and whose cancel button only closes the sheet.
 */
@file:JvmName("ConfirmDialogViewStateKt")

package com.instacart.shopper.dialog

import android.content.Context
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder

fun confirm(confirmData: ConfirmDialogViewState?, context: Context, confirm: () -> Unit) {
    if(confirmData == null) {
        confirm()
    } else {
        val title = confirmData.title
        val subtitle = confirmData.subtitle
        ConfirmationSheetBuilder().apply {
            // Without a subtitle, the title becomes the description and the sheet gets no title of
            // its own.
            description = Label(subtitle ?: title)
            confirmAction(Label(confirmData.confirmCopy)) {
                confirm()
            }
            cancelAction(Label(confirmData.cancelCopy ?: Text.fromResource(android.R.string.cancel))) { }

            //with a subtitle, the title goes into the sheet's title and the subtitle into its description
            if(subtitle != null) {
                this.title = Label(title)
            }
        }.build().show(context)
    }
}
