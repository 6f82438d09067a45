@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse

/**
 * Redraws DescriptionSection with the text value and update callback captured at construction, not
 * newer ones.
 */
internal class DescriptionSectionUpdate(
    private val descriptionSection: ReimbursementFormResponse.DescriptionSection,
    private val standardTextValue: TextFieldValue,
    private val standardTextValueUpdate: Function1<TextFieldValue, Unit>,
    private val changed: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // p2 is ignored. `changed or 1` sets Compose's force bit, so this call recomposes rather
        // than being skipped.
        // The section is called through a composable lambda, which runs as a function of the composer
        // and the changed flags.
        val content: @Composable () -> Unit = { DescriptionSection(descriptionSection, standardTextValue, standardTextValueUpdate) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p1, updateChangedFlags(changed or 1))
    }
}
