/*
 * Renders the bypass checkout completion instructions screen as a Compose scaffold with a
 * collapsing top bar over a lazy list of instructions. The view state supplies the title, loading
 * flag, error content, modal sheet and instruction list, and the top-nav state supplies the icon
 * actions and an optional alert. The instruction at currentIndex is drawn expanded, with a media
 * box, an optional option row and a primary button, while every other instruction shows only its
 * message. One scroll behavior object feeds both the top bar and the scaffold's nestedScroll
 * modifier, so scrolling the list collapses the bar.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionState.InstructionItem
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun BypassCheckoutInstructionScaffold(
    viewState: BypassCheckoutCompletionInstructionState,
    topNavViewState: TopNavViewState
) {
    // The same behavior must reach both the top bar and the nestedScroll modifier below, or list
    // scrolling will not collapse the bar.
    val topNavScrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = {},
                scrollBehavior = topNavScrollBehavior,
                actions = {
                    if (topNavViewState.clickableIconSpec.isNotEmpty()) {
                        // Only the first two icon specs are shown. With one spec the second action
                        // is null, and with three or more the extras are dropped.
                        val firstAction = topNavViewState.clickableIconSpec[0]
                        val secondAction = topNavViewState.clickableIconSpec.getOrNull(1)
                        TrailingActions(TrailingActionsSpec.Icons(firstAction, secondAction))
                    }
                },
                title = {
                    viewState.title?.let { SectionTitle(it) }
                },
                customRow = {}
            )
        },
        modifier = Modifier.nestedScroll(topNavScrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        modalSheetDelegate = viewState.sheetSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The list content lambda is rebuilt only when viewState changes by equality, so
        // recompositions with an equal state reuse it.
        val content: LazyListScope.() -> Unit = remember(viewState) {
            fun LazyListScope.() {
                // With 3 instructions and currentIndex 1, row 1 is expanded and rows 0 and 2 are
                // collapsed. If currentIndex is outside 0 until size, no row is expanded.
                items(viewState.instructions.size) { index ->
                    // Only the current instruction is shown expanded.
                    if (index == viewState.currentIndex) {
                        CurrentInstruction(
                            item = viewState.instructions[index]
                        )
                    } else {
                        Instruction(
                            item = viewState.instructions[index]
                        )
                    }
                }
            }
        }
        LazyColumn(content = content)
        // The alert is drawn after the list inside the scaffold content, and only when the top-nav
        // state has an alertSpec.
        topNavViewState.alertSpec?.let { alertSpec ->
            Alert(
                spec = alertSpec,
            )
        }
    }
}


/**
 * Expanded form of an instruction: the message, a 16:9 rounded box inset by Keyline, the optional
 * option text and a full-width primary button, spaced 16dp apart.
 */
@Composable
private fun CurrentInstruction(item: InstructionItem) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
) {
    DsRow(item.message)
    com.instacart.design.compose.atoms.ContentBox(
        modifier = Modifier
            .padding(horizontal = Keyline)
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
    )

    // The row animates in and out as option toggles between null and non-null. The inner null
    // check is still needed to read the text, so the row renders empty while it animates out.
    AnimatedVisibility(visible = item.option != null) {
        item.option?.let {
            DsRow(it.text)
        }
    }

    Button(
        spec = item.primaryButton,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Collapsed form of an instruction, showing only its message row.
 */
@Composable
private fun Instruction(item: InstructionItem) = DsRow(item.message)
