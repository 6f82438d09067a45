/*
 * Renders the checkout interventions screen from one CheckoutInterventionsUiState by picking a
 * single step in a fixed order: outro first, then intro, then item issue. The top bar title, the
 * footer button and the list content each repeat that order in their own branches, so all three
 * must stay in step when a step is added or reordered. Loading and error content come from the
 * same state and are handed to ShopperScaffold. The collapsing top bar follows the list through a
 * nested scroll connection. The alert comes from the separate TopNavViewState and is drawn over
 * the list.
 */
package com.instacart.shopper.checkout.interventions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.message.Message
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

import kotlinx.collections.immutable.persistentListOf

/**
 * Both arguments are read on every recomposition; viewState chooses the step and its content,
 * while topNavViewState only supplies the optional alert.
 */
@Composable
fun CheckoutInterventionsScaffold(
    viewState: CheckoutInterventionsUiState,
    topNavViewState: TopNavViewState
) {
    // The same behaviour object feeds both the scaffold's nestedScroll modifier and the top bar,
    // so scrolling the list is what collapses the bar; two separate instances would leave the bar
    // static.
    val scrollBehaviour = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorSpec,
        topBar = {
            ShopperTopNavigationBase(
                // Only the item issue step shows a title
                title = if (viewState.outro != null || viewState.intro != null) {
                    null
                } else {
                    // When intro, outro and itemIssue are all null, this also yields null, so the
                    // bar has no title.
                    viewState.itemIssue?.topNavigationTitle
                },
                scrollBehavior = scrollBehaviour,
                navigationIcon = IconButtonSpec.up(),
            )
        },
        bottomBar = {
            val button = if (viewState.outro != null) {
                // Outro wins over intro and intro over item issue, the same order as the list
                // content, so the footer always belongs to the visible step; with both outro and
                // intro set, the outro button is shown.
                viewState.outro.button
            } else if (viewState.intro != null) {
                viewState.intro.button
            } else if (viewState.itemIssue != null) {
                viewState.itemIssue.primaryButton
            } else {
                // With no step present, button is null and the run block below is skipped, so no
                // footer is drawn at all.
                null
            }

            button?.run {
                // The button spec is copied with loading set to true if either the screen or the
                // spec itself is loading; for example isLoading = true with a spec whose loading
                // is false still shows a loading button, and the spec held in viewState is not
                // modified.
                Footer(
                    content = {
                        Button(
                            spec = copy(loading = viewState.isLoading || this@run.loading),
                            modifier = Modifier.padding(vertical = 12.dp),
                        )
                    },
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val content: LazyListScope.() -> Unit = remember(viewState) {
                {
                    // This lambda sits inside remember keyed on viewState, so it is rebuilt only
                    // when a state that is not equal to the previous one arrives. Its branches
                    // keep the outro, intro, item issue order used by the title and footer.
                    if (viewState.outro != null) {
                        // The outro passes 144.dp and the intro passes 128.dp; that value is the
                        // only difference in how infoStep is called for the two steps.
                        infoStep(viewState.outro, 144.dp)
                    } else if (viewState.intro != null) {
                        infoStep(viewState.intro, 128.dp)
                    } else if (viewState.itemIssue != null) {
                        // The message item is added only when itemIssueMessage is non-null. It has
                        // no key, so the list identifies it by position.
                        viewState.itemIssue.itemIssueMessage?.run {
                            item(
                                content = {
                                    Message(
                                        spec = this@run,
                                    )
                                },
                            )
                        }
                        // The details row and its divider are added together or not at all, so a
                        // divider never appears without item details above it.
                        viewState.itemIssue.itemDetails?.run {
                            item(
                                content = {
                                    ItemDetailsRow(details = this@run)
                                },
                            )

                            // A fixed key works here because this block runs at most once per list
                            // build, so the key cannot repeat within one LazyColumn.
                            item(
                                key = "item_details_divider",
                                content = {
                                    HorizontalDivider()
                                },
                            )
                        }

                        // Questions are emitted in list order after the message and details. An
                        // empty list adds no rows, which leaves only the message, details and
                        // footer.
                        viewState.itemIssue.questions.forEach {
                            renderQuestion(it)
                        }
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.padding(vertical = 16.dp),
                content = content,
            )

            topNavViewState.alertSpec?.run {
                // The alert is emitted after the LazyColumn inside the content slot and only when
                // topNavViewState carries an alertSpec.
                Alert(this)
            }
        },
    )
}

/**
 * Only intro is set, so the preview shows no title, an intro info step and a "Next" footer button.
 */
@PreviewShopper
@Composable
private fun CheckoutInterventionsIntroScaffoldPreview() {
    PreviewThemeShopper {
        CheckoutInterventionsScaffold(
            topNavViewState = TopNavViewState(),
            viewState = CheckoutInterventionsUiState(
                isLoading = false,
                itemIssue = null,
                errorSpec = null,
                outro = null,
                intro = Info(
                    imageUrl = "",
                    header = TextSection(
                        title = "Title".toAttributedTextSpec(),
                        subtitle = "Intro intro".toAttributedTextSpec(),
                    ),
                    sections = emptyList(),
                    button = ButtonSpec(text = TextSpec.fromString("Next"), onClick = {}),
                ),
            ),
        )
    }
}

/**
 * Only itemIssue is set, so the title "Item Issue" appears, followed by the warning message, the
 * item details with divider and one single-line free-text question that already holds a typed
 * value.
 */
@PreviewShopper
@Composable
private fun CheckoutInterventionsItemFreeFormTextScaffoldPreview() {
    PreviewThemeShopper {
        CheckoutInterventionsScaffold(
            topNavViewState = TopNavViewState(),
            viewState = CheckoutInterventionsUiState(
                isLoading = false,
                itemIssue = ItemIssue(
                    topNavigationTitle = TextSpec.fromString("Item Issue"),
                    itemDetails = ItemDetails(
                        itemId = 1L,
                        imageUrl = "",
                        title = TextSpec.fromString("Item Title"),
                        subtitle = "Item Caption".toAttributedTextSpec(),
                        batchRank = null,
                    ),
                    primaryButton = ButtonSpec(text = TextSpec.fromString("Next"), onClick = {}),
                    itemIssueMessage = MessageSpec(
                        message = TextSpec.fromString("Item issue example"),
                        colorStyle = MessageSpec.ColorStyle.Warning,
                    ),
                    questions = listOf(
                        Question.FreeText(
                            title = TextSpec.fromString("Question title?"),
                            subtitle = null,
                            footer = null,
                            hint = "Provide response here",
                            value = "Typed response",
                            multiline = false,
                            instructions = emptyList(),
                            onValueChange = {},
                        ),
                    ),
                ),
                errorSpec = null,
                outro = null,
                intro = null,
            ),
        )
    }
}

/**
 * Same item issue layout as the free-text preview, but the one question is a single-select with
 * two options; the first option is marked selected and neither option has a sub-question.
 */
@PreviewShopper
@Composable
private fun CheckoutInterventionsItemIssueSelectionScaffoldPreview() {
    PreviewThemeShopper {
        CheckoutInterventionsScaffold(
            topNavViewState = TopNavViewState(),
            viewState = CheckoutInterventionsUiState(
                isLoading = false,
                itemIssue = ItemIssue(
                    topNavigationTitle = TextSpec.fromString("Item Issue"),
                    itemDetails = ItemDetails(
                        itemId = 1L,
                        imageUrl = "",
                        title = TextSpec.fromString("Item Title"),
                        subtitle = "Item Caption".toAttributedTextSpec(),
                        batchRank = null,
                    ),
                    primaryButton = ButtonSpec(text = TextSpec.fromString("Next"), onClick = {}),
                    itemIssueMessage = MessageSpec(
                        message = TextSpec.fromString("Item issue example"),
                        colorStyle = MessageSpec.ColorStyle.Warning,
                    ),
                    questions = listOf(
                        Question.SingleSelect(
                            title = TextSpec.fromString("Question title?"),
                            subtitle = null,
                            options = persistentListOf(
                                Option(
                                    reasonTypeId = "option 1",
                                    text = TextSpec.fromString("Option 1"),
                                    selected = true,
                                    onSelect = {},
                                    subQuestion = null,
                                ),
                                Option(
                                    reasonTypeId = "option 2",
                                    text = TextSpec.fromString("Option 2"),
                                    selected = false,
                                    onSelect = {},
                                    subQuestion = null,
                                ),
                            ),
                        ),
                    ),
                ),
                errorSpec = null,
                outro = null,
                intro = null,
            ),
        )
    }
}
