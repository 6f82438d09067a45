/*
 * Draws the issue step of the reconciliation survey as one vertically scrolling Compose column: an
 * info block, a divider, a question title, an answer input and an optional footer. The answer
 * input is either a free-text field or a list of radio rows. In the radio list, a text field opens
 * under the selected row when that option allows free text. Selection and message state are
 * hoisted: they come in from the `SurveyStep.Issue` model and every change goes back out through
 * callbacks. Besides the scroll state, each text field keeps only a remembered bring-into-view
 * requester and a coroutine scope, so that when focused it can scroll itself above the navigation
 * bar and keyboard.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.reconciliation.survey.impl.R
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import kotlinx.coroutines.launch

/**
 * The root column provides the vertical scroll that the text fields' bring-into-view requests act
 * on. Without it, a field hidden by the keyboard could not be scrolled into view. The three
 * callbacks are passed down unchanged, so the caller owns all state updates.
 */
@Composable
internal fun IssueSection(
    issue: SurveyStep.Issue,
    onReasonSelected: (ShopperFeedback.ReasonType) -> Unit,
    onMessageChanged: (TextFieldValue) -> Unit,
    onReviewOrdersClicked: (batchId: Long, deliveryId: Long) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs inside the column's scope, so the info block's title, product row and optional
        // review row stack directly into this column.
        InfoSection(
            info = issue.infoSection,
            onReviewOrdersClicked = onReviewOrdersClicked
        )
        Divider(spec = DividerSpec.Section("title_section_divider"), modifier = Modifier.fillMaxWidth())
        // The same input section supplies both the input kind and the current reason and message.
        // What is shown therefore always reflects the model rather than any local copy.
        val input = issue.inputSection
        SectionTitle(
            spec = SectionTitleSpec(
                key = "question_title",
                title = input.questionTitle.toTextSpec(),
                titleTextStyle = TextStyleSpec.Title
            ),
            modifier = Modifier.testTag("question_section_title")
        )
        IssueInput(
            input = input,
            selectedReason = input.reasonType,
            message = input.message,
            onReasonSelected = onReasonSelected,
            onMessageChanged = onMessageChanged
        )
        // The footer is drawn only when the step has a response footer. It is one leading label in
        // grey body text with no trailing part.
        issue.responseFooter?.let { responseFooter ->
            DsRow(
                spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                ).apply {
                    leading(
                        label = label(
                            text = responseFooter.toTextSpec(),
                            style = TextStyleSpec.BodyRegular,
                            color = ColorSpec.SystemGrayscale80
                        )
                    )
                }.build(id = "response_footer"),
                modifier = Modifier.testTag("response_footer")
            )
        }
    }
}

/**
 * Declared on ColumnScope so its children are placed straight into the caller's column. The
 * modifier argument is applied only to the section title; the product and review rows build their
 * own modifiers. The review row is clickable and reports the batch and delivery ids through the
 * callback.
 */
@Composable
fun ColumnScope.InfoSection(
    info: IssueInformation,
    modifier: Modifier = Modifier,
    onReviewOrdersClicked: (batchId: Long, deliveryId: Long) -> Unit
) {
    SectionTitle(
        modifier = modifier.testTag("issue_section_title"),
        spec = when (info.subtitle) {
            null -> SectionTitleSpec.A(
                key = "issue_title",
                title = info.title.toTextSpec()
            ).copy(titleTextStyle = TextStyleSpec.Title)
            else -> SectionTitleSpec.C(
                key = "issue_title",
                title = info.title.toTextSpec(),
                subtitle = info.subtitle.toTextSpec()
            )
        }
    )

    // The product row loads the image from a URL, showing a placeholder until it arrives, at the
    // size given by the info. The product title is rendered as annotated rich text and the
    // subtitle as a plain value.
    FulfillmentItem(
        modifier = Modifier.testTag("product_section"),
        spec = FulfillmentItemSpec(
            leading = FulfillmentItemSpec.LeadingOption(
                NetworkImage(
                    url = info.productImage,
                    placeholder = ItemPlaceholderSpec()
                ),
                info.productImageSize,
                null
            ),
            title = AnnotatedStringRichText(info.productTitle),
            subtitle = ValueText(info.productSubtitle)
        )
    )

    // Returning early here skips only the review row; the title and product row above are already
    // emitted.
    val orderItemsRow = info.orderItemsRow ?: return
    DsRow(
        spec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                label(
                    text = when {
                        // A missing name selects the string that has no name slot. Otherwise the
                        // name is passed as the single format argument of the named variant.
                        orderItemsRow.name == null -> ResourceText(R.string.reconciliation_survey_review_text_no_name)

                        else -> ResourceTextWithFormatArgs(
                            resource = R.string.reconciliation_survey_review_text,
                            formatArgs = listOf(orderItemsRow.name)
                        )
                    }
                )
            )

            // The item count is used both to choose the plural form and as the number formatted
            // into it. For example, an itemCount of 3 picks the form for 3 and prints 3. A chevron
            // marks the row as navigable.
            trailing(
                label(
                    text = PluralsText(
                        resource = R.plurals.reconciliation_survey_review_count_text,
                        qty = orderItemsRow.itemCount,
                        formatArgs = listOf(orderItemsRow.itemCount),
                        zero = null
                    )
                ),
                option = DsRowSpec.TrailingOption.Icon(icon = Icons.ChevronRight)
            )
        }.build(id = ""),
        modifier = Modifier
            .testTag("review_orders_row")
            .clickable {
                // The whole row is the tap target, not just the chevron.
                onReviewOrdersClicked(
                    orderItemsRow.batchId,
                    orderItemsRow.deliveryId
                )
            }
    )
}

