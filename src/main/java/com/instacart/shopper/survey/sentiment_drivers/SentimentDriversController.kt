/*
 * Builds the Epoxy list for the sentiment drivers survey from a SentimentDriversState and sends
 * every user action to the given consumer as a SentimentDriversEvent. The list is a title, then a
 * question title row, an emoji picker and a 16dp spacer for each question, then the comment
 * button, the comment box when it is open, and a 32dp bottom spacer. Each question's model ids
 * include question.id, so each question's rows stay apart from the others. The controller holds no
 * state of its own: selection, comment text and the open comment box all come from the state
 * passed to each build.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.content.Context
import android.text.InputType
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.survey.sentiment.impl.R
import com.instacart.shopper.survey_view.epoxy.EmojisEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class SentimentDriversController(
    val context: Context
) : Typed2EpoxyController<SentimentDriversState, Consumer<SentimentDriversEvent>>() {

    override fun buildModels(data: SentimentDriversState, viewModel: Consumer<SentimentDriversEvent>) {
        // Title
        ComposeEpoxyModel(
            SectionTitleSpec("title", TextStyleSpec.Title, ValueText(data.titleText), null, null),
            isMatchParent = false,
        ) { SectionTitle(it) }.also { it.id("title") }.addTo(this)

        // Question pair
        data.questions.forEach { question ->
            ComposeEpoxyModel(
                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                    leading(label(question.title))
                }.build(""),
                isMatchParent = false
            ) { DsRow(it) }.also { it.id("question-title-${question.id}") }.addTo(this)

            // This is null when the state has no choice stored for this question id, so any click
            // then counts as a new selection.
            val selected = data.userSelected[question.id]
            EmojisEpoxyModel(
                selected = selected
            ).also {
                // The click is checked against the choice captured when the models were built.
                // Clicking the face already stored sends DeSelectQuestionChoice, and clicking any
                // other face sends SelectQuestionChoice for the same question id.
                it.clickListener = { emojiClicked ->
                    if (selected == emojiClicked) {
                        viewModel.accept(SentimentDriversEvent.DeSelectQuestionChoice(question.id, emojiClicked))
                    } else {
                        viewModel.accept(SentimentDriversEvent.SelectQuestionChoice(question.id, emojiClicked))
                    }
                }
            }.id("question-emojis", question.id).addTo(this)

            // Space
            ComposeEpoxyModel(Unit, isMatchParent = false) { Spacer(Modifier.height(16.dp)) }.also { it.id("question-id-${question.id}") }.addTo(this)
        }

        // Leave a comment
        ComposeEpoxyModel(
            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(
                    label(data.commentButtonText, color = ColorSpec.BrandPrimaryRegular),
                    DsRowSpec.LeadingOption.Clickable {
                        // Each tap sends a new ExpandComment. The input box below appears only
                        // after a rebuild with commentExpanded set in the state.
                        viewModel.accept(SentimentDriversEvent.ExpandComment())
                    }
                )
            }.build(""),
            isMatchParent = false,
        ) { DsRow(it) }.also { it.id("leave_comment") }.addTo(this)
        // The comment box is left out of the list entirely until the state marks the comment as
        // expanded.
        if(data.commentExpanded) {
            // getDimension returns pixels as a Float, and toInt truncates it to whole pixels for
            // the minimum height.
            InputEpoxyModel(
                text = data.commentBoxText,
                minHeight = context.resources.getDimension(R.dimen.sentiment_drivers_comment_box_min_height).toInt(),
                hint = data.commentHintText,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            ).also {
                // Each keystroke sends the text with redrawEpoxy = false. The committed text is
                // sent with redrawEpoxy = true, so the flag tells the consumer which of the two
                // updates it has received.
                it.onTextChange = { comment ->
                    viewModel.accept(SentimentDriversEvent.OnCommentInputted(comment, redrawEpoxy = false))
                }
                it.commitTextChanges = { comment ->
                    viewModel.accept(SentimentDriversEvent.OnCommentInputted(comment, redrawEpoxy = true))
                }
            }.id("leave_comment_text_input").addTo(this)
        }
        // Bottom space
        ComposeEpoxyModel(Unit, isMatchParent = false) { Spacer(Modifier.height(32.dp)) }.also { it.id("space") }.addTo(this)
    }
}
