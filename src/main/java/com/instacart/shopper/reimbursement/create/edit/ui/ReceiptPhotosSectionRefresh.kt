@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import io.reactivex.rxjava3.functions.Consumer

internal class ReceiptPhotosSectionRefresh(
    private val state: ReimbursementCreateEditState,
    private val consumer: Consumer<ReimbursementCreateEditEvent>,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Redraws ReceiptPhotosSection from the captured state and consumer. The force bit is set
        // and p2 is unused.
        // The section is called through a composable lambda, which runs as a function of the composer
        // and the changed flags.
        val content: @Composable () -> Unit = { ReceiptPhotosSection(state, consumer) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p1, updateChangedFlags(changed or 1))
    }
}
