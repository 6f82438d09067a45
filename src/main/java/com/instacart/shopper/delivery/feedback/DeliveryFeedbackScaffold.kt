/*
 * Renders a delivery feedback screen from a DeliveryFeedbackState and sends screen-level actions
 * (back, submit, alert dismissal, safety tap) to eventConsumer as DeliveryFeedbackEvent values.
 * The state drives a collapsing top bar, a loading overlay, an optional error alert, an optional
 * submit footer and a lazy list. The list holds an optional subtitle row, an optional safety-issue
 * row, and then each survey section's title followed by its options. Each option is a checkbox row
 * with expandable content: extra text, a text input and a description. Checkbox and input changes
 * go to callbacks on the option itself rather than to eventConsumer, while focus flag and typed
 * text are kept in remember blocks inside each list item.
 */
package com.instacart.shopper.delivery.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.ScaleInContentFromLeft
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Suppress("LogicWhenBlock", "LongParameterList", "ComplexMethod", "LongMethod")
@Composable
fun DeliveryFeedbackScaffold(
    eventConsumer: (DeliveryFeedbackEvent) -> Unit,
    state: DeliveryFeedbackState,
) {
    // Back presses send Submit with shouldDismiss = true, unlike the footer button, which sends
    // false. While isLoading is true the handler is disabled, so this composable does not
    // intercept the back press.
    BackHandler(enabled = !state.isLoading) {
        eventConsumer(DeliveryFeedbackEvent.Submit(true))
    }

    // The same behavior object feeds both the scaffold's nestedScroll connection and the top bar,
    // so scrolling the list collapses the title bar.
    val navBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(navBehavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = navBehavior,
                title = state.title.toTextSpec(),
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.throwable?.toErrorSpec {
            // errorContentSpec is null whenever throwable is null, so no alert is shown.
            // Dismissing a shown alert sends RemoveAlert so the state can clear the error.
            eventConsumer(DeliveryFeedbackEvent.RemoveAlert())
        },
        bottomBar = {
            SlideUpAnimatedContent(
                targetState = state.submitButton,
                modifier = Modifier.fillMaxWidth(),
            ) { buttonSpec ->
                if (buttonSpec != null) {
                    // submitButton holds the button label; when it is null nothing is drawn and
                    // the footer animates away. The button mirrors isLoading and sends a
                    // non-dismissing Submit.
                    val spec = ButtonSpec(
                        text = ValueText(buttonSpec),
                        onClick = { eventConsumer(DeliveryFeedbackEvent.Submit(shouldDismiss = false)) },
                        loading = state.isLoading,
                        type = ButtonType.Primary
                    )
                    ButtonFooter(buttonSpec = spec)
                }
            }
        },
        modalSheetDelegate = state.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn {
                // The subtitle row is added only when subTitle is non-null, so the list may start
                // directly with the safety row or the first section.
                if (state.subTitle != null) {
                    item {
                        DsRow(
                            spec = RowBuilder(
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular
                            ).apply {
                                leading(label(state.subTitle))
                            }.build(""),
                            modifier = Modifier
                        )
                    }
                }
                // The safety row's only click target is the trailing Clickable with an empty
                // label, which sends SafetyClicked. The leading label and icon share one highlight
                // color.
                if (state.reportSafetyIssueText != null) {
                    item {
                        DsRow(
                            spec = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular
                            ).apply {
                                val color = ColorSpec.BrandHighlightRegular
                                leading(
                                    label(state.reportSafetyIssueText.toTextSpec(), color = color),
                                    DsRowSpec.LeadingOption.Icon(Icons.Safety.customize(color), null)
                                )
                                trailing(
                                    RowBuilder.Label(""),
                                    DsRowSpec.TrailingOption.Clickable {
                                        eventConsumer(DeliveryFeedbackEvent.SafetyClicked())
                                    }
                                )
                            }.build(""),
                            modifier = Modifier
                        )
                    }
                }
                // Each section contributes one title item plus one item per option. For example,
                // sections with 3 and 1 options add 6 items after the optional rows. item is
                // called without a key, so remembered per-item state follows the item's position
                // in the list.
                state.surveySections.forEach { section ->
                    item {
                        SectionTitle(
                            spec = SectionTitleSpec.A(
                                key = section.title,
                                title = section.title.toTextSpec()
                            ),
                            modifier = Modifier
                        )
                    }
                    section.feedbackOptions.forEach { option ->
                        item {
                            // Despite its name, this flag holds the last value reported by the
                            // checkbox. It is combined with isExpanded to decide whether the input
                            // shows a clear-text icon.
                            var dsRowHasFocus by remember { mutableStateOf(false) }
                            // option.isExpanded is passed together with the trailing block, which
                            // holds the option's extra rows and its input.
                            ScaleInContentFromLeft(
                                mainContent = {
                                    DsRow(spec = RowBuilder(
                                        TextStyleSpec.BodyEmphasized,
                                        TextStyleSpec.BodyRegular
                                    ).apply {
                                        leading(
                                            label(option.displayText.toTextSpec()),
                                            DsRowSpec.LeadingOption.Checkbox(option.isChecked) {
                                                // The local flag is set before forwarding to
                                                // onChecked, so the clear-icon condition follows the
                                                // checkbox without waiting for new state from
                                                // outside.
                                                dsRowHasFocus = it
                                                option.onChecked.invoke(it)
                                            }
                                        )
                                    }.build(""))
                                },
                                isExpanded = option.isExpanded,
                                modifier = Modifier,
                            ) {
                                if (option.subDisplayText != null) {
                                    DsRow(spec = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    ).apply {
                                        leading(label(option.subDisplayText.toTextSpec()))
                                    }.build(""))
                                }
                                // Copying into a local val lets the null check below apply to the
                                // onPressed call.
                                val singleChoice = option.singleChoice
                                // The interaction source is remembered for every option and handed
                                // to Input, so presses on the input field can be observed.
                                val interactionSource = remember { MutableInteractionSource() }
                                if (singleChoice != null) {
                                    val isPressed by interactionSource.collectIsPressedAsState()
                                    // onPressed runs from composition, once each time this block
                                    // recomposes while the input reports a press.
                                    if (isPressed) singleChoice.onPressed()
                                }
                                // Keyed on option.key, the typed text survives recomposition and
                                // resets to option.textFieldValue only when the key changes. A new
                                // textFieldValue arriving under the same key is not copied in.
                                var textFieldValue by remember(option.key) {
                                    mutableStateOf(option.textFieldValue)
                                }
                                // onValueChange updates the local text first so the field shows
                                // input immediately, then forwards it to the optional
                                // onInputChanged. The clear icon appears only when the option is
                                // expanded and its checkbox was last set to true.
                                Input(
                                    spec = InputSpec(
                                        value = textFieldValue,
                                        minLines = option.minLines,
                                        placeholderText = option.placeholderText,
                                        trailingIcon = option.trailingIcon,
                                        onValueChange = {
                                            textFieldValue = it
                                            option.onInputChanged?.invoke(it)
                                        },
                                        singleLine = option.singleLine,
                                        readOnly = option.readOnly,
                                        showClearTextIcon = option.isExpanded && dsRowHasFocus,
                                    ), source = interactionSource
                                )
                                // The description row is drawn below the input, only when
                                // descriptionText is non-null.
                                if (option.descriptionText != null) {
                                    DsRow(spec = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    ).apply {
                                        leading(label(option.descriptionText.toTextSpec()))
                                    }.build(""))
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
