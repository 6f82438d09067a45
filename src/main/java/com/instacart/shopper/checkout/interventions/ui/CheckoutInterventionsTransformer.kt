/*
 * Maps checkout-intervention use-case models into UI types: intro models become Info screens, icon
 * rows become instruction Rows, and free-form text questions become Question.FreeText whose edits
 * are reported through OnTextUpdate. generateQuestionId builds the string key that toFreeText uses
 * to look up an answer already held in textAnswers.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.checkout.interventions.common.usecase.IconRowModel
import com.instacart.shopper.checkout.interventions.common.usecase.IntroModel
import com.instacart.shopper.checkout.interventions.common.usecase.ItemIssuesModel
import com.instacart.shopper.checkout.interventions.common.usecase.QuestionFreeFormTextWithInfoItemsModel
import com.instacart.shopper.ids.shopper.image.NetworkImage

internal fun ItemIssuesModel.generateQuestionId(index: Int): String {
    // -1 stands in when the issue has no items
    val itemId = items.firstOrNull()?.itemId ?: -1L
    // For issueTypeId "x", index 2 and first item id 42, the key is "x-2-42"; with no items it is
    // "x-2--1".
    return "$issueTypeId-$index-$itemId"
}

internal fun QuestionFreeFormTextWithInfoItemsModel.toFreeText(
    questionId: String,
    issueTypeId: String,
    reasonTypeId: String?,
    textAnswers: Map<String, OnTextUpdate>,
    onTextChange: (OnTextUpdate) -> Unit
): Question.FreeText {
    // A non-null reasonTypeId from the caller overrides the model's own, and every text update
    // from this question reports the value chosen here.
    val freeFormReasonTypeId = reasonTypeId ?: this.reasonTypeId
    // The current text is read from textAnswers by questionId and is empty when no answer is
    // stored under that key.
    return Question.FreeText(
        title,
        subtitle,
        learnMoreLink,
        hint,
        textAnswers[questionId]?.text.orEmpty(),
        false,
        rows.toInstructions(),
        {
            // Each text change is wrapped with the question, issue and reason ids before reaching
            // onTextChange.
            onTextChange(
                OnTextUpdate(
                    questionId = questionId,
                    issueTypeId = issueTypeId,
                    reasonTypeId = freeFormReasonTypeId,
                    text = it,
                )
            )
        },
    )
}

internal fun IntroModel.toInfo(
    onButtonClick: () -> Unit
): Info {
    // A null centralImageUrl becomes an empty string, and the button is always of type Primary.
    return Info(
        imageUrl = centralImageUrl.orEmpty(),
        header = TextSection(title = title, subtitle = subtitle),
        sections = sections.map {
            Section(
                title = it.instructionHeader,
                instructions = it.instructions.toInstructions()
            )
        },
        button = ButtonSpec(
            text = buttonText,
            onClick = onButtonClick,
            type = ButtonType.Primary
        )
    )
}

internal fun List<IconRowModel>.toInstructions(): List<Row> {
    return map {
        // One Row per IconRowModel, in the same order as the input list.
        Row(
            icon = NetworkImage(
                it.imageUrl,
                null,
                ItemPlaceholderSpec(),
                ItemPlaceholderSpec(),
            ),
            text = it.text
        )
    }
}
