package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.runtime.updateChangedFlags
import io.reactivex.rxjava3.functions.Consumer

internal class ReceiptPhotosSectionUpdate(
    private val state: ReimbursementCreateEditState,
    private val consumer: Consumer<ReimbursementCreateEditEvent>,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Redraws ReceiptPhotosSection with the captured state and consumer. `or 1` forces
        // recomposition, and p2 is ignored.
        ReceiptPhotosSection(state, consumer, p1, updateChangedFlags(changed or 1))
    }
}
