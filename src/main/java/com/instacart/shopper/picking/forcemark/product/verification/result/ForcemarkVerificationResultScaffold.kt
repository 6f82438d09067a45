/*
 * Renders the forcemark verification result screen from a ForcemarkVerificationResultState, with
 * toolbar actions and an alert taken from a TopNavViewState and sheet delegates taken from a
 * NavigationViewState. The top bar and the scaffold modifier share one pinned scroll behavior.
 * While the state reports loading, the scaffold receives a loading spec and the button footer is
 * hidden. When content is present, a lazy list shows decision tags, an optional subtitle, the
 * expected item, an optional description and an optional forcemark link button, in that order.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.LinkButton
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.message.Message
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ForcemarkVerificationResultScaffold(
  viewState: ForcemarkVerificationResultState,
  topNavViewState: TopNavViewState,
  navigationViewState: NavigationViewState,
) {

  // One instance is passed both to the top bar and to the scaffold modifier, so scrolling in the
  // content is reported to the same behavior the top navigation uses.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  val modifier = Modifier.nestedScroll(scrollBehavior)

  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = viewState.content?.title,
        scrollBehavior = scrollBehavior,
        navigationIcon = NavigationIconSpec.up(),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    modifier = modifier,
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    bottomBar = {
      SlideUpAnimatedContent(targetState = viewState.isLoading) { isLoading ->
        if (!isLoading) {
          // The footer is composed only once loading has finished, so its buttons slide up with
          // the content rather than appearing over the loading state.
          Footer {
            Column(
              verticalArrangement = Arrangement.spacedBy(16.dp),
              horizontalAlignment = Alignment.Start,
              modifier = Modifier.padding(vertical = 16.dp)
            ) {
              // The secondary button is declared first, so it sits above the primary one; if both
              // are null the footer is still shown, with no buttons.
              viewState.content?.secondaryButton?.let {
                Button(
                  spec = it
                )
              }
              viewState.content?.primaryButton?.let {
                Button(
                  spec = it
                )
              }
            }
          }
        }
      }
    },
    modalSheetDelegate = navigationViewState.sheetDelegate,
    shopperBottomSheetDelegate = navigationViewState.bottomSheetDelegate,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    LazyColumn(
      modifier = Modifier.fillMaxHeight()
    ) {
      // A null content leaves the list empty, so only the scaffold's loading or error content is
      // visible.
      viewState.content?.let { content ->
        content.decisionTags.forEach {
          // One Message row is added per decision tag, in list order, ahead of every other row.
          item {
            Message(
              spec = it
            )
          }
        }

        content.subTitle?.let {
          item {
            SectionTitle(
              spec = it
            )
          }
        }

        // The expected item is the only row added whenever content exists.
        item {
          FulfillmentItem(
            itemSpec = content.expectedItem
          )
        }

        content.description?.let {
          item {
            ContentRow(spec = it)
          }
        }

        // The spacer row and the link button are added together, and only when a forcemark button
        // spec is present.
        content.forceMarkButton?.let {
          item {
            Spacer(modifier = Modifier)
          }
          item {
            LinkButton(
              spec = it
            )
          }
        }
      }
    }

    // The alert is composed only when the top navigation state supplies a spec.
    topNavViewState.alertSpec?.let {
      Alert(
        spec = it
      )
    }
  }
}
