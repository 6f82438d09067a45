/*
 * Builds the Compose UI for an item-issue checkout step. ItemDetailsRow draws a header with the
 * item's image, an optional batch-rank badge and its title and subtitle. renderQuestion turns a
 * Question into lazy-list items. A single-select question becomes radio rows, and each option's
 * sub-question is expanded recursively right after that option. A free-text question becomes a
 * heading, instruction rows, an optional footer and an input field. Selection state is read from
 * the Question, while the input keeps its own text state and reports edits through onValueChange
 * after a pause in typing.
 */
package com.instacart.shopper.checkout.interventions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.rows.specs.click.RowRadioBuilder
import com.instacart.design.compose.molecules.textFields.TextAreaTextField
import com.instacart.design.compose.molecules.textFields.TextField
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.shopper.image.NetworkImage

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.Duration.Companion.milliseconds

/**
 * Lays out a fixed 100 dp image box followed by the title block, all in one horizontally padded
 * row.
 */
@Composable
internal fun ItemDetailsRow(
    details: ItemDetails,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Keyline)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One remembered spec serves as both the loading and the error placeholder, so it is not
        // rebuilt on each recomposition.
        val placeholder = remember { ItemPlaceholderSpec() }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.size(100.dp)
        ) {
            // The image has zIndex 1 and the badge has zIndex 2, so the badge draws over the
            // image's top-start corner inside the shared box.
            ContentBox(
                modifier = Modifier.size(100.dp).zIndex(1f),
                spec = NetworkImage(
                    url = details.imageUrl,
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Inside
                )
            )

            // The badge is only shown when batchRank is non-null.
            details.batchRank?.let {
                IdentifierIcon(
                    id = it.identifierIconsId(),
                    size = IconSize.Large,
                    spec = "".toTextSpec(),
                    modifier = Modifier.zIndex(2f),
                )
            }
        }

        SectionTitle(
            spec = SectionTitleSpec {
                label = richLabel { text = details.title }
                // When subtitle is null, label2 stays null and only the title line is shown.
                label2 = details.subtitle?.let { richLabel { text = it } }
            }
        )
    }
}

/**
 * Adds items to the list rather than drawing a single composable. Question types other than
 * SingleSelect and FreeText add nothing.
 */
fun LazyListScope.renderQuestion(question: Question) {
    if (question is Question.SingleSelect) {
        // A heading item is added when either title or subtitle is present. A missing one simply
        // stays null.
        if (question.title != null || question.subtitle != null) {
            item {
                SectionTitle(
                    spec = SectionTitleSpec {
                        label = question.title?.let { richLabel { text = it } }
                        label2 = question.subtitle?.let { richLabel { text = it } }
                    }
                )
            }
        }
        // Items are added depth-first. Option A adds its radio row, then all of A's sub-question
        // items, and only then does option B's row follow.
        question.options.forEach { option ->

            item {
                SelectionRow(
                    spec = SelectionRowSpec.Radio {
                        leading {
                            label = richLabel { text = option.text }
                            radio = RowRadioBuilder().apply {
                                selected = option.selected
                                // Nothing is toggled here. The radio shows option.selected, so its
                                // visible state changes only when the caller supplies an updated
                                // question.
                                onSelected = { option.onSelect() }
                            }
                        }
                    }
                )
            }
            option.subQuestion?.let {
                renderQuestion(it)
            }
        }
    } else if (question is Question.FreeText) {
        if (question.title != null || question.subtitle != null) {
            item {
                SectionTitle(
                    spec = SectionTitleSpec {
                        label = question.title?.let { richLabel { text = it } }
                        label2 = question.subtitle?.let { richLabel { text = it } }
                    }
                )
            }
        }
        // Adds one row per instruction. An empty list adds nothing.
        items(question.instructions.size) { index ->
            val instruction = question.instructions[index]
            ContentRow(
                modifier = Modifier.fillMaxWidth(),
                spec = ContentRowSpec {
                    leading {
                        // The leading image is added only when the instruction has an icon.
                        option = instruction.icon?.let { image(it) {} }
                        label = richLabel { text = instruction.text }
                    }
                },
            )
        }

        question.footer?.let { footer ->
            item {
                ContentRow(
                    spec = ContentRowSpec {
                        leading {
                            label = richLabel { text = footer }
                        }
                    },
                )
            }
        }

        item {
            // The field is seeded from question.value only when first composed. Later changes to
            // question.value do not overwrite what the user typed.
            val textFieldState = rememberTextFieldState(question.value)
            // Line limits are recomputed only when the multiline setting changes.
            val lineLimits = remember(question.multiline) {
                if (question.multiline) TextFieldLineLimits.MultiLine(
                    maxHeightInLines = 2
                ) else TextFieldLineLimits.SingleLine
            }
            // Forwards the debounced text to the question's callback
            LaunchedEffect(textFieldState, question.onValueChange) {
                // snapshotFlow also emits the starting text, so the seeded value is passed back
                // once the 300 ms debounce ends. Typing "a", "ab", "abc" in quick succession sends
                // only "abc", 300 ms after the last keystroke. The effect restarts whenever a
                // different onValueChange instance is passed in.
                snapshotFlow { textFieldState.text.toString() }
                    .debounce(300.milliseconds)
                    .collectLatest { question.onValueChange(it) }
            }
            // The single-line setting selects a plain TextField. The multi-line setting selects a
            // text area limited to a maximum height of two lines. Both run the default keyboard
            // action.
            when (lineLimits) {
                is TextFieldLineLimits.SingleLine -> TextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = null,
                    hint = question.hint?.toTextSpec(),
                    state = textFieldState,
                    keyboardActionHandler = { it() }
                )

                is TextFieldLineLimits.MultiLine -> TextAreaTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = null,
                    hint = question.hint?.toTextSpec(),
                    state = textFieldState,
                    onKeyboardAction = { it() },
                    lineLimits = lineLimits
                )
            }
        }
    }
}
