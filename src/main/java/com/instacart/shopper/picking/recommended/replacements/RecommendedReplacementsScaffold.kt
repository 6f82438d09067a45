/*
 * Builds the recommended-replacements screen on ShopperScaffold: a pinned top bar with an optional
 * trailing action and a title/description header, a lazy list of replacement cards, an optional
 * footer button and alert, plus loading and error states. All of it reads from uiState and
 * topNavViewState. The modal sheet delegate comes from either the host screen or the navigation
 * flow, and the host's delegate takes priority.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun RecommendedReplacementsScaffold(
  uiState: RecommendedReplacementsUiState,
  navigationViewState: NavigationViewState,
  topNavViewState: TopNavViewState
) {
  // The same pinned behavior goes to both the scaffold's nestedScroll modifier and the top bar, so
  // scroll events in the list reach the bar, and pinned keeps the bar from collapsing.
  val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()

  val flowSheetDelegate = navigationViewState.sheetDelegate
  val hostSheetDelegate = uiState.sheetDelegate
  // A conflict when both delegates are set is only logged, and rendering goes on. Having one or
  // neither delegate set logs nothing.
  if (hostSheetDelegate != null && flowSheetDelegate != null) {
    val team: Team? = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
    // Uses the codeowner team's logger from teamTimberLoggers when the team constant is non-null,
    // and falls back to TimberLogger otherwise.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag("UnfoundFlow")
      .e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
  }
  // The host screen's delegate wins over the unfound flow's one
  val sheetDelegate = hostSheetDelegate ?: flowSheetDelegate

  // The loading spec is derived from uiState.isLoading, and errorContent is passed straight
  // through, so the scaffold decides how these states show alongside the content.
  ShopperScaffold(
    modifier = Modifier.nestedScroll(topNavScrollBehavior),
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    loadingSpec = uiState.isLoading.toLoadingSpec(),
    topBar = {
      TopNavigationDefault(
        {},
        {},
        scrollBehavior = topNavScrollBehavior,
        actions = {
          topNavViewState.clickableIconSpec.toTrailingActionSpec()?.let {
            // toTrailingActionSpec can yield null, and then the top bar has no trailing action.
            TrailingActions(it)
          }
        },
        customRow = {
          Column(
            modifier = Modifier.padding(start = Keyline, top = 16.dp, end = Keyline),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
          ) {
            // Title and description are each optional. With null content the header column stays
            // empty but is still laid out with its padding.
            uiState.content?.title?.let {
              Text(it)
            }
            uiState.content?.description?.let {
              Text(it)
            }
          }
        }
      )
    },
    modalSheetDelegate = sheetDelegate,
    errorContentSpec = uiState.errorContent,
    bottomBar = {
      uiState.content?.footerButton?.let { footerButton ->
        ButtonFooter(footerButton)
      }
    },
    content = {
      uiState.content?.let { content ->
        LazyColumn(
          contentPadding = PaddingValues(Keyline),
          verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
          // There is one card with 4dp elevation per replacement, in list order. Items are 8dp
          // apart inside Keyline padding.
          items(content.recommendedReplacements) {
            Card(elevation = 4.dp) {
              ItemAlternativeCard(spec = it)
            }
          }
        }
        // The alert is drawn inside the content block after the list, so it appears only when
        // content is non-null. For example, an alertSpec with null content shows nothing.
        topNavViewState.alertSpec?.let {
          Alert(it)
        }
      }
    }
  )
}