/**
 * Chooses the control by input kind. FreeForm gets a single text field and ignores the selected
 * reason and the reason callback. Radio gets the option list, cast to List<ResponseOption>. Any
 * other kind renders nothing.
 */
@Composable
fun IssueInput(
    input: IssueInput,
    selectedReason: ShopperFeedback.ReasonType?,
    message: TextFieldValue,
    onReasonSelected: (ShopperFeedback.ReasonType) -> Unit,
    onMessageChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier
) {
    when (input) {
        is IssueInput.FreeForm -> FreeFormOption(
            message = message,
            onMessageChanged = onMessageChanged,
            modifier = modifier
        )
        is IssueInput.Radio -> RadioOptions(
            options = input.responseOptions as List<ResponseOption>,
            selectedReason = selectedReason,
            message = message,
            onReasonSelected = onReasonSelected,
            onMessageChanged = onMessageChanged,
            modifier = modifier
        )
        else -> Unit
    }
}

/**
 * Each option gets a full-width row and the same selected reason and message. A row shows as
 * checked only when its reasonId equals selectedReason, so with a null selection, or a value
 * matching no option, none is checked.
 */
@Composable
fun RadioOptions(
    options: List<ResponseOption>,
    selectedReason: ShopperFeedback.ReasonType?,
    message: TextFieldValue,
    onReasonSelected: (ShopperFeedback.ReasonType) -> Unit,
    onMessageChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.testTag("radio_input_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        options.forEach { option ->
            RadioOption(
                option = option,
                selectedReason = selectedReason,
                message = message,
                onReasonSelected = onReasonSelected,
                onMessageChanged = onMessageChanged,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * A row reports taps through onReasonSelected but does not change its own checked state. The check
 * and label colour update only after the caller feeds a new selectedReason back in.
 */
@Composable
fun RadioOption(
    option: ResponseOption,
    selectedReason: ShopperFeedback.ReasonType?,
    message: TextFieldValue,
    onReasonSelected: (ShopperFeedback.ReasonType) -> Unit,
    onMessageChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per option so the same requester stays attached to this option's text field
    // across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                // The selected option's label uses the darker grey and the rest use the lighter
                // one. The radio's checked flag uses the same reasonId comparison, so label colour
                // and radio state always agree.
                leading(
                    label = label(
                        text = option.text,
                        style = TextStyleSpec.BodyEmphasized,
                        color = when (option.reasonId) {
                            selectedReason -> ColorSpec.SystemGrayscale80
                            else -> ColorSpec.SystemGrayscale60
                        }
                    ),
                    option = DsRowSpec.LeadingOption.Radio(
                        isChecked = option.reasonId == selectedReason,
                        onChecked = { onReasonSelected(option.reasonId) }
                    ),
                    0.dp
                )
            }.build(id = ""),
            modifier = Modifier.testTag("${option.reasonId}_radio_input")
        )
        // The text field appears, animated, only under the selected option and only if that option
        // accepts free text. Every option receives the same message value, so text typed under one
        // option is still shown if another free-text option is selected next.
        AnimatedVisibility(visible = option.reasonId == selectedReason && option.hasFreeformInput) {
            Input(
                spec = InputSpec(
                    value = message,
                    onValueChange = { onMessageChanged(it) },
                    size = InputSize.Standard,
                    hint = ResourceText(R.string.reconciliation_survey_issue_message_hint),
                    maxLines = 3
                ),
                modifier = Modifier
                    .testTag("${option.reasonId}_freeform_input")
                    .bringIntoViewRequester(bringIntoViewRequester)
                    // Scroll the input into view once it gains focus
                    .onFocusEvent {
                        // Only gaining focus triggers the scroll; losing focus and other focus
                        // events are ignored.
                        if (it.isFocused) {
                            // bringIntoView suspends, so it runs in the composition-bound scope,
                            // which is cancelled when this option leaves the composition.
                            scope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .navigationBarsPadding()
                    .imePadding()
            )
        }
    }
}

/**
 * Uses the same focus-to-scroll and inset handling as the radio option's field, but allows six
 * lines instead of three. It passes onMessageChanged straight through as the value-change handler,
 * and the caller's modifier comes first in the chain.
 */
@Composable
fun FreeFormOption(
    message: TextFieldValue,
    onMessageChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The requester and scope are remembered so the focus handler below can reach the same
    // requester on every recomposition.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    Input(
        spec = InputSpec(
            value = message,
            onValueChange = onMessageChanged,
            size = InputSize.Standard,
            hint = ResourceText(R.string.reconciliation_survey_issue_message_hint),
            maxLines = 6
        ),
        modifier = modifier
            .testTag("freeform_input")
            .bringIntoViewRequester(bringIntoViewRequester)
            // Scroll the input into view once it gains focus
            .onFocusEvent {
                if (it.isFocused) {
                    scope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .navigationBarsPadding()
            .imePadding()
    )
}
