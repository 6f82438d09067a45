/*
 * Holds the immutable UI model of the delivery feedback screen: a loading flag, header texts, and
 * survey sections whose options carry their own callbacks. The screen starts in loading with no
 * sections until a filled copy replaces it.
 */
package com.instacart.shopper.delivery.feedback

import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class DeliveryFeedbackState(
    val isLoading: Boolean = true,
    val title: String = "",
    val submitButton: String? = null,
    val subTitle: String? = null,
    val reportSafetyIssueText: String? = null,
    val surveySections: List<SurveySection> = emptyList(),
    val throwable: Throwable? = null,
    val sheetDelegate: SheetDelegate? = null
) {

    /**
     * Groups the options shown under one section heading. The list order is the display order.
     */
    data class SurveySection(
        val title: String,
        val feedbackOptions: List<FeedbackOption>
    )

    /**
     * Per-option UI state plus its callbacks. Callback fields take part in data-class equality,
     * and handler classes here compare by identity, so a new handler instance makes an otherwise
     * identical option unequal.
     */
    data class FeedbackOption(
        val key: Any?,
        val id: String,
        val displayText: String,
        val subDisplayText: String?,
        val isChecked: Boolean,
        val onChecked: (Boolean) -> Unit,
        val isExpanded: Boolean,
        val textFieldValue: TextFieldValue,
        val onInputChanged: ((TextFieldValue) -> Unit)?,
        val singleChoice: SingleChoice?,
        val minLines: Int,
        val singleLine: Boolean,
        val placeholderText: ValueText?,
        val readOnly: Boolean,
        val trailingIcon: Icons?,
        val descriptionText: String?
    )

    /**
     * A null option list still allows onPressed to open a chooser.
     */
    data class SingleChoice(
        val onPressed: () -> Unit,
        val singleChoiceOptions: List<String>?
    )
}
