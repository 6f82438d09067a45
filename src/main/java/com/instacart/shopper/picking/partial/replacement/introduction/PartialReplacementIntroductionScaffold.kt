/*
 * Renders the partial replacement introduction screen as a ShopperScaffold with a top bar, a
 * footer and a body, all driven by UiState. The public scaffold passes UiState.contentSpec to
 * IntroductionFooter for the bottom bar and, through the body composable, to the title, info row
 * and item card. When contentSpec is null, neither the footer nor the body is drawn. Loading
 * drives the scaffold's loading spec and hides the footer. Errors come from UiState, modal sheets
 * from NavigationViewState, and the trailing action and alert from TopNavViewState.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageView
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun PartialReplacementIntroductionScaffold(
    uiState: UiState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState
) {
    // The same behavior object is attached to the scaffold through nestedScroll and given to the
    // top bar as customScrim, so the body's scrolling reaches the bar.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
    val modifier = Modifier.nestedScroll(topNavigationScrollBehavior)

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                navigationIcon = NavigationIconSpec.close(),
                customScrim = topNavigationScrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = modifier,
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        bottomBar = {
            if (uiState.isLoading.not()) {
                uiState.contentSpec?.let { IntroductionFooter(content = it) }
            }
        },
        errorContentSpec = uiState.errorContentSpec,
        modalSheetDelegate = navigationViewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        PartialReplacementIntroductionContent(uiState)

        // The alert is drawn in the body slot after the content, and only when TopNavViewState
        // carries an alert spec.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}

/**
 * Stacks an optional warning and then up to two buttons, spaced 12 dp apart inside Keyline
 * padding. Each piece is skipped when null, so content with all three null yields an empty Footer.
 */
@Composable
private fun IntroductionFooter(content: Content) {
    Footer {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            content.footerWarningMessageSpec?.let { PickingItemWarningMessageView(it) }
            content.firstButton?.let { Button(it) }
            content.secondButton?.let { Button(it) }
        }
    }
}

/**
 * Lays out the title, the info row and an optional item card from top to bottom. Nothing is drawn
 * while contentSpec is null.
 */
@Composable
private fun PartialReplacementIntroductionContent(uiState: UiState) {
    uiState.contentSpec?.let { contentSpec ->
        Column(
            modifier = Modifier.padding(top = Keyline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = contentSpec.title,
                modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = Keyline),
                style = TextStyleSpec.Title,
                color = ColorSpec.SystemGrayscale80.value()
            )

            ContentRow(contentSpec.partialReplacementInfoRow)

            contentSpec.itemSpec?.let { itemSpec ->
                ItemAlternativeCard(itemSpec)
            }
        }
    }
}
