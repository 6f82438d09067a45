@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse

internal class HeaderInfoSectionRefresh(
    private val scope: ColumnScope,
    private val data: ReimbursementFormResponse.HeaderInfoSection,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Same redraw as the header update: captured scope and data, force bit set, p2 ignored.
        // The section is called through a composable lambda, which runs as a function of the composer
        // and the changed flags.
        val content: @Composable () -> Unit = { scope.HeaderInfoSection(data) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p1, updateChangedFlags(changed or 1))
    }
}
